/*
 * Starts the game and checks the mod's registrations. The id tinting_table must be present in
 * three registries and main in the creative tab registry. The three item ids must be present as
 * well. Each of the four message types must send without throwing. The main tab must show exactly
 * the master tint and then the table.
 */
package com.jalvedex.notenoughtints;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.notenoughtints.network.NetNetwork;
import com.jalvedex.notenoughtints.network.UpdateTintControlsPayload;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.util.NetDebugStacks;
import com.jalvedex.notenoughtints.util.TintDataUtil;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The loaded mod's registries, channel and creative tab. */
class NotEnoughTintsLoadTest {
    /**
     * Ids are built in the mod's namespace, so each check names only the path.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(NotEnoughTints.MODID, path);
    }

    @Test
    void loadingRegistersContentAndTheFourMessages() {
        // The handle returned here supplies the server level and player that the sends below use.
        Main game = Main.start();
        assertTrue(BuiltInRegistries.f_256975_.m_7804_(id("tinting_table")));
        assertTrue(BuiltInRegistries.f_257049_.m_7804_(id("tinting_table")));
        assertTrue(BuiltInRegistries.f_256818_.m_7804_(id("tinting_table")));
        assertTrue(BuiltInRegistries.f_279662_.m_7804_(id("main")));
        // Each item id is passed as the assertion message, so a failure names the missing item.
        for (String item : List.of("tinting_table", "master_tint", "tinted_block"))
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(id(item)), item);
        // Each send throws when its message type is not registered on the channel.
        BlockPos pos = new BlockPos(10, 64, 0);
        assertDoesNotThrow(() -> {
            NetNetwork.syncSetTint(game.level, pos, TintDataUtil.getTintData(NetDebugStacks.createTestTintedStone()));
            NetNetwork.syncRemoveTint(game.level, pos);
            NetNetwork.syncAllTints(game.player, game.level);
            // A container id of -1 with all-zero values; the only check is that sending does not
            // throw.
            NetNetwork.sendToServer(new UpdateTintControlsPayload(-1, 0, 0, 0, 0, 0));
        });
    }

    @Test
    void mainTabListsMasterTintAndTable() {
        Main.start();
        // The tab's display items are mapped to their items and compared as a list, so an extra
        // entry or a swapped order fails.
        assertEquals(List.of(NetItems.MASTER_TINT.get(), NetItems.TINTING_TABLE_ITEM.get()),
                BuiltInRegistries.f_279662_.m_7745_(id("main")).getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
