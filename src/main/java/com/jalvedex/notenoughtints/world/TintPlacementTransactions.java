/*
 * Holds tint changes from block placement until the end of the level tick, so a tint is applied
 * only if the placement held. place records the block state and tint intended for a position.
 * observe, fed by placement events, attaches each event to that record or adds an untinted record.
 * finish walks each position's records from newest to oldest, skips cancelled events, and sets or
 * removes the saved tint if the block still matches. All state sits in one map keyed by level,
 * which finish and clear empty.
 */
package com.jalvedex.notenoughtints.world;

import com.jalvedex.notenoughtints.data.TintData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;

public final class TintPlacementTransactions {
    /**
     * Weak keys let an unloaded level's entries go away even without clear; each position's list
     * keeps records in the order they were added.
     */
    private static final Map<ServerLevel, Map<BlockPos, List<Pending>>> PENDING = new WeakHashMap<>();

    private TintPlacementTransactions() {
    }

    private static final class Pending {
        final BlockState placedState;
        final TintData tint;
        /**
         * Set once a placement event is matched; null means no event has been seen for this record
         * yet.
         */
        BlockEvent.EntityPlaceEvent event;

        Pending(BlockState placedState, TintData tint) {
            this.placedState = placedState;
            this.tint = tint;
        }
    }

    /**
     * Creates the level map and the position list on demand, so every call leaves at least an
     * empty list behind.
     */
    private static List<Pending> at(ServerLevel level, BlockPos pos) {
        return PENDING.computeIfAbsent(level, ignored -> new HashMap<>())
                .computeIfAbsent(pos.m_7949_(), ignored -> new ArrayList<>());
    }

    public static void place(ServerLevel level, BlockPos pos, BlockState placedState, TintData tint) {
        at(level, pos).add(new Pending(placedState, tint));
    }

    public static void observe(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // A multi-place event is handled once per replaced snapshot, so each affected position
        // gets its own record.
        if (event instanceof BlockEvent.EntityMultiPlaceEvent multi) {
            for (BlockSnapshot snapshot : multi.getReplacedBlockSnapshots()) {
                observeAt(level, snapshot, event);
            }
        } else {
            observeAt(level, event.getBlockSnapshot(), event);
        }
    }

    private static void observeAt(ServerLevel level, BlockSnapshot snapshot, BlockEvent.EntityPlaceEvent event) {
        BlockPos pos = snapshot.getPos();
        List<Pending> list = at(level, pos);
        Pending last = list.isEmpty() ? null : list.get(list.size() - 1);
        // The newest record is claimed only if it has no event yet and the block there now is the
        // one it expected; this is the usual path for a place() followed by its event.
        if (last != null && last.event == null && level.m_8055_(pos).m_60713_(last.placedState.m_60734_())) {
            last.event = event;
            return;
        }

        // A secondary position whose block did not actually change is not recorded.
        if (!pos.equals(event.getPos()) && snapshot.getReplacedBlock().m_60713_(level.m_8055_(pos).m_60734_())) {
            return;
        }

        // Any other placement is recorded without a tint, so finish removes a stored tint at that
        // position.
        Pending pending = new Pending(level.m_8055_(pos), null);
        pending.event = event;
        list.add(pending);
    }

    public static void clear(ServerLevel level) {
        PENDING.remove(level);
    }

    public static void finish(ServerLevel level) {
        // Taking the map out first means each record is handled once, and placements from the next
        // tick start a fresh map.
        Map<BlockPos, List<Pending>> all = PENDING.remove(level);
        if (all == null || all.isEmpty()) {
            return;
        }

        TintLevelSavedData data = TintLevelSavedData.get(level);
        all.forEach((pos, list) -> {
            // Records at positions failing m_46805_ are dropped with the map, not retried.
            if (!level.m_46805_(pos)) {
                return;
            }

            // The newest record that was not cancelled decides the outcome; if its block no longer
            // stands there, nothing changes. For records [tint A, cancelled untinted], tint A is
            // applied.
            for (int i = list.size() - 1; i >= 0; i--) {
                Pending pending = list.get(i);
                if (pending.event != null && pending.event.isCanceled()) {
                    continue;
                }

                if (!level.m_8055_(pos).m_60713_(pending.placedState.m_60734_())) {
                    return;
                }

                if (pending.tint == null) {
                    data.removeTint(level, pos);
                } else {
                    data.setTint(level, pos, pending.tint);
                }
                return;
            }
        });
    }
}
