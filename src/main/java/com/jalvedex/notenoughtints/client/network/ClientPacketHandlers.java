/*
 * Applies server tint messages to the client cache and schedules redraws. A set or remove message
 * updates one cached position and then rerenders it. A full sync replaces the whole cache and
 * repaints each 16-block section that held a tint before or after the sync.
 */
package com.jalvedex.notenoughtints.client.network;

import com.jalvedex.notenoughtints.client.TintClientCache;
import com.jalvedex.notenoughtints.client.TintClientRerenderUtil;
import com.jalvedex.notenoughtints.network.RemoveTintPayload;
import com.jalvedex.notenoughtints.network.SetTintPayload;
import com.jalvedex.notenoughtints.network.SyncAllTintsPayload;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;

public final class ClientPacketHandlers {
    private ClientPacketHandlers() {}

    public static void handleSetTint(SetTintPayload msg) {
        TintClientCache.set(msg.pos(), msg.tintData());
        TintClientRerenderUtil.rerender(msg.pos());
    }

    public static void handleRemoveTint(RemoveTintPayload msg) {
        TintClientCache.remove(msg.pos());
        TintClientRerenderUtil.rerender(msg.pos());
    }

    public static void handleSyncAll(SyncAllTintsPayload msg) {
        // Old positions are captured before clearing so that sections losing their tint are
        // repainted too; the set keeps each section only once.
        Set<BlockPos> previousPositions = TintClientCache.snapshotPositions();
        TintClientCache.clearAll();
        Set<Long> sections = new HashSet<>();
        for (BlockPos pos : previousPositions) sections.add(sectionKey(pos));
        for (SyncAllTintsPayload.Entry entry : msg.entries()) {
            TintClientCache.set(entry.pos(), entry.tintData());
            sections.add(sectionKey(entry.pos()));
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Without a client level, the cache is still replaced but nothing is redrawn.
        if (minecraft.f_91073_ == null) return;
        for (long packed : sections) {
            // Shifting a section coordinate left by 4 gives its minimum block corner, and the box
            // out to +15 spans exactly that one section.
            int x = SectionPos.m_123213_(packed) << 4;
            int y = SectionPos.m_123225_(packed) << 4;
            int z = SectionPos.m_123230_(packed) << 4;
            if (minecraft.f_91073_.m_46805_(new BlockPos(x, y, z))) {
                minecraft.f_91060_.m_109494_(x, y, z, x + 15, y + 15, z + 15);
            }
        }
    }

    private static long sectionKey(BlockPos pos) {
        // The arithmetic shift floors, so block (-1, 64, 17) falls in section (-1, 4, 1), whose
        // corner is (-16, 64, 16).
        return SectionPos.m_123209_(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4);
    }
}
