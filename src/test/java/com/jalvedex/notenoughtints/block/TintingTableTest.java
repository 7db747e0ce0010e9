/*
 * Drives a placed tinting table inside a started game. Each test places the table at its own x and
 * moves the player beside it. A server-side click opens the menu, and slots are filled through
 * that menu. Afterwards reset closes the container, empties inventory slots 0 to 35 and sets the
 * position back to air. The tests cover opening and saving, making and taking a tinted block,
 * untinting, shift-click routing, the screen's controls reaching the server, and clamping of the
 * control payload.
 */
package com.jalvedex.notenoughtints.block;

import static com.jalvedex.notenoughtints.menu.TintingTableMenu.MASTER_TINT_SLOT;
import static com.jalvedex.notenoughtints.menu.TintingTableMenu.OUTPUT_SLOT;
import static com.jalvedex.notenoughtints.menu.TintingTableMenu.SOURCE_SLOT;
import static com.jalvedex.notenoughtints.menu.TintingTableMenu.WATER_BUCKET_SLOT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.notenoughtints.block.entity.TintingTableBlockEntity;
import com.jalvedex.notenoughtints.client.screen.TintingTableScreen;
import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;
import com.jalvedex.notenoughtints.menu.TintingTableMenu;
import com.jalvedex.notenoughtints.network.NetNetwork;
import com.jalvedex.notenoughtints.network.UpdateTintControlsPayload;
import com.jalvedex.notenoughtints.registry.NetBlocks;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.util.TintDataUtil;
import com.jalvedex.notenoughtints.util.TintingTableLogic;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The table opened by a player, its menu, its screen and its controls. */
class TintingTableTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own game and takes
     * its player.
     */
    private final Main game = Main.start();
    private final ServerPlayer player = game.player;
    /**
     * place sets this, and click and reset read it, so place (or open) must run first in every
     * test.
     */
    private BlockPos pos;

    private TintingTableBlockEntity place(int x) {
        pos = new BlockPos(x, 64, 0);
        // Flag 3 notifies neighbours and sends the change to clients.
        game.level.m_7731_(pos, NetBlocks.TINTING_TABLE.get().m_49966_(), 3);
        // Standing the player just above and beside the table keeps it close enough for the menu's
        // still-valid check asserted later.
        player.m_6034_(x + 0.5, 65, 1.5);
        return (TintingTableBlockEntity) game.level.m_7702_(pos);
    }

    /**
     * The level passed decides the side: on the client level the click only answers success, while
     * on the server level it opens the menu. The hit always lands on the top face at the table's
     * centre.
     */
    private InteractionResult click(Level level, Player who) {
        return game.level.m_8055_(pos).m_60664_(level, who, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, 65, 0.5), Direction.UP, pos, false));
    }

    /**
     * The server click sets the player's open container to the table's menu. secondSlot lets the
     * same helper load either a master tint or a water bucket.
     */
    private TintingTableMenu open(int x, ItemStack source, ItemStack second, int secondSlot) {
        place(x);
        click(game.level, player);
        TintingTableMenu menu = (TintingTableMenu) player.f_36096_;
        menu.f_38839_.get(SOURCE_SLOT).m_5852_(source);
        menu.f_38839_.get(secondSlot).m_5852_(second);
        return menu;
    }

    private static ItemStack item(TintingTableMenu menu, int slot) {
        return menu.f_38839_.get(slot).m_7993_();
    }

    @AfterEach
    void reset() {
        // The open menu is closed before the inventory is emptied and the table removed, so the
        // next test starts with no container open.
        player.m_6915_();
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        game.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void rightClickOpensMenuOnTableContentsAndTheyAreSaved() {
        TintingTableBlockEntity table = place(2000);
        // The stack and the red value are written before any menu exists. The menu opened later
        // must therefore show the table's own contents and settings.
        table.setItem(TintingTableBlockEntity.SLOT_SOURCE_BLOCK, new ItemStack(Blocks.f_50069_, 3));
        table.getTintControlData().m_8050_(TintingTableMenu.DATA_RED, 200);
        // The client only answers success; the server opens the menu.
        AbstractContainerMenu before = player.client.f_36096_;
        assertEquals(InteractionResult.SUCCESS, click(game.minecraft.f_91073_, player.client));
        // assertSame shows that the client click opened nothing.
        assertSame(before, player.client.f_36096_);
        assertTrue(click(game.level, player).m_19077_());

        // After the server click the client holds a TintingTableMenu, so opening reached the
        // client with the table's three stone and red 200.
        TintingTableMenu shown = assertInstanceOf(TintingTableMenu.class, player.client.f_36096_);
        assertTrue(player.f_36096_.m_6875_(player));
        assertEquals(3, item(shown, SOURCE_SLOT).m_41613_());
        assertEquals(200, shown.getRed());

        // Save round trip: a new entity at the same position loads the table's saved tag. The
        // three stone and all five control values must come back equal.
        TintingTableBlockEntity loaded = new TintingTableBlockEntity(pos, table.m_58900_());
        loaded.m_142466_(table.m_187482_());
        ItemStack kept = loaded.getItem(TintingTableBlockEntity.SLOT_SOURCE_BLOCK);
        assertTrue(kept.m_150930_(Blocks.f_50069_.m_5456_()) && kept.m_41613_() == 3);
        for (int i = 0; i < 5; i++)
            assertEquals(table.getTintControlData().m_6413_(i), loaded.getTintControlData().m_6413_(i));
    }

    @Test
    void tintingMakesTintedBlockAndTakingItUsesOneOfEach() {
        TintingTableMenu menu = open(2010, new ItemStack(Blocks.f_50069_, 2), new ItemStack(NetItems.MASTER_TINT.get()), MASTER_TINT_SLOT);
        // Worked number: strength 40 percent becomes 0.4F in the tint, and MULTIPLY's index turns
        // back into MULTIPLY. The source is recorded as minecraft:stone in the full-cube family
        // with the current data version.
        menu.applyClientTintValues(10, 20, 30, 40, TintingTableLogic.blendModeToIndex(TintBlendMode.MULTIPLY));
        ItemStack output = item(menu, OUTPUT_SLOT);
        assertTrue(output.m_150930_(NetItems.TINTED_BLOCK_ITEM.get()));
        assertEquals(new TintData(new ResourceLocation("minecraft", "stone"), 10, 20, 30, 0.4F, TintBlendMode.MULTIPLY,
                false, TintPlacementFamily.FULL_CUBE, TintData.CURRENT_DATA_VERSION), TintDataUtil.getTintData(output));
        assertTrue(TintDataUtil.getSourceStack(output).m_150930_(Blocks.f_50069_.m_5456_()));
        // A glass pane connects like a fence; it is no cross-shaped plant.
        assertEquals(TintPlacementFamily.FENCE, TintDataUtil.getTintData(
                TintingTableLogic.createTintedResult(new ItemStack(Blocks.f_50185_), 10, 20, 30, 40, 0)).placementFamily());

        // Picking up the output uses one of each input: two stone drop to 1, and the single master
        // tint leaves its slot empty. The output is not remade, since no master tint is left.
        menu.m_150399_(OUTPUT_SLOT, 0, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_150930_(NetItems.TINTED_BLOCK_ITEM.get()));
        assertEquals(1, item(menu, SOURCE_SLOT).m_41613_());
        assertTrue(item(menu, MASTER_TINT_SLOT).m_41619_() && item(menu, OUTPUT_SLOT).m_41619_());
    }

    @Test
    void untintingGivesTheStoneBackAndKeepsTheBucket() {
        // A full-strength tinted stone paired with a water bucket makes plain stone the output.
        ItemStack tinted = TintingTableLogic.createTintedResult(new ItemStack(Blocks.f_50069_), 90, 90, 90, 100, 0);
        TintingTableMenu menu = open(2020, tinted, new ItemStack(Items.f_42447_), WATER_BUCKET_SLOT);
        assertTrue(item(menu, OUTPUT_SLOT).m_150930_(Blocks.f_50069_.m_5456_()));

        // Taking the plain stone empties the source and output slots, but the bucket stays a water
        // bucket.
        menu.m_150399_(OUTPUT_SLOT, 0, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_150930_(Blocks.f_50069_.m_5456_()));
        assertTrue(item(menu, SOURCE_SLOT).m_41619_() && item(menu, OUTPUT_SLOT).m_41619_());
        assertTrue(item(menu, WATER_BUCKET_SLOT).m_150930_(Items.f_42447_));
    }

    @Test
    void shiftClickRoutesInputsToTheirSlotsAndOutputToInventory() {
        // Both machine slots start empty, so each quick move must choose its slot by the item's
        // type.
        TintingTableMenu menu = open(2030, ItemStack.f_41583_, ItemStack.f_41583_, MASTER_TINT_SLOT);
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(9, new ItemStack(NetItems.MASTER_TINT.get()));
        inventory.m_6836_(10, new ItemStack(Items.f_42447_));
        inventory.m_6836_(11, new ItemStack(Blocks.f_50069_, 3));
        // Inventory slot 9 is the first menu slot after the four machine slots.
        for (int slot = 4; slot <= 6; slot++) menu.m_150399_(slot, 0, ClickType.QUICK_MOVE, player);
        assertTrue(item(menu, MASTER_TINT_SLOT).m_150930_(NetItems.MASTER_TINT.get()));
        assertTrue(item(menu, WATER_BUCKET_SLOT).m_150930_(Items.f_42447_));
        assertEquals(3, item(menu, SOURCE_SLOT).m_41613_());

        menu.m_150399_(OUTPUT_SLOT, 0, ClickType.QUICK_MOVE, player);
        // Moves to the inventory from the hotbar end.
        assertTrue(inventory.m_8020_(8).m_150930_(NetItems.TINTED_BLOCK_ITEM.get()));
        // Quick-moving the output uses one stone, leaving 2, and the only master tint.
        assertEquals(2, item(menu, SOURCE_SLOT).m_41613_());
        assertTrue(item(menu, MASTER_TINT_SLOT).m_41619_() && item(menu, OUTPUT_SLOT).m_41619_());
    }

    @Test
    void screenControlsChangeServerMenuTableAndOutput() {
        // Opening from a client-side player action also puts the table's screen up on the client,
        // which the next line relies on.
        TintingTableMenu menu = open(5000, new ItemStack(Blocks.f_50069_), new ItemStack(NetItems.MASTER_TINT.get()), MASTER_TINT_SLOT);
        TintingTableScreen screen = assertInstanceOf(TintingTableScreen.class, game.minecraft.f_91080_);
        AbstractWidget red = widget(screen, "Red");
        // The click lands 200/255 of the way along the slider's track: left plus 4 plus (width
        // minus 8) times 200/255. Applying that value sends the controls.
        screen.m_6375_(red.m_252754_() + 4 + (red.m_5711_() - 8) * 200 / 255.0, red.m_252907_() + 5, 0);
        AbstractWidget blend = widget(screen, "Blend");
        // One click on the blend button moves the index from 0 to 1.
        screen.m_6375_(blend.m_252754_() + 2, blend.m_252907_() + 2, 0);

        // The menu, the table's data and the output's tint all hold red 200 and index 1
        // (MULTIPLY). The payload therefore reached the server menu, which wrote through to the
        // table and remade the output.
        assertEquals(200, menu.getRed());
        assertEquals(1, menu.getBlendModeIndex());
        TintingTableBlockEntity table = (TintingTableBlockEntity) game.level.m_7702_(pos);
        assertEquals(200, table.getTintControlData().m_6413_(TintingTableMenu.DATA_RED));
        assertEquals(1, table.getTintControlData().m_6413_(TintingTableMenu.DATA_BLEND_MODE));
        TintData tint = TintDataUtil.getTintData(item(menu, OUTPUT_SLOT));
        assertEquals(200, tint.red());
        assertEquals(TintBlendMode.MULTIPLY, tint.blendMode());
        // The client copy is kept in step, so the redrawn button names the new mode.
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0f);
        // The test GuiGraphics records the text it draws, so the button's label can be checked
        // after rendering.
        assertTrue(graphics.drawn.stream().anyMatch(d -> "Blend: Multiply".equals(d.text())));
    }

    @Test
    void payloadIsClampedAndIgnoredForAnotherContainer() {
        TintingTableMenu menu = open(5002, ItemStack.f_41583_, ItemStack.f_41583_, MASTER_TINT_SLOT);
        // With a container id one past the open menu's, the values are ignored, and red and mode
        // stay at the fresh table's 80 and 0.
        NetNetwork.sendToServer(new UpdateTintControlsPayload(menu.f_38840_ + 1, 1, 2, 3, 4, 2));
        assertEquals(80, menu.getRed());
        assertEquals(0, menu.getBlendModeIndex());

        // Clamping trace: red 300 becomes 255, green -5 becomes 0, blue 128 stays, strength 150
        // becomes 100, and mode 99 becomes the last selectable index.
        NetNetwork.sendToServer(new UpdateTintControlsPayload(menu.f_38840_, 300, -5, 128, 150, 99));
        assertEquals(List.of(255, 0, 128, 100), List.of(menu.getRed(), menu.getGreen(), menu.getBlue(), menu.getStrengthPercent()));
        assertEquals(TintBlendMode.selectableCount() - 1, menu.getBlendModeIndex());
    }

    private static AbstractWidget widget(TintingTableScreen screen, String label) {
        // Slider messages read like "Red: 200" and the button reads "Blend: …", so a prefix match
        // finds them. orElseThrow fails the test when no widget matches.
        return screen.m_6702_().stream().filter(w -> w.m_6035_().getString().startsWith(label)).findFirst().orElseThrow();
    }
}
