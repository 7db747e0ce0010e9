/*
 * Sends the tinting table's control values from client to server, together with the container id
 * of the open menu. Each field is written with m_130130_ and read back with m_130242_, in
 * declaration order. On the server the values are applied only when the sender's open menu is a
 * TintingTableMenu with the same container id. Otherwise the message is dropped without a reply,
 * and the five values are passed through as received.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.menu.TintingTableMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public record UpdateTintControlsPayload(
        int containerId,
        int red,
        int green,
        int blue,
        int strengthPercent,
        int blendModeIndex
) {
    public static void encode(UpdateTintControlsPayload msg, FriendlyByteBuf buffer) {
        buffer.m_130130_(msg.containerId());
        buffer.m_130130_(msg.red());
        buffer.m_130130_(msg.green());
        buffer.m_130130_(msg.blue());
        buffer.m_130130_(msg.strengthPercent());
        buffer.m_130130_(msg.blendModeIndex());
    }

    public static UpdateTintControlsPayload decode(FriendlyByteBuf buffer) {
        return new UpdateTintControlsPayload(
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_()
        );
    }

    public static void handle(UpdateTintControlsPayload msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Runs on the server main thread, so reading the player's open menu and changing it cannot
        // race with game ticks.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender gives null when no player sent the packet, and then nothing is changed.
            if (player == null) {
                return;
            }

            AbstractContainerMenu containerMenu = player.f_36096_;
            // The id check keeps a stale message from changing a menu opened later: values sent
            // for container 3 that arrive after the player has opened container 4 are ignored.
            if (!(containerMenu instanceof TintingTableMenu menu) || menu.f_38840_ != msg.containerId()) {
                return;
            }

            menu.applyClientTintValues(
                    msg.red(),
                    msg.green(),
                    msg.blue(),
                    msg.strengthPercent(),
                    msg.blendModeIndex()
            );
        });
        context.setPacketHandled(true);
    }
}
