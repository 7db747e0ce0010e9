/*
 * Clears a position's saved tint on the server when its block changes or on request, going through
 * TintLevelSavedData.removeTint so clients are told as well.
 */
package com.jalvedex.notenoughtints.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class TintWorldHooks {
    private TintWorldHooks() {
    }

    public static void clearTintIfBlockChanged(Level level, BlockPos pos, BlockState oldState, BlockState newState) {
        // Nothing happens when level.f_46443_ is set or when the level is not a ServerLevel.
        if (level.f_46443_) {
            return;
        }

        if (level instanceof ServerLevel serverLevel) {
            // The tint is kept when oldState still matches newState's block under m_60713_, so
            // only a change of block clears it.
            if (oldState.m_60713_(newState.m_60734_())) {
                return;
            }

            TintLevelSavedData.get(serverLevel).removeTint(serverLevel, pos);
        }
    }

    public static void clearTintAt(ServerLevel level, BlockPos pos) {
        TintLevelSavedData.get(level).removeTint(level, pos);
    }
}
