/*
 * Runs the debug test_stone command as one player through the brigadier dispatcher of a fresh
 * Commands object, changing that player's permission level between runs. The tinted helper reads
 * the player's main inventory list and keeps only stacks that carry tint data, so each check
 * counts what the command added. The inventory is copied before any run and written back slot by
 * slot in finally, and the permission level is set back to 0.
 */
package com.jalvedex.notenoughtints.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.util.TintDataUtil;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** /notenoughtints debug test_stone gives operators the sample tinted stone, others nothing;
 * with a full inventory it fails and gives nothing. */
class DebugCommandTest {
    private static List<ItemStack> tinted(ServerPlayer player) {
        return player.m_150109_().f_35974_.stream().filter(TintDataUtil::hasTintData).toList();
    }

    @Test
    void operatorGetsTestStoneAndOthersNothing() throws CommandSyntaxException {
        ServerPlayer player = Main.start().player;
        Commands commands = new Commands();
        String line = "notenoughtints debug test_stone";
        List<ItemStack> slots = player.m_150109_().f_35974_;
        List<ItemStack> before = List.copyOf(slots);
        try {
            // At level 0 the dispatcher rejects the line with CommandSyntaxException, which is how
            // brigadier reports a command the source may not use, and nothing is given.
            player.permissionLevel = 0;
            assertThrows(CommandSyntaxException.class, () -> commands.m_82094_().execute(line, player.m_20203_()));
            assertEquals(List.of(), tinted(player));

            player.permissionLevel = 2;
            int messages = player.receivedMessages.size();
            // At level 2 execute returns 1, the player gets exactly one more message, and exactly
            // one tinted stack appears.
            assertEquals(1, commands.m_82094_().execute(line, player.m_20203_()));
            assertEquals(messages + 1, player.receivedMessages.size());
            List<ItemStack> given = tinted(player);
            assertEquals(1, given.size());
            TintData tint = TintDataUtil.getTintData(given.get(0));
            assertEquals(new ResourceLocation("minecraft", "stone"), tint.sourceBlockId());
            assertEquals(List.of(80, 180, 255), List.of(tint.red(), tint.green(), tint.blue()));
            assertEquals(0.65f, tint.strength(), 1e-6);
            assertEquals(TintBlendMode.MULTIPLY, tint.blendMode());

            // Every slot is filled with an Items.f_42447_ stack, leaving no room. The command then
            // returns 0, still sends one message, and adds no tinted stack.
            slots.replaceAll(stack -> new ItemStack(Items.f_42447_));
            messages = player.receivedMessages.size();
            assertEquals(0, commands.m_82094_().execute(line, player.m_20203_()));
            assertEquals(messages + 1, player.receivedMessages.size());
            assertEquals(List.of(), tinted(player));
        } finally {
            player.permissionLevel = 0;
            // Each slot is restored from the copy taken before any run, so the filled inventory is
            // not left behind.
            for (int i = 0; i < slots.size(); i++)
                slots.set(i, before.get(i));
        }
    }
}
