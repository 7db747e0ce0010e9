/*
 * Collects the group of positions holding the same block as a newly placed one, by breadth-first
 * search from the origin over the six positions neighbors returns. The search stays within 2
 * blocks of the origin on the two horizontal axes and 4 on the vertical one. It stops once more
 * than 32 positions are marked visited, so a large structure yields only the part near the origin.
 */
package com.jalvedex.notenoughtints.world;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public final class TintPlacementSpreadUtil {
    private static final int MAX_HORIZONTAL_RADIUS = 2;
    private static final int MAX_VERTICAL_RADIUS = 4;
    private static final int MAX_VISITED = 32;

    private TintPlacementSpreadUtil() {
    }

    public static List<BlockPos> collectLinkedPositions(ServerLevel level, BlockPos originPos, Block placedBlock) {
        List<BlockPos> result = new ArrayList<>();
        // If the origin no longer holds placedBlock, nothing is linked and the list is empty.
        if (!level.m_8055_(originPos).m_60713_(placedBlock)) {
            return result;
        }

        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        BlockPos origin = originPos.m_7949_();

        queue.add(origin);
        visited.add(origin);

        // The cap counts visited, not result, so the loop ends once 33 positions are marked, even
        // with entries still queued.
        while (!queue.isEmpty() && visited.size() <= MAX_VISITED) {
            BlockPos current = queue.removeFirst();

            if (!level.m_8055_(current).m_60713_(placedBlock)) {
                continue;
            }

            result.add(current.m_7949_());

            for (BlockPos next : neighbors(current)) {
                if (visited.contains(next)) {
                    continue;
                }

                int dx = Math.abs(next.m_123341_() - origin.m_123341_());
                int dy = Math.abs(next.m_123342_() - origin.m_123342_());
                int dz = Math.abs(next.m_123343_() - origin.m_123343_());
                // Distance is measured per axis from the origin, not along the path, which bounds
                // the search to a 5×9×5 box.
                if (dx > MAX_HORIZONTAL_RADIUS || dz > MAX_HORIZONTAL_RADIUS || dy > MAX_VERTICAL_RADIUS) {
                    continue;
                }

                // A position is marked visited even when it holds another block, so it counts
                // toward MAX_VISITED and is never checked again.
                visited.add(next.m_7949_());
                if (level.m_8055_(next).m_60713_(placedBlock)) {
                    queue.addLast(next.m_7949_());
                }
            }
        }

        return result;
    }

    private static List<BlockPos> neighbors(BlockPos pos) {
        return List.of(
                pos.m_7494_(),
                pos.m_7495_(),
                pos.m_122012_(),
                pos.m_122019_(),
                pos.m_122029_(),
                pos.m_122024_()
        );
    }
}
