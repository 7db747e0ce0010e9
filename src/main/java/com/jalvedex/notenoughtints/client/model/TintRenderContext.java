/*
 * Bundles the level, position and state needed to ask for a block's existing tint color at render
 * time.
 */
package com.jalvedex.notenoughtints.client.model;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public record TintRenderContext(BlockAndTintGetter level, BlockPos pos, BlockState state) {
    public int sourceColor(int tintIndex) {
        // A negative index stands for an untinted quad, so plain white is returned; otherwise the
        // mask keeps only 24-bit RGB.
        if (tintIndex < 0) return 0xffffff;
        return Minecraft.m_91087_().m_91298_().m_92577_(state, level, pos, tintIndex) & 0xffffff;
    }
}
