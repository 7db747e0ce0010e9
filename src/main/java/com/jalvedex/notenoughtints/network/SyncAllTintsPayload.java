/*
 * Full-level tint snapshot sent as a count followed by that many position/tint pairs, each tint in
 * the shared codec format. encode and decode enforce the same 262144-entry cap. A sender therefore
 * fails before writing an oversize list, and a receiver rejects a bad count before allocating. The
 * client handler gets the whole list in one call on the main thread.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.client.network.ClientPacketHandlers;
import com.jalvedex.notenoughtints.data.TintData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SyncAllTintsPayload(List<Entry> entries) {
    /**
     * Shared by encode and decode, so the capacity given to the ArrayList in decode never exceeds
     * 262144.
     */
    private static final int MAX_SYNC_ENTRIES = 262144;

    public static void encode(SyncAllTintsPayload msg, FriendlyByteBuf buffer) {
        // Throws while encoding on the sending side, so no part of the list is written.
        if (msg.entries().size() > MAX_SYNC_ENTRIES) {
            throw new IllegalArgumentException("Too many Not Enough Tints sync entries: " + msg.entries().size());
        }

        buffer.m_130130_(msg.entries().size());
        for (Entry entry : msg.entries()) {
            buffer.m_130064_(entry.pos());
            TintNetworkCodec.write(buffer, entry.tintData());
        }
    }

    public static SyncAllTintsPayload decode(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        // A malformed buffer can yield a negative count. A count of 300000 is rejected here,
        // before new ArrayList(300000) would run.
        if (size < 0 || size > MAX_SYNC_ENTRIES) {
            throw new IllegalArgumentException("Invalid Not Enough Tints sync size: " + size);
        }

        List<Entry> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            entries.add(new Entry(buffer.m_130135_(), TintNetworkCodec.read(buffer)));
        }

        // The handler receives an unmodifiable copy, so client code cannot add or remove entries
        // from the message.
        return new SyncAllTintsPayload(List.copyOf(entries));
    }

    public static void handle(SyncAllTintsPayload msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT, () -> () ->
                        ClientPacketHandlers.handleSyncAll(msg)
        ));
        context.setPacketHandled(true);
    }

    public record Entry(BlockPos pos, TintData tintData) {
    }
}
