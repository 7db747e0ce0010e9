/*
 * Tests the level's tint store, TintLevelSavedData, against one started game. It covers placing a
 * tinted stone through Forge's placement hook, dropping tints whose block changed, saving and
 * loading as NBT, and keeping TintClientCache in step on set, remove, login and dimension change.
 * Tests reach the store through TintLevelSavedData.get(level) and check both the store and the
 * client cache. They tick the level with m_8793_ where a change only lands at tick end. Each test
 * uses its own x positions and clears what it set.
 */
package com.jalvedex.notenoughtints.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.notenoughtints.client.TintClientCache;
import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;
import com.jalvedex.notenoughtints.util.TintDataUtil;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.Test;

/** The level's tints placed, swept, saved and sent to the client. */
class WorldTintsTest {
    private static final BlockPos CANCELLED = new BlockPos(1002, 65, 0);

    static {
        // Registered in a static block, so there is one listener however many instances JUnit
        // creates. It cancels the entity place event at CANCELLED and leaves every other position
        // alone.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BlockEvent.EntityPlaceEvent.class,
                event -> event.setCanceled(event.getPos().equals(CANCELLED)));
    }

    private final Main game = Main.start();
    private final ServerLevel level = game.level;
    private final ServerPlayer player = game.player;
    /**
     * The level's own store, read back after ticks and hooks throughout the tests.
     */
    private final TintLevelSavedData data = TintLevelSavedData.get(level);

    /**
     * A full-strength MULTIPLY tint in colour 200, 100, 50 at the current data version. The cache
     * test compares two separate calls with assertEquals, so equal arguments must give equal
     * values.
     */
    private static TintData tint(String block) {
        return new TintData(new ResourceLocation(block), 200, 100, 50, 1.0F, TintBlendMode.MULTIPLY, false,
                TintPlacementFamily.FULL_CUBE, TintData.CURRENT_DATA_VERSION);
    }

    /** Puts a stone at (x, 64, 0) and uses three tinted stones on its top from the main hand. */
    private InteractionResult placeTintedStone(int x) {
        // The clicked stone is at y 64 and the item goes onto its UP face, so the new block lands
        // at y 65. The hit point x + 0.5, 65, 0.5 is the middle of that top face.
        BlockPos clicked = new BlockPos(x, 64, 0);
        level.m_46597_(clicked, Blocks.f_50069_.m_49966_());
        ItemStack stack = TintDataUtil.createTintedStack(Blocks.f_50069_, 10, 20, 30, 0.5F, TintBlendMode.OVERLAY, false);
        // Three items: one placement that uses an item shows as a count of 2, and a cancelled one
        // leaves 3.
        stack.m_41764_(3);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return ForgeHooks.onPlaceItemIntoWorld(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(x + 0.5, 65, 0.5), Direction.UP, clicked, false)));
    }

    /**
     * Also clears the block under each position, where placeTintedStone put its clicked stone at y
     * 64, and empties the main hand.
     */
    private void clear(BlockPos... positions) {
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        for (BlockPos pos : positions) {
            TintWorldHooks.clearTintAt(level, pos);
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void placedTintIsSavedAndSyncedAtTickEndUnlessCancelled() {
        BlockPos placed = new BlockPos(1000, 65, 0);
        // The block is placed and one item is used, but the store holds no tint until the level
        // ticks once. That tick also puts the same tint in the client cache.
        assertTrue(placeTintedStone(1000).m_19077_());
        assertTrue(level.m_8055_(placed).m_60713_(Blocks.f_50069_));
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertFalse(data.hasTint(placed));
        level.m_8793_(() -> true);
        TintData tint = data.getTint(placed);
        assertEquals(new TintData(new ResourceLocation("minecraft", "stone"), 10, 20, 30, 0.5F, TintBlendMode.OVERLAY,
                false, TintPlacementFamily.FULL_CUBE, 3), tint);
        assertEquals(tint, TintClientCache.get(placed));

        // At CANCELLED the listener cancels the place event. The hook answers FAIL, m_60795_ holds
        // for the position, the stack is back to 3, and a later tick records no tint.
        assertEquals(InteractionResult.FAIL, placeTintedStone(CANCELLED.m_123341_()));
        assertTrue(level.m_8055_(CANCELLED).m_60795_());
        assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        level.m_8793_(() -> true);
        assertFalse(data.hasTint(CANCELLED));
        assertNull(TintClientCache.get(CANCELLED));
        clear(placed, CANCELLED);
    }

    @Test
    void sweepAndHooksDropTintsWhoseBlockChanged() {
        BlockPos replaced = new BlockPos(1010, 64, 0);
        BlockPos kept = new BlockPos(1011, 64, 0);
        for (BlockPos pos : new BlockPos[] {replaced, kept}) {
            level.m_46597_(pos, Blocks.f_50069_.m_49966_());
            data.setTint(level, pos, tint("minecraft:stone"));
        }
        // Replacing one stone with Blocks.f_50058_ leaves its tint naming a block that is no
        // longer there, while the other position keeps its stone.
        level.m_46597_(replaced, Blocks.f_50058_.m_49966_());
        // Ticks at least once and stops when game time is a multiple of 20; from time 7, for
        // example, it ticks up to 20. The stale tint must be gone from both the store and the
        // cache by then.
        do {
            level.m_8793_(() -> true);
        } while (level.m_46467_() % 20L != 0L);
        assertFalse(data.hasTint(replaced));
        assertNull(TintClientCache.get(replaced));
        assertTrue(data.hasTint(kept));

        BlockPos slab = new BlockPos(1012, 64, 0);
        BlockState bottom = Blocks.f_50404_.m_49966_();
        BlockState top = bottom.m_61124_(BlockStateProperties.f_61397_, SlabType.TOP);
        data.setTint(level, slab, tint("minecraft:stone_slab"));
        // Going from a bottom slab to a top slab keeps the same block in another state, so the
        // tint stays. Going from the top slab to stone changes the block, so the tint leaves both
        // the store and the client cache.
        TintWorldHooks.clearTintIfBlockChanged(level, slab, bottom, top);
        assertTrue(data.hasTint(slab));
        TintWorldHooks.clearTintIfBlockChanged(level, slab, top, Blocks.f_50069_.m_49966_());
        assertFalse(data.hasTint(slab));
        assertNull(TintClientCache.get(slab));
        clear(replaced, kept);
    }

    @Test
    void savedTintsLoadBackAndOldEntriesGetDefaults() {
        // A store not obtained from the level. Its entries round-trip through m_7176_ into a fresh
        // tag and back through load; Map.copyOf compares only the entries, whatever map getAll
        // returns.
        TintLevelSavedData saved = new TintLevelSavedData();
        BlockPos a = new BlockPos(1020, 64, 0);
        BlockPos b = new BlockPos(1021, 70, -3);
        saved.setTint(level, a, tint("minecraft:stone"));
        saved.setTint(level, b, new TintData(new ResourceLocation("minecraft", "chest"), 255, 0, 128, 0.25F,
                TintBlendMode.STYLIZED_RECOLOR, true, TintPlacementFamily.FALLBACK, 3));
        assertEquals(Map.copyOf(saved.getAll()), Map.copyOf(TintLevelSavedData.load(saved.m_7176_(new CompoundTag())).getAll()));
        saved.removeTint(level, a);
        saved.removeTint(level, b);

        // A hand-built entry with no Z, no Blue, no blend mode, no family and no version, and with
        // Red out of range at 300.
        CompoundTag entry = new CompoundTag();
        entry.m_128405_("X", 1022);
        entry.m_128405_("Y", 64);
        entry.m_128359_("SourceBlock", "minecraft:stone");
        entry.m_128405_("Red", 300);
        entry.m_128405_("Green", 20);
        entry.m_128350_("Strength", 0.5F);
        ListTag entries = new ListTag();
        entries.add(entry);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Entries", entries);
        // It loads with the missing Z read as 0 and Red 300 clamped to 255. The missing Blue gives
        // 0, and the absent fields default to ACCURATE_RECOLOR, not decoration-only, FALLBACK and
        // data version 1.
        assertEquals(new TintData(new ResourceLocation("minecraft", "stone"), 255, 20, 0, 0.5F,
                TintBlendMode.ACCURATE_RECOLOR, false, TintPlacementFamily.FALLBACK, 1),
                TintLevelSavedData.load(tag).getTint(new BlockPos(1022, 64, 0)));
    }

    @Test
    void setAndRemoveReachTheCacheAndMarkTheSection() {
        BlockPos pos = new BlockPos(2100, 64, 5);
        LevelRenderer renderer = game.minecraft.f_91060_;
        // The set holds one key, the section (2100 >> 4, 64 >> 4, 5 >> 4) = (131, 4, 0).
        // assertEquals then requires set and remove to each mark exactly that section and no
        // other.
        Set<Long> section = Set.of(SectionPos.m_123209_(2100 >> 4, 4, 0));
        renderer.clearDirty();
        // setTint on the level's store writes the client cache at once, with no tick in between.
        data.setTint(level, pos, tint("minecraft:stone"));
        assertEquals(tint("minecraft:stone"), TintClientCache.get(pos));
        assertEquals(section, renderer.dirtySections());

        renderer.clearDirty();
        data.removeTint(level, pos);
        assertNull(TintClientCache.get(pos));
        assertEquals(section, renderer.dirtySections());
    }

    @Test
    void loginAndDimensionChangeReplaceTheCacheWithTheLevelsTints() {
        BlockPos stale = new BlockPos(2110, 64, 5);
        BlockPos here = new BlockPos(2120, 64, 5);
        BlockPos there = new BlockPos(2130, 64, 5);
        // A second level for the Level.f_46429_ key, with its own store holding a tint at x 2130.
        ServerLevel nether = new ServerLevel(Level.f_46429_);
        data.setTint(level, here, tint("minecraft:stone"));
        TintLevelSavedData.get(nether).setTint(nether, there, tint("minecraft:stone"));
        try {
            // A client entry that no store holds. Its removal shows that login replaces the cache
            // instead of adding to it.
            TintClientCache.set(stale, tint("minecraft:stone"));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            assertNull(TintClientCache.get(stale));
            assertNotNull(TintClientCache.get(here));

            // Moving the player into nether must swap the cache to that level's tints: the entry
            // at here disappears and the entry at there appears.
            player.m_8999_(nether, 2130, 65, 5, 0, 0);
            assertTrue(nether.m_6907_().contains(player));
            assertNull(TintClientCache.get(here));
            assertNotNull(TintClientCache.get(there));
        } finally {
            // Moves the player back to the main level and removes the tint at here from the
            // level's store.
            player.m_8999_(level, 0, 65, 0, 0, 0);
            data.removeTint(level, here);
        }
    }
}
