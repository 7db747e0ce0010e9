/*
 * Sets up one Forge SimpleChannel for the mod and sends tint state over it. Three server-to-client
 * messages carry a single tint change or a full snapshot, and one client-to-server message carries
 * tinting-table control values. register must run before any send, because the channel only knows
 * the message types added there. It hands out ids in call order, so both sides must register the
 * same four types in the same order. The sync methods each build one payload and address it to
 * players taken from a given ServerLevel.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.world.TintLevelSavedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetNetwork {
    /**
     * Both sides must report exactly this string, because the client and server checks are
     * PROTOCOL::equals, so a build with a different value refuses the connection.
     */
    private static final String PROTOCOL = "2";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("notenoughtints", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );
    /**
     * Discriminator counter: the four registrations take 0, 1, 2 and 3 in the order they appear
     * below.
     */
    private static int nextId = 0;
    /**
     * Stops a second call from adding the same types again under ids 4 to 7; synchronized keeps
     * two concurrent callers from both passing the check.
     */
    private static boolean registered;

    private NetNetwork() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }

        registered = true;

        CHANNEL.messageBuilder(SetTintPayload.class, nextId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SetTintPayload::encode)
                .decoder(SetTintPayload::decode)
                .consumerMainThread(SetTintPayload::handle)
                .add();

        CHANNEL.messageBuilder(RemoveTintPayload.class, nextId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(RemoveTintPayload::encode)
                .decoder(RemoveTintPayload::decode)
                .consumerMainThread(RemoveTintPayload::handle)
                .add();

        CHANNEL.messageBuilder(SyncAllTintsPayload.class, nextId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncAllTintsPayload::encode)
                .decoder(SyncAllTintsPayload::decode)
                .consumerMainThread(SyncAllTintsPayload::handle)
                .add();

        CHANNEL.messageBuilder(UpdateTintControlsPayload.class, nextId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(UpdateTintControlsPayload::encode)
                .decoder(UpdateTintControlsPayload::decode)
                .consumerMainThread(UpdateTintControlsPayload::handle)
                .add();
    }

    public static void sendToServer(UpdateTintControlsPayload payload) {
        CHANNEL.sendToServer(payload);
    }

    public static void syncSetTint(ServerLevel level, BlockPos pos, TintData tintData) {
        SetTintPayload payload = new SetTintPayload(pos, tintData);
        // The same payload object is sent once to each player the level returns, and an empty
        // player list sends nothing.
        for (ServerPlayer player : level.m_6907_()) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
        }
    }

    public static void syncRemoveTint(ServerLevel level, BlockPos pos) {
        RemoveTintPayload payload = new RemoveTintPayload(pos);
        for (ServerPlayer player : level.m_6907_()) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
        }
    }

    /**
     * Sends one player every tint currently stored for this level; the entries go into a new list,
     * so later changes to the saved map after the loop do not alter the list, and encoding throws
     * if there are more than 262144.
     */
    public static void syncAllTints(ServerPlayer player, ServerLevel level) {
        TintLevelSavedData data = TintLevelSavedData.get(level);
        List<SyncAllTintsPayload.Entry> entries = new ArrayList<>();
        for (Map.Entry<BlockPos, TintData> entry : data.getAll().entrySet()) {
            entries.add(new SyncAllTintsPayload.Entry(entry.getKey(), entry.getValue()));
        }

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncAllTintsPayload(entries));
    }
}
