/*
 * Builds one fixed sample tinted item stack through TintDataUtil.createTintedStack, using
 * Blocks.f_50069_, colour 80/180/255, strength 0.65, MULTIPLY blending and decorationOnly false.
 */
package com.jalvedex.notenoughtints.util;

import com.jalvedex.notenoughtints.data.TintBlendMode;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public final class NetDebugStacks {
    private NetDebugStacks() {
    }

    public static ItemStack createTestTintedStone() {
        return TintDataUtil.createTintedStack(
                Blocks.f_50069_,
                80,
                180,
                255,
                0.65f,
                TintBlendMode.MULTIPLY,
                false
        );
    }
}
