/*
 * Carries one block position from server to client. encode writes it and decode reads it back in
 * the same form. handle passes the rebuilt record to the client handler that drops the tint at
 * that position.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client removal of the tint at one position.
 */
public record RemoveTintPayload(BlockPos pos) {
    public static void encode(RemoveTintPayload msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos());
    }

    /**
     * Reads exactly the one position encode wrote, so the buffer stays aligned.
     */
    public static RemoveTintPayload decode(FriendlyByteBuf buffer) {
        return new RemoveTintPayload(buffer.m_130135_());
    }

    /**
     * Queued to the main thread like SetTintPayload; the client-only handler is reached through
     * DistExecutor.
     */
    public static void handle(RemoveTintPayload msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientPacketHandlers.handleRemoveTint(msg)));
        // The message is marked handled at once, while the queued work runs later on the main
        // thread.
        context.setPacketHandled(true);
    }
}
