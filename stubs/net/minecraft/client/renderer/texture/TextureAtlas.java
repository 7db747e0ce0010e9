// Stand-in for Minecraft 1.20.1's TextureAtlas; not the real code.
package net.minecraft.client.renderer.texture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntBinaryOperator;

import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;

public class TextureAtlas {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation MISSING = new ResourceLocation("minecraft", "missingno");
    /**
     * Atlas pixels are kept in this static map in memory, while Minecraft uploads them to an
     * OpenGL texture.
     */
    private static final Map<ResourceLocation, NativeImage> UPLOADED = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();
    private NativeImage pixels;
    private final int id = NEXT_ID.getAndIncrement();

    private TextureAtlas(ResourceLocation location) {
        this.location = location;
    }

    /** getId */
    public int m_117963_() {
        return id;
    }

    public ResourceLocation m_118330_() {
        return location;
    }

    /** getSprite */
    public TextureAtlasSprite m_118316_(ResourceLocation id) {
        return sprites.getOrDefault(id, sprites.get(MISSING));
    }

    public NativeImage pixels() {
        return pixels;
    }

    static NativeImage pixelsOf(ResourceLocation atlas) {
        return UPLOADED.get(atlas);
    }

    /** The "single" sources of atlases/blocks.json, and a made-up texture per vanilla block. */
    public static TextureAtlas stitchBlocks(ResourceManager resources) {
        List<SpriteContents> all = new ArrayList<>();
        all.add(generated(MISSING, (x, y) -> x < 8 ^ y < 8 ? 0xFFF800F8 : 0xFF000000));
        Set<ResourceLocation> ids = new HashSet<>();
        for (Resource file : resources.m_213829_(new ResourceLocation("minecraft", "atlases/blocks.json"))) {
            try (InputStream stream = file.m_215507_()) {
                for (JsonElement source : JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("sources")) {
                    JsonObject entry = source.getAsJsonObject();
                    if (!entry.get("type").getAsString().equals("single")) continue;
                    ResourceLocation id = new ResourceLocation(entry.get("resource").getAsString());
                    if (ids.add(id)) load(resources, id, all);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (ResourceLocation block : BuiltInRegistries.f_256975_.m_6566_()) {
            ResourceLocation id = new ResourceLocation(block.m_135827_(), "block/" + block.m_135815_());
            int hash = id.toString().hashCode();
            if (block.m_135827_().equals("minecraft") && ids.add(id)) all.add(generated(id, (x, y) -> 0xFF000000 | hash ^ (x * 3 + y * 5) * 0x030303));
        }
        TextureAtlas atlas = new TextureAtlas(f_118259_);
        atlas.stitch(all);
        return atlas;
    }

    private static void load(ResourceManager resources, ResourceLocation id, List<SpriteContents> all) {
        ResourceLocation file = new ResourceLocation(id.m_135827_(), "textures/" + id.m_135815_() + ".png");
        Resource resource = resources.m_213713_(file).orElse(null);
        try (InputStream stream = resource.m_215507_()) {
            NativeImage image = NativeImage.m_85058_(stream);
            AnimationMetadataSection animation = resource.m_215509_().m_214059_(AnimationMetadataSection.f_119011_).orElse(AnimationMetadataSection.f_119012_);
            all.add(new SpriteContents(id, animation.m_245821_(image.m_84982_(), image.m_85084_()), image, animation));
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Using missing texture, unable to load {}", file, e);
        }
    }

    private static SpriteContents generated(ResourceLocation id, IntBinaryOperator color) {
        NativeImage image = new NativeImage(16, 16, false);
        for (int i = 0; i < 256; i++) image.m_84988_(i % 16, i / 16, color.applyAsInt(i % 16, i / 16));
        return new SpriteContents(id, new FrameSize(16, 16), image, AnimationMetadataSection.f_119012_);
    }

    private void stitch(List<SpriteContents> all) {
        all.sort(Comparator.comparingInt(SpriteContents::m_245330_).thenComparingInt(SpriteContents::m_246492_).reversed());
        // Sprites are shelf-packed into a square that doubles from 16 until they fit; Minecraft's
        // Stitcher also respects the maximum texture size and aligns sprites for mipmaps.
        int size = 16;
        int[][] places;
        while ((places = pack(all, size)) == null) size *= 2;
        pixels = new NativeImage(size, size, false);
        UPLOADED.put(location, pixels);
        for (int i = 0; i < all.size(); i++) {
            TextureAtlasSprite sprite = new TextureAtlasSprite(location, all.get(i), size, size, places[i][0], places[i][1]);
            sprites.put(all.get(i).m_246162_(), sprite);
            // Only the first frame is written and no tickers are kept to animate the atlas, unlike
            // Minecraft's TextureAtlas.
            sprite.m_118416_();
        }
    }

    /** Shelf packing; null if it does not fit. */
    private static int[][] pack(List<SpriteContents> sorted, int size) {
        int[][] places = new int[sorted.size()][];
        int x = 0;
        int y = 0;
        int shelf = 0;
        for (int i = 0; i < sorted.size(); i++) {
            int width = sorted.get(i).m_246492_();
            if (x + width > size) {
                x = 0;
                y += shelf;
                shelf = 0;
            }
            if (width > size || y + sorted.get(i).m_245330_() > size) return null;
            places[i] = new int[] {x, y};
            x += width;
            shelf = Math.max(shelf, sorted.get(i).m_245330_());
        }
        return places;
    }
}
