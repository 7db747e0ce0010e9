// Stand-in for Minecraft 1.20.1's ModelManager; not the real code.
package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ModelManager {
    private final ResourceManager resources;
    private TextureAtlas blockAtlas;
    private Map<ResourceLocation, BakedModel> models = Map.of();
    private BakedModel missing;

    public ModelManager(ResourceManager resources) {
        this.resources = resources;
    }

    /** getAtlas */
    public TextureAtlas m_119428_(ResourceLocation location) {
        // Only the block atlas is held here, so any other atlas location gives null; the real
        // manager keeps several atlases and returns the matching one.
        return TextureAtlas.f_118259_.equals(location) ? blockAtlas : null;
    }

    /** getModel */
    public BakedModel m_119422_(ModelResourceLocation location) {
        return models.getOrDefault(location, missing);
    }

    public TextureAtlas stitchBlockAtlas() {
        blockAtlas = TextureAtlas.stitchBlocks(resources);
        missing = SimpleBakedModel.cube(blockAtlas.m_118316_(TextureAtlas.MISSING));
        return blockAtlas;
    }

    public Map<ResourceLocation, BakedModel> bakeModels() {
        Map<ResourceLocation, BakedModel> baked = new HashMap<>();
        for (Block block : BuiltInRegistries.f_256975_) {
            for (BlockState state : block.m_49965_().m_61056_()) {
                baked.put(new ModelResourceLocation(BuiltInRegistries.f_256975_.m_7981_(block), variant(state)), blockModel(state));
            }
        }
        for (Item item : BuiltInRegistries.f_257033_) {
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
            baked.put(new ModelResourceLocation(id, "inventory"), itemModel(id, item));
        }
        return baked;
    }

    public void install(Map<ResourceLocation, BakedModel> baked) {
        models = Map.copyOf(baked);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String variant(BlockState state) {
        return state.m_61148_().entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_(e.getValue()))
                .sorted().collect(Collectors.joining(","));
    }

    private BakedModel blockModel(BlockState state) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
        JsonObject blockState = json(id, "blockstates/");
        // Multipart blockstate files are not read here, unlike the real model loader, so such
        // blocks fall through to the cube or empty model below.
        JsonObject variants = blockState == null ? null : blockState.getAsJsonObject("variants");
        if (variants != null) {
            String variant = variant(state);
            // An array of weighted variants is not read as one here and fails in getAsJsonObject,
            // while the real loader picks among the weighted entries.
            String key = variants.has(variant) ? variant : variants.keySet().iterator().next();
            return model(new ResourceLocation(variants.getAsJsonObject(key).get("model").getAsString()), new JsonObject());
        }
        return state.m_60799_() == RenderShape.MODEL
                ? SimpleBakedModel.cube(blockAtlas.m_118316_(new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_())))
                : SimpleBakedModel.empty(false);
    }

    private BakedModel itemModel(ResourceLocation id, Item item) {
        ResourceLocation modelId = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        if (json(modelId, "models/") != null) return model(modelId, new JsonObject());
        if (!(item instanceof BlockItem blockItem)) return SimpleBakedModel.generated(blockAtlas.m_118316_(modelId));
        BlockState state = blockItem.m_40614_().m_49966_();
        return state.m_60799_() == RenderShape.ENTITYBLOCK_ANIMATED ? SimpleBakedModel.empty(true) : blockModel(state);
    }

    /** Follows the parent chain; a child's textures win over its parent's. */
    private BakedModel model(ResourceLocation modelId, JsonObject textures) {
        String name = modelId.m_135815_();
        if (name.equals("builtin/entity")) return SimpleBakedModel.empty(true);
        if (name.equals("item/generated") || name.equals("item/handheld")) return SimpleBakedModel.generated(sprite(textures, "layer0"));
        JsonObject json = json(modelId, "models/");
        if (json != null && json.has("textures")) {
            json.getAsJsonObject("textures").entrySet().forEach(entry -> {
                if (!textures.has(entry.getKey())) textures.add(entry.getKey(), entry.getValue());
            });
        }
        // Elements are ignored here: every resolved model becomes a full cube textured by its all
        // entry, and texture references starting with # are not followed, while the real baker
        // builds the model's own elements.
        return json != null && json.has("parent")
                ? model(new ResourceLocation(json.get("parent").getAsString()), textures)
                : SimpleBakedModel.cube(sprite(textures, "all"));
    }

    private TextureAtlasSprite sprite(JsonObject textures, String key) {
        return blockAtlas.m_118316_(textures.has(key) ? new ResourceLocation(textures.get(key).getAsString()) : TextureAtlas.MISSING);
    }

    /** The JSON file folder/id.json, or null if there is none. */
    private JsonObject json(ResourceLocation id, String folder) {
        Resource resource = resources.m_213713_(new ResourceLocation(id.m_135827_(), folder + id.m_135815_() + ".json")).orElse(null);
        if (resource == null) return null;
        try (InputStream stream = resource.m_215507_()) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
