/*
 * Forge event handlers that tie tint bookkeeping to the server lifecycle. Placement events are
 * handed to TintPlacementTransactions as they fire and settled at the end of each server level
 * tick. Periodically, saved tints are also checked against the blocks actually present, and stale
 * ones are removed. Unloading a level drops its pending placements, and login, dimension change
 * and respawn each send the player the tints of their current level.
 */
package com.jalvedex.notenoughtints.world;

import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.network.NetNetwork;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class NetCommonEvents {
    private NetCommonEvents() {
    }

    /**
     * Lowest priority with receiveCanceled lets this see the event after other handlers, even
     * cancelled ones; whether the event was cancelled is read later, in finish, not here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onPlace(BlockEvent.EntityPlaceEvent event) {
        TintPlacementTransactions.observe(event);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }

        // Pending placements are settled on every end-phase tick, before the throttled scan below.
        TintPlacementTransactions.finish(level);

        // The scan runs only when m_46467_() is a multiple of 20; for example, it runs at 40 but
        // not at 41.
        if (level.m_46467_() % 20L != 0L) {
            return;
        }

        TintLevelSavedData data = TintLevelSavedData.get(level);
        // Iterates over a copy because removeTint changes the same map that getAll wraps.
        for (Map.Entry<BlockPos, TintData> entry : List.copyOf(data.getAll().entrySet())) {
            BlockPos pos = entry.getKey();

            // Positions for which m_46805_ is false are skipped, and their tints are kept.
            if (!level.m_46805_(pos)) {
                continue;
            }

            ResourceLocation currentBlockId = BuiltInRegistries.f_256975_.m_7981_(level.m_8055_(pos).m_60734_());
            // A tint is dropped when its recorded source block id differs from the id of the block
            // now at that position.
            if (!currentBlockId.equals(entry.getValue().sourceBlockId())) {
                data.removeTint(level, pos);
            }
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        // Discards the level's pending placements so that finish never applies them.
        if (event.getLevel() instanceof ServerLevel level) {
            TintPlacementTransactions.clear(level);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        NetNetwork.syncAllTints(player, level);
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        NetNetwork.syncAllTints(player, level);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        NetNetwork.syncAllTints(player, level);
    }
}
