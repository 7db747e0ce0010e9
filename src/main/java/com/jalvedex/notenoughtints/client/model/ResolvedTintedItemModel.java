/*
 * Presents a source block or item model as a standalone item model whose quads are recolored with
 * one TintData. Ambient occlusion, block light and render types come from the source model, while
 * the particle sprite, GUI depth, overrides and render passes are fixed here. getQuads fetches the
 * source quads for the requested side and render type and maps each one through
 * TintQuadUtil.recolorQuad, building a fresh list on every call. TintedItemOverrides.resolve
 * creates instances per stack, supplying the source model, the stack's tint data and the particle
 * sprite.
 */
package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.data.TintData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.IDynamicBakedModel;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

public final class ResolvedTintedItemModel implements IDynamicBakedModel {
    private final BakedModel sourceModel;
    private final TintData tintData;
    private final TextureAtlasSprite particle;

    public ResolvedTintedItemModel(BakedModel sourceModel, TintData tintData, TextureAtlasSprite particle) {
        this.sourceModel = sourceModel;
        this.tintData = tintData;
        this.particle = particle;
    }

    @Override
    public boolean useAmbientOcclusion() {
        return sourceModel.useAmbientOcclusion();
    }

    @Override
    public boolean isGui3d() {
        // This returns true whatever the source model reports.
        return true;
    }

    @Override
    public boolean usesBlockLight() {
        return sourceModel.usesBlockLight();
    }

    @Override
    public boolean isCustomRenderer() {
        return false;
    }

    @Override
    public TextureAtlasSprite getParticleIcon() {
        return particle;
    }

    @Override
    public ItemOverrides getOverrides() {
        // Empty overrides end resolution here, because this model is already the result of
        // TintedItemOverrides.resolve and must not be resolved again.
        return ItemOverrides.EMPTY;
    }

    @Override
    public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) {
        // A single pass that uses this model, so the recolored quads from getQuads are drawn
        // instead of the source model's own passes.
        return List.of(this);
    }

    @Override
    public List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
        return sourceModel.getRenderTypes(stack, fabulous);
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state,
                                    @Nullable Direction side,
                                    RandomSource rand,
                                    ModelData extraData,
                                    @Nullable RenderType renderType) {
        // ModelData.EMPTY is passed instead of extraData, so the source model never receives data
        // that was meant for this wrapper.
        List<BakedQuad> sourceQuads = sourceModel.getQuads(state, side, rand, ModelData.EMPTY, renderType);
        // An empty source list is returned as it is, which skips the allocation and the recolor
        // loop.
        if (sourceQuads.isEmpty()) {
            return sourceQuads;
        }

        // Quads stay one-to-one with the source in count and order. For example, three source
        // quads give three recolored quads in the same positions.
        List<BakedQuad> recolored = new ArrayList<>(sourceQuads.size());
        for (BakedQuad quad : sourceQuads) {
            recolored.add(TintQuadUtil.recolorQuad(quad, tintData));
        }
        return recolored;
    }
}
