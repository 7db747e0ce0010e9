/*
 * Tells a client that one block position now carries the given tint. encode writes the position
 * and then the shared tint codec, and decode reads them back in the same order. The handler runs
 * the client-side update on the main thread, and only on the client distribution.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.client.network.ClientPacketHandlers;
import com.jalvedex.notenoughtints.data.TintData;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SetTintPayload(BlockPos pos, TintData tintData) {
    public static void encode(SetTintPayload msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos());
        TintNetworkCodec.write(buffer, msg.tintData());
    }

    public static SetTintPayload decode(FriendlyByteBuf buffer) {
        return new SetTintPayload(buffer.m_130135_(), TintNetworkCodec.read(buffer));
    }

    public static void handle(SetTintPayload msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork moves the update off the network thread, and the nested DistExecutor
        // supplier keeps the client handler class from being loaded on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientPacketHandlers.handleSetTint(msg)));
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
