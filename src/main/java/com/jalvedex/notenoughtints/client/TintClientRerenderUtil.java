package com.jalvedex.notenoughtints.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public final class TintClientRerenderUtil {
    private TintClientRerenderUtil() {
    }

    /**
     * Marks the 16-block section holding the position for a rebuild, as handleSyncAll does; with no
     * level loaded, or the section's chunk not loaded, there is nothing to rebuild.
     */
    public static void rerender(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return;
        // Shifting right then left by 4 floors to the section's first block, also for negatives.
        int x = pos.m_123341_() >> 4 << 4;
        int y = pos.m_123342_() >> 4 << 4;
        int z = pos.m_123343_() >> 4 << 4;
        if (minecraft.f_91073_.m_46805_(new BlockPos(x, y, z))) {
            // The range spans 16 blocks from the section's first block: first + 15 on each axis.
            minecraft.f_91060_.m_109494_(x, y, z, x + 15, y + 15, z + 15);
        }
    }
}
