/*
 * Drives the client render paths of one started game and checks what a tint does to block quads,
 * block-entity shaders and item quads, and which baked models the ModernFix integration wraps.
 * Each test instance starts the game and looks up the block atlas and its stone sprite once; the
 * helpers share them. Block tests place stone at x = 3000 + i, give that position a tint in
 * TintClientCache and read back the quads the block renderer produced. A stitch Post event for the
 * atlas goes onto the mod bus before each test and again after it, and reset then clears all 64
 * positions and their client tints.
 */
package com.jalvedex.notenoughtints.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvedex.notenoughtints.client.model.SameIdTintedBlockModel;
import com.jalvedex.notenoughtints.client.render.TintRenderTypes;
import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.util.TintColorMath;
import com.jalvedex.notenoughtints.util.TintCompatibilityUtil;
import com.jalvedex.notenoughtints.util.TintDataUtil;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.BakedModelWrapper;

import org.embeddedt.modernfix.ModernFixClient;
import org.embeddedt.modernfix.api.entrypoint.ModernFixClientIntegration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Tinted blocks, block entities and items drawn recoloured; ModernFix's model hook. */
class TintRenderTest {
    /**
     * Main.start() runs for every test instance. The fields below take the block atlas
     * (TextureAtlas.f_118259_) and its block/stone sprite from that game, and untinted and
     * fallback quads are checked against that sprite.
     */
    private final Main game = Main.start();
    private final Minecraft minecraft = game.minecraft;
    private final TextureAtlas atlas = minecraft.m_91304_().m_119428_(TextureAtlas.f_118259_);
    private final TextureAtlasSprite stone = atlas.m_118316_(new ResourceLocation("minecraft", "block/stone"));

    /**
     * Runs before every test and again from reset, so each test begins and ends with the same
     * stitch Post event on the block atlas; the slot-counting test depends on the slot state this
     * event leaves.
     */
    @BeforeEach
    void freeSlots() {
        game.modBus.post(new TextureStitchEvent.Post(atlas));
    }

    @AfterEach
    void reset() {
        // Indices 0 to 63 cover every position place can use, since the slot loop stops at 63.
        // Each client tint is dropped before the block is set with flag 3, so no tint outlives its
        // test.
        for (int i = 0; i < 64; i++) {
            BlockPos pos = new BlockPos(3000 + i, 64, 0);
            TintClientCache.remove(pos);
            game.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        freeSlots();
    }

    /**
     * Builds a FULL_CUBE, OVERLAY tint at strength 0.75 and data version 3 that varies only in
     * red. For example tint(..., 200) is RGB 200, 120, 30, which packs to 0xC8781E, the colour the
     * slot pixels are checked against.
     */
    private static TintData tint(String block, int red) {
        return new TintData(new ResourceLocation(block), red, 120, 30, 0.75F, TintBlendMode.OVERLAY, false,
                TintPlacementFamily.FULL_CUBE, 3);
    }

    /**
     * Sets Blocks.f_50069_'s default state at (3000 + i, 64, 0). A null tint leaves the position
     * without a client tint, which gives the untinted control case.
     */
    private BlockPos place(int i, TintData tint) {
        BlockPos pos = new BlockPos(3000 + i, 64, 0);
        game.level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        if (tint != null) TintClientCache.set(pos, tint);
        return pos;
    }

    /**
     * Returns the quads the block renderer emits for one position, using a fresh pose stack and
     * fresh buffers on each call.
     */
    private List<BakedQuad> quadsAt(BlockPos pos) {
        return minecraft.m_91289_().renderInLevel(minecraft.f_91073_, pos, new PoseStack(), new MultiBufferSource.BufferSource());
    }

    @Test
    void tintedQuadsLieOnRecolouredSlotsUntilTheSlotsRunOut() {
        // Six quads, one per face of the cube, and every face is expected to share the first
        // quad's sprite.
        List<BakedQuad> tinted = quadsAt(place(0, tint("minecraft:stone", 200)));
        assertEquals(6, tinted.size());
        TextureAtlasSprite slot = tinted.get(0).m_173410_();
        assertTrue(slot.m_245424_().m_246162_().m_135815_().startsWith("net_tint_slots/"), slot.toString());
        // Each of the 16 x 16 slot pixels at the slot's atlas offset must equal
        // TintColorMath.recolor of the matching stone pixel, using the tint's packed colour,
        // strength and mode ordinal.
        NativeImage source = stone.m_245424_().getOriginalImage();
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int expected = TintColorMath.recolor(source.m_84985_(x, y), 0xC8781E, 0.75F, TintBlendMode.OVERLAY.ordinal());
                assertEquals(expected, atlas.pixels().m_84985_(slot.m_174743_() + x, slot.m_174744_() + y));
            }
        }
        // UVs keep their place: the old sprite's corners become the slot's.
        assertEquals(slot.m_118409_(), Float.intBitsToFloat(tinted.get(0).m_111303_()[4]), 1e-6);
        // This line and the one above read vertex data with eight ints per vertex. Index 4 lies in
        // vertex 0 and index 21 (16 + 5) lies in vertex 2, and both must hold the slot's corner
        // coordinates.
        assertEquals(slot.m_118412_(), Float.intBitsToFloat(tinted.get(0).m_111303_()[16 + 5]), 1e-6);
        for (BakedQuad quad : tinted) {
            // Every quad keeps m_111305_ at -1 and lies on the same slot, so one slot serves all
            // six faces.
            assertEquals(-1, quad.m_111305_());
            assertSame(slot, quad.m_173410_());
        }
        // Position 1 has no tint. Its quads stay on the stone sprite and keep -1 (all bits set) in
        // vertex 0's fourth int, the word the fallback below fills with a colour.
        assertTrue(quadsAt(place(1, null)).stream().allMatch(quad -> quad.m_173410_() == stone && quad.m_111303_()[3] == -1));

        // Distinct styles stay in the world, so each takes a slot of its own until none is free.
        int i = 1;
        List<BakedQuad> last;
        // Each pass places a tint whose red is i (2, 3, ...), so no two styles match each other or
        // the first tint's red of 200. The loop ends at the first style that falls back to the
        // stone sprite, or at i = 63. The assertions below fail unless the pool has run out by
        // then. So the pool may hold at most 62 slots: the first tint and up to 61 loop styles
        // take slots, and the next style falls back.
        do {
            i++;
            last = quadsAt(place(i, tint("minecraft:stone", i)));
        } while (last.get(0).m_173410_() != stone && i < 63);
        // The fallback colours the vertices instead. Recolouring an all-white pixel (-1) with the
        // last style's colour, packed as i << 16 | 120 << 8 | 30, gives the value expected in the
        // fourth int of each of the four vertices.
        int fallback = TintColorMath.recolor(-1, i << 16 | 120 << 8 | 30, 0.75F, TintBlendMode.OVERLAY.ordinal());
        for (BakedQuad quad : last) {
            assertSame(stone, quad.m_173410_());
            assertEquals(-1, quad.m_111305_());
            for (int v = 0; v < 4; v++) assertEquals(fallback, quad.m_111303_()[v * 8 + 3]);
        }
    }

    @Test
    void spritesAskedForOffTheRenderThreadArriveWithTheNextFrame() throws Exception {
        BlockPos pos = place(0, tint("minecraft:stone", 90));
        // Quads built on a pool thread through supplyAsync still get the stone sprite, not a slot.
        assertSame(stone, CompletableFuture.supplyAsync(() -> quadsAt(pos)).get().get(0).m_173410_());
        // The dirty set is cleared first, so the mark checked below can only come from the frame
        // run by m_91383_(true). The section is (3000 >> 4, 64 >> 4, 0) = (187, 4, 0).
        minecraft.f_91060_.clearDirty();
        minecraft.m_91383_(true);
        assertTrue(minecraft.f_91060_.dirtySections().contains(SectionPos.m_123209_(3000 >> 4, 4, 0)));
        // Back on the render thread, the same position now gets a sprite other than stone.
        assertNotSame(stone, quadsAt(pos).get(0).m_173410_());
    }

    @Test
    void chestAtTintedPositionSetsTintUniformsOnEntityShader() {
        // x = 4000 lies outside the 3000 to 3063 range that reset clears, so this test removes its
        // own tint and block in its finally block.
        BlockPos pos = new BlockPos(4000, 64, 0);
        game.level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
        BlockEntity chest = minecraft.f_91073_.m_7702_(pos);
        try {
            TintClientCache.set(pos, tint("minecraft:chest", 255));
            MultiBufferSource.BufferSource buffers = drawBlockEntity(chest);
            // The first write is tagged "chest". The render type it asked for is then set up so
            // the test can read the uniforms on TintRenderTypes.entityShader.
            assertEquals("chest", buffers.puts().get(0).part());
            RenderType type = buffers.requested().get(0);
            type.m_110185_();
            ShaderInstance shader = TintRenderTypes.entityShader;
            assertSame(shader, RenderSystem.getShader());
            // TintTarget holds the colour scaled to 0..1: 255/255 = 1.0, then 120/255 and 30/255.
            // Strength and mode arrive as 0.75 and the OVERLAY ordinal.
            assertArrayEquals(new float[] {1.0F, 120 / 255.0F, 30 / 255.0F}, shader.m_173348_("TintTarget").getFloats(), 1.0E-6F);
            assertEquals(0.75F, shader.m_173348_("TintStrength").getFloats()[0]);
            assertEquals(TintBlendMode.OVERLAY.ordinal(), shader.m_173348_("TintMode").getInts()[0]);
            type.m_110188_();
            // Applying the tint shader keeps the caller's blend state, whatever its JSON says.
            RenderSystem.disableBlend();
            shader.m_173363_();
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
            RenderSystem.enableBlend();
            shader.m_173363_();
            assertTrue(GL11.glIsEnabled(GL11.GL_BLEND));
            RenderSystem.disableBlend();

            // A stale tint naming another block leaves the chest's own render type.
            TintClientCache.set(pos, tint("minecraft:stone", 255));
            assertSame(RenderType.m_110446_(new ResourceLocation("textures/atlas/chest.png")), drawBlockEntity(chest).requested().get(0));
        } finally {
            TintClientCache.remove(pos);
            game.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    /**
     * Renders one block entity at partial tick 0 into fresh buffers, which record both the render
     * types requested and the parts written.
     */
    private MultiBufferSource.BufferSource drawBlockEntity(BlockEntity blockEntity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        minecraft.m_167982_().m_112267_(blockEntity, 0.0F, new PoseStack(), buffers);
        return buffers;
    }

    /**
     * Renders a stack in the GUI display context into fresh buffers and returns the writes. The
     * light and overlay arguments are the same on every call.
     */
    private List<MultiBufferSource.BufferSource.Put> drawItem(ItemStack stack) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        minecraft.m_91291_().m_269128_(stack, ItemDisplayContext.GUI, 0xF000F0, 10 << 16, new PoseStack(), buffers, null, 0);
        return buffers.puts();
    }

    @Test
    void tintedItemsDrawRecolouredSourceOrProxyBlocks() {
        for (Block block : List.of(Blocks.f_50069_, Blocks.f_50087_)) {
            // Each stack gets colour 30, 200, 90 at full strength with MULTIPLY. Its
            // decoration-only flag comes from TintCompatibilityUtil for that block, and a plain
            // stack of the same block becomes its source.
            ItemStack stack = TintDataUtil.createTintedStack(block, 30, 200, 90, 1.0F, TintBlendMode.MULTIPLY,
                    TintCompatibilityUtil.shouldFallbackToDecorationOnly(block));
            TintDataUtil.setSourceStack(stack, new ItemStack(block));
            List<MultiBufferSource.BufferSource.Put> puts = drawItem(stack);
            // A chest's own item draws no quads; its stone proxy draws six, recoloured like the stone.
            assertEquals(6, puts.size(), block.toString());
            for (MultiBufferSource.BufferSource.Put put : puts) {
                assertEquals(-1, put.quad().m_111305_());
                // A quad counts as recoloured if it sits on a slot instead of the stone sprite, or
                // if vertex 0's fourth int is not -1. These are the two outcomes seen in the block
                // test.
                assertTrue(put.quad().m_173410_() != stone || put.quad().m_111303_()[3] != -1, "not recoloured");
            }
        }
        // A tinted block item with no tint data still draws six quads, all on the stone sprite
        // with -1 as colour.
        List<MultiBufferSource.BufferSource.Put> plain = drawItem(new ItemStack(NetItems.TINTED_BLOCK_ITEM.get()));
        assertEquals(6, plain.size());
        assertTrue(plain.stream().allMatch(put -> put.quad().m_173410_() == stone && put.quad().m_111303_()[3] == -1));
        // The plain chest item writes nothing, which is the baseline for the chest case above.
        assertEquals(0, drawItem(new ItemStack(Blocks.f_50087_)).size());
    }

    @Test
    void modernFixIntegrationFromModPropertyWrapsPlainBlockStateModelsOnly() {
        List<ModernFixClientIntegration> integrations = ModernFixClient.loadIntegrations();
        // loadIntegrations must find only this mod's integration, so a second entry, or none at
        // all, fails here.
        assertEquals(1, integrations.size());
        ModernFixClientIntegration integration = assertInstanceOf(ModernFixTintClientIntegration.class, integrations.get(0));
        // Both locations name minecraft:stone. The empty variant is the block-state model, while
        // the "inventory" variant must come back unwrapped.
        ModelResourceLocation block = new ModelResourceLocation(new ResourceLocation("minecraft:stone"), "");
        ModelResourceLocation inventory = new ModelResourceLocation(new ResourceLocation("minecraft:stone"), "inventory");

        BakedModel plain = SimpleBakedModel.empty(false);
        // The test passes null for every other argument. A plain model
        // (SimpleBakedModel.empty(false)) at the block location comes back wrapped in
        // SameIdTintedBlockModel.
        BakedModel wrapped = integration.onBakedModelLoad(block, null, plain, null, null, null);
        assertInstanceOf(SameIdTintedBlockModel.class, wrapped);
        // A model that is already wrapped is returned as is, so a second load does not wrap it
        // twice.
        assertSame(wrapped, integration.onBakedModelLoad(block, null, wrapped, null, null, null));
        assertSame(plain, integration.onBakedModelLoad(inventory, null, plain, null, null, null));
        BakedModel custom = SimpleBakedModel.empty(true);
        // SimpleBakedModel.empty(true) must be left alone. So must any model whose m_7343_ returns
        // its own ItemOverrides, as with overridden below.
        assertSame(custom, integration.onBakedModelLoad(block, null, custom, null, null, null));
        BakedModel overridden = new BakedModelWrapper<>(plain) {
            @Override
            public ItemOverrides m_7343_() {
                return new ItemOverrides();
            }
        };
        assertSame(overridden, integration.onBakedModelLoad(block, null, overridden, null, null, null));
    }
}
