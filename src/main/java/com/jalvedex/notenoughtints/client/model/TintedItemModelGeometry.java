/*
 * Unbaked geometry for the tinted item model. It holds a vanilla BlockModel parsed from the same
 * JSON, bakes that model normally, and wraps the result in TintedItemBaseBakedModel together with
 * the sprite of its layer0 material. resolveParents forwards the parent lookup to the inner
 * BlockModel, so that model's parent chain is resolved through the loader's own model getter
 * before baking.
 */
package com.jalvedex.notenoughtints.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

public final class TintedItemModelGeometry implements IUnbakedGeometry<TintedItemModelGeometry> {
    private final BlockModel base;

    public TintedItemModelGeometry(BlockModel base) {
        this.base = base;
    }

    @Override
    public BakedModel bake(IGeometryBakingContext context,
                           ModelBaker baker,
                           Function<Material, TextureAtlasSprite> spriteGetter,
                           ModelState modelState,
                           ItemOverrides overrides) {
        // The inner model is passed as its own owner, and whether it uses block light comes from
        // context.useBlockLight().
        BakedModel bakedBase = this.base.bake(baker, this.base, spriteGetter, modelState, context.useBlockLight());
        // The particle sprite is read from the layer0 material, so the item JSON is expected to
        // define a layer0 texture.
        TextureAtlasSprite particle = spriteGetter.apply(context.getMaterial("layer0"));
        return new TintedItemBaseBakedModel(bakedBase, particle);
    }

    @Override
    public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter, IGeometryBakingContext context) {
        this.base.resolveParents(modelGetter);
    }
}
