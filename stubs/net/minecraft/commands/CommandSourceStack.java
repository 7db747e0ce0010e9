// Stand-in for Minecraft's CommandSourceStack; not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null)
            throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        if (player != null)
            player.m_213846_(message);
    }

    /**
     * The admin-broadcast flag is ignored here; the real method also tells other operators when it
     * is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (player != null)
            player.m_213846_(message.get());
    }
}
