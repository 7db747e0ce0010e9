/*
 * Builds the command tree notenoughtints, then debug, then test_stone on the dispatcher the event
 * supplies. The permission check sits on the root literal, so it guards every branch below it, and
 * running the leaf hands a newly made sample stone to the player who ran it.
 */
package com.jalvedex.notenoughtints.command;

import com.jalvedex.notenoughtints.util.NetDebugStacks;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * Debug commands, registered on Forge's game bus: /notenoughtints debug test_stone gives the
 * executing player the sample tinted stone. Operators only (permission level 2).
 */
public final class NetDebugCommands {
    private NetDebugCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("notenoughtints")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("debug")
                        .then(Commands.m_82127_("test_stone")
                                .executes(context -> giveTestStone(context.getSource())))));
    }

    /**
     * Getting the player throws CommandSyntaxException when the source is no player, and the
     * method passes that on to the dispatcher.
     */
    private static int giveTestStone(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // When the stone cannot be added, the source gets an error message and the method returns
        // 0, so the dispatcher counts no success.
        if (!player.m_36356_(NetDebugStacks.createTestTintedStone())) {
            source.m_81352_(Component.m_237113_("No room in your inventory for the Not Enough Tints test stone."));
            return 0;
        }
        // The false argument keeps the success message from being broadcast to other operators, so
        // only the source sees it.
        source.m_288197_(() -> Component.m_237113_("Gave a Not Enough Tints test stone."), false);
        return Command.SINGLE_SUCCESS;
    }
}
