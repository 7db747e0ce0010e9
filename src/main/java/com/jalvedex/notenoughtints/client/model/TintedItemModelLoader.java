/*
 * Turns any model JSON that names this loader into a TintedItemModelGeometry by parsing the same
 * object again as a plain BlockModel. One shared INSTANCE serves every model, identified by the ID
 * notenoughtints:tinted_item.
 */
package com.jalvedex.notenoughtints.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;

public final class TintedItemModelLoader implements IGeometryLoader<TintedItemModelGeometry> {
    public static final TintedItemModelLoader INSTANCE = new TintedItemModelLoader();
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("notenoughtints", "tinted_item");

    private TintedItemModelLoader() {
    }

    @Override
    public TintedItemModelGeometry read(JsonObject jsonObject, JsonDeserializationContext context) throws JsonParseException {
        // The loader key is removed first, so the BlockModel deserializer reads the remaining
        // fields as an ordinary model instead of seeing this loader again. This changes the
        // JsonObject that the caller passed in.
        jsonObject.remove("loader");
        BlockModel base = context.deserialize(jsonObject, BlockModel.class);
        return new TintedItemModelGeometry(base);
    }
}
