/*
 * Makes recolored copies of block-atlas sprites and draws them into reserved slots of the block
 * atlas, so tinted blocks can use the same texture as everything else. atlasLoaded collects the
 * reserved slots after each block-atlas load. get maps a source sprite, style and color to an
 * Entry; it uploads the entry at once on the render thread, or leaves it queued for renderFrame,
 * which uploads at most 24 per frame. An upload claims a free fitting slot or evicts one idle for
 * more than 3 frames whose style is not in the world. A generation counter, bumped by
 * clearGenerated, makes entries from an earlier atlas load get discarded instead of used.
 */
package com.jalvedex.notenoughtints.client.texture;

import com.jalvedex.notenoughtints.NotEnoughTints;
import com.jalvedex.notenoughtints.client.TintClientCache;
import com.jalvedex.notenoughtints.data.TintStyle;
import com.jalvedex.notenoughtints.util.TintColorMath;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;

public final class TintSpriteCache {
    /**
     * Each pair is {slot edge in pixels, slot count}, so atlasLoaded tries ids s16_0 to s16_4095
     * and so on, 4778 ids in all, and SLOTS keeps them in this order, smallest first.
     */
    private static final int[][] POOL = {{16, 4096}, {32, 512}, {64, 128}, {128, 32}, {256, 8}, {512, 2}};
    /**
     * One entry per Key; removals use remove(key, entry), so a stale caller cannot delete a newer
     * entry stored under the same key.
     */
    private static final Map<Key, Entry> ENTRIES = new ConcurrentHashMap<>();
    /**
     * Every newly created entry is queued here; renderFrame skips those already uploaded or
     * failed.
     */
    private static final ConcurrentLinkedQueue<Entry> PENDING = new ConcurrentLinkedQueue<>();
    /**
     * Reserved slots in POOL order, filled by atlasLoaded and emptied by clearGenerated.
     */
    private static final List<Slot> SLOTS = new ArrayList<>();
    private static volatile TextureAtlas atlas;
    /**
     * Counts renderFrame calls; lastFrame values are compared against it to judge recent use
     * within a 3-frame window.
     */
    private static volatile long frame;
    /**
     * Bumped by clearGenerated; an Entry whose generation differs belongs to an earlier atlas and
     * is never uploaded.
     */
    private static volatile int generation;
    /**
     * Limits the capacity warning to once per atlas load, since clearGenerated resets it.
     */
    private static boolean warnedCapacity;

    private TintSpriteCache() {}

    private record Key(TextureAtlasSprite source, TintStyle style, int sourceColor) {}

    private static final class Entry {
        final Key key;
        /**
         * Generation current at creation, compared again in get and upload.
         */
        final int generation;
        /**
         * Packed positions of sections that asked for this sprite before it existed; they are
         * redrawn and cleared once it uploads.
         */
        final Set<Long> sections = ConcurrentHashMap.newKeySet();
        volatile DynamicSprite sprite;
        volatile long lastFrame;
        volatile boolean worldUsed;
        /**
         * Set when no slot could be had or recoloring threw; get and renderFrame then stop
         * retrying until the cache is cleared.
         */
        volatile boolean failed;
        @Nullable TextureAtlasSprite.Ticker ticker;

        Entry(Key key) {
            this.key = key;
            this.generation = TintSpriteCache.generation;
            this.lastFrame = TintSpriteCache.frame;
        }
    }

    private static final class Slot {
        final TextureAtlasSprite sprite;
        /**
         * Entry currently drawn into this slot, or null when the slot is free.
         */
        Entry owner;

        Slot(TextureAtlasSprite sprite) {
            this.sprite = sprite;
        }
    }

    private static final class DynamicSprite extends TextureAtlasSprite {
        DynamicSprite(SpriteContents contents, TextureAtlasSprite slot) {
            super(TextureAtlas.f_118259_, contents,
                    Math.round(slot.m_245424_().m_246492_() / (slot.m_118410_() - slot.m_118409_())),
                    Math.round(slot.m_245424_().m_245330_() / (slot.m_118412_() - slot.m_118411_())),
                    slot.m_174743_(), slot.m_174744_());
        }
    }

    public static void atlasLoaded(TextureAtlas loaded) {
        // Only the block atlas is handled; loads of other atlases leave the cache unchanged.
        if (!loaded.m_118330_().equals(TextureAtlas.f_118259_)) return;
        // Everything from the previous load is closed before slots are rebuilt, because those
        // slots belonged to the old atlas.
        clearGenerated();
        atlas = loaded;
        for (int[] group : POOL) {
            for (int i = 0; i < group[1]; i++) {
                ResourceLocation id = new ResourceLocation("notenoughtints", "net_tint_slots/s" + group[0] + "_" + i);
                TextureAtlasSprite sprite = loaded.m_118316_(id);
                // A slot is kept only when the sprite returned for id reports that same id back,
                // so the logged count can be below 4778.
                if (sprite.m_245424_().m_246162_().equals(id)) SLOTS.add(new Slot(sprite));
            }
        }
        NotEnoughTints.LOGGER.info("Tint rendering: {} reusable pixel-color atlas slots ready", SLOTS.size());
        if (SLOTS.isEmpty()) {
            NotEnoughTints.LOGGER.error("Tint atlas slots are missing. Check assets/minecraft/atlases/blocks.json.");
        }
    }

    @Nullable
    public static TextureAtlasSprite get(TextureAtlasSprite source, TintStyle style, int sourceColor,
            @Nullable BlockPos worldPos) {
        // Zero strength leaves the texture unchanged, so the source sprite is returned without
        // creating an entry.
        if (style.strength() == 0.0F) return source;
        TextureAtlas current = atlas;
        // Null tells the caller no recolored sprite is available: here no atlas is loaded or the
        // source does not name the block atlas.
        if (current == null || !source.m_247685_().equals(TextureAtlas.f_118259_)) return null;
        // Also null when the current atlas maps the source's name to a different sprite object,
        // such as a sprite kept from an earlier atlas.
        if (current.m_118316_(source.m_245424_().m_246162_()) != source) return null;
        // Captured before the maps are touched, so a clearGenerated that runs meanwhile is
        // detected below.
        int requestedGeneration = generation;
        // Mode 4 at full strength ignores the source color, so one cached sprite serves every source color.
        int cacheColor = style.mode() == 4 && style.strength() == 1.0F ? 0xFFFFFF : sourceColor & 0xFFFFFF;
        // Alpha was masked off above, so colors that differ only in alpha share one entry.
        Key key = new Key(source, style, cacheColor);
        Entry entry = ENTRIES.get(key);
        if (entry == null) {
            Entry added = new Entry(key);
            // putIfAbsent settles a race between threads: the loser adopts the winner's entry and
            // does not queue a second copy.
            Entry raced = ENTRIES.putIfAbsent(key, added);
            entry = raced == null ? added : raced;
            if (raced == null) PENDING.add(entry);
        }
        // If the atlas was cleared or replaced after this call began, the entry may be stale, so
        // it is dropped (only if still mapped to this key) and null is returned.
        if (requestedGeneration != generation || current != atlas || entry.generation != generation) {
            ENTRIES.remove(key, entry);
            return null;
        }
        // Marks use in this frame, which shields the entry from eviction for the next 3 frames and
        // keeps its animation ticking.
        entry.lastFrame = frame;
        if (worldPos != null) {
            entry.worldUsed = true;
            if (entry.sprite == null) {
                // Records the 16-block section so it can be redrawn once the sprite exists; e.g.
                // block (35, -3, 17) gives section (2, -1, 1), since -3 >> 4 is -1.
                entry.sections.add(SectionPos.m_123209_(worldPos.m_123341_() >> 4, worldPos.m_123342_() >> 4, worldPos.m_123343_() >> 4));
            }
        }
        // Uploads at once on the render thread; on other threads calls return null until
        // renderFrame uploads the queued entry.
        if (entry.sprite == null && !entry.failed && RenderSystem.isOnRenderThread()) upload(entry);
        return entry.sprite;
    }

    public static void renderFrame() {
        frame++;
        if (atlas == null) return;
        // At most 24 queued entries are uploaded per frame; the rest stay queued for later frames.
        int budget = 24;
        Entry entry;
        while (budget-- > 0 && (entry = PENDING.poll()) != null) {
            if (entry.sprite == null && !entry.failed) upload(entry);
        }
    }

    public static void tickAnimations() {
        if (atlas == null || !RenderSystem.isOnRenderThread()) return;
        // The bound texture is saved and restored in finally, because ticking needs the atlas
        // bound.
        int previous = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        RenderSystem.bindTexture(atlas.m_117963_());
        try {
            for (Entry entry : ENTRIES.values()) {
                // Only animations whose style is in the world, or that were used within the last 3
                // frames, are advanced.
                if (entry.ticker != null && (TintClientCache.isStyleInWorld(entry.key.style) || frame - entry.lastFrame < 3L)) {
                    entry.ticker.m_245385_();
                }
            }
        } finally {
            RenderSystem.bindTexture(previous);
        }
    }

    private static void upload(Entry entry) {
        // Rechecks every condition because an entry can arrive here from get or from the queue,
        // after a clear or after an earlier upload.
        if (entry.generation != generation || entry.sprite != null || atlas == null || entry.failed) return;
        TextureAtlasSprite original = entry.key.source;
        Slot slot = acquireSlot(original.m_245424_().m_246492_(), original.m_245424_().m_245330_());
        // No fitting free or evictable slot: the entry is marked failed, and get keeps returning
        // null for it.
        if (slot == null) {
            entry.failed = true;
            if (!warnedCapacity) {
                warnedCapacity = true;
                NotEnoughTints.LOGGER.warn("Tint atlas capacity/texture-size limit reached. New unmatched sprites use a vertex-tint fallback until resources are reloaded.");
            }
            return;
        }
        NativeImage image = null;
        SpriteContents contents = null;
        int previous = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        try {
            NativeImage source = original.m_245424_().getOriginalImage();
            // A fresh image of the source's size receives the recolored pixels, leaving the source
            // image unchanged.
            image = new NativeImage(source.m_84982_(), source.m_85084_(), false);
            for (int y = 0; y < source.m_85084_(); y++) {
                for (int x = 0; x < source.m_84982_(); x++) {
                    // Each pixel is first multiplied by the key's source color, then recolored
                    // with the style's rgb, strength and mode.
                    int pixel = TintColorMath.multiplyRgb(source.m_84985_(x, y), entry.key.sourceColor);
                    image.m_84988_(x, y, TintColorMath.recolor(pixel, entry.key.style.rgb(), entry.key.style.strength(), entry.key.style.mode()));
                }
            }
            // The contents take the slot's id but the original's frame size and animation
            // metadata, so an animated source keeps its frames.
            contents = new SpriteContents(slot.sprite.m_245424_().m_246162_(),
                    new FrameSize(original.m_245424_().m_246492_(), original.m_245424_().m_245330_()), image, animationMetadata(original));
            // The image now belongs to contents, so finally must not close it separately.
            image = null;
            contents.m_246368_(Math.max(0, slot.sprite.m_245424_().f_243731_.length - 1));
            DynamicSprite generated = new DynamicSprite(contents, slot.sprite);
            RenderSystem.bindTexture(atlas.m_117963_());
            generated.m_118416_();
            entry.ticker = generated.m_247406_();
            // Ownership is recorded only after the upload succeeded, so a failed upload leaves the
            // slot free for the next request.
            slot.owner = entry;
            entry.sprite = generated;
            // The contents now belong to the sprite and are closed later through close.
            contents = null;
            rerenderWaitingSections(entry);
        } catch (RuntimeException exception) {
            entry.failed = true;
            NotEnoughTints.LOGGER.warn("Could not recolor sprite {}", original.m_245424_().m_246162_(), exception);
        } finally {
            if (image != null) image.close();
            if (contents != null) contents.close();
            RenderSystem.bindTexture(previous);
        }
    }

    private static AnimationMetadataSection animationMetadata(TextureAtlasSprite original) {
        ResourceLocation id = original.m_245424_().m_246162_();
        // Builds the texture file path; e.g. id minecraft:block/stone becomes
        // minecraft:textures/block/stone.png.
        ResourceLocation file = new ResourceLocation(id.m_135827_(), "textures/" + id.m_135815_() + ".png");
        try {
            Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(file);
            // A missing file, a missing section and an IOException all fall back to f_119012_.
            if (resource.isPresent()) return resource.get().m_215509_()
                    .m_214059_(AnimationMetadataSection.f_119011_).orElse(AnimationMetadataSection.f_119012_);
        } catch (IOException ignored) {}
        return AnimationMetadataSection.f_119012_;
    }

    @Nullable
    private static Slot acquireSlot(int width, int height) {
        Slot candidate = null;
        // Slots are scanned smallest first and the first free one that fits wins; e.g. a 20x20
        // sprite skips every 16-pixel slot and takes the first free 32-pixel slot.
        for (Slot slot : SLOTS) {
            if (slot.sprite.m_245424_().m_246492_() < width || slot.sprite.m_245424_().m_245330_() < height) continue;
            if (slot.owner == null) return slot; // Empty slot
            Entry owner = slot.owner;
            // Otherwise a fitting slot can be evicted when its owner was unused for more than 3
            // frames and its style is not in the world; among those, the smallest width wins, then
            // the least recently used owner.
            if (frame - owner.lastFrame > 3L && !TintClientCache.isStyleInWorld(owner.key.style)
                    && (candidate == null
                    || slot.sprite.m_245424_().m_246492_() < candidate.sprite.m_245424_().m_246492_()
                    || (slot.sprite.m_245424_().m_246492_() == candidate.sprite.m_245424_().m_246492_()
                    && owner.lastFrame < candidate.owner.lastFrame))) {
                candidate = slot;
            }
        }
        if (candidate != null) {
            Entry old = candidate.owner;
            // Evicting an entry that was drawn in the world triggers a renderer call while
            // f_91073_ is non-null, because its sprite is about to be closed.
            if (old.worldUsed && Minecraft.m_91087_().f_91073_ != null) {
                Minecraft.m_91087_().f_91060_.m_109818_();
            }
            // The evicted entry leaves the map, so a later get recreates and re-queues it.
            ENTRIES.remove(old.key, old);
            close(old);
            candidate.owner = null;
        }
        return candidate;
    }

    private static void rerenderWaitingSections(Entry entry) {
        if (Minecraft.m_91087_().f_91073_ != null) {
            for (long packed : entry.sections) {
                // Turns section coordinates back into block coordinates; each section covers a
                // 16-block cube, hence the +15 bounds.
                int x = SectionPos.m_123213_(packed) << 4;
                int y = SectionPos.m_123225_(packed) << 4;
                int z = SectionPos.m_123230_(packed) << 4;
                Minecraft.m_91087_().f_91060_.m_109494_(x, y, z, x + 15, y + 15, z + 15);
            }
        }
        // Cleared even when no level exists, so old sections are not redrawn later.
        entry.sections.clear();
    }

    public static void clearGenerated() {
        // Bumping first makes any concurrent get or upload see a mismatch and discard its entry.
        generation++;
        for (Entry entry : ENTRIES.values()) close(entry);
        ENTRIES.clear();
        PENDING.clear();
        SLOTS.clear();
        warnedCapacity = false;
        // Until atlasLoaded runs again, get returns null and renderFrame only counts frames.
        atlas = null;
    }

    private static void close(Entry entry) {
        // The ticker and the sprite's contents are each closed and nulled, so a second close does
        // nothing.
        if (entry.ticker != null) {
            entry.ticker.close();
            entry.ticker = null;
        }
        if (entry.sprite != null) {
            entry.sprite.m_245424_().close();
            entry.sprite = null;
        }
    }
}
