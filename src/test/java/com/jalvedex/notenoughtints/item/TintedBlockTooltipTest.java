/*
 * Builds tooltips for a tinted stack of Blocks.f_50404_ and for a tinted block item without tint
 * data, and checks the text lines each one produces.
 */
package com.jalvedex.notenoughtints.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.util.TintDataUtil;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The tooltip of a tinted block. */
class TintedBlockTooltipTest {
    private static List<String> tooltip(ItemStack stack) {
        // Gets the stack's lines as seen by the started game's player with TooltipFlag.f_256752_,
        // and turns each component into its plain string.
        return stack.m_41651_(Main.start().player, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
    }

    @Test
    void tooltipListsTheTintOrSaysUnconfigured() {
        List<String> lines = tooltip(TintDataUtil.createTintedStack(Blocks.f_50404_, 80, 180, 255, 0.65F, TintBlendMode.ADDITIVE_SOFT, false));
        assertTrue(lines.get(1).startsWith("Source: "), lines::toString);
        assertEquals(List.of("World tint path: Baked Model", "RGB: 80, 180, 255", "Strength: 65%", "Blend: Additive Soft",
                "Family: Slab", "Data v3", "Places original block ID"), lines.subList(2, lines.size()));
        List<String> unconfigured = tooltip(new ItemStack(NetItems.TINTED_BLOCK_ITEM.get()));
        // For a stack without tint data, only the last line is checked.
        assertEquals("Unconfigured tinted block", unconfigured.get(unconfigured.size() - 1));
    }
}
