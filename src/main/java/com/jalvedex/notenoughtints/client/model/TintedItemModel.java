/*
 * Wraps a baked item model so that each quad it yields is recolored from one TintData, using the
 * stack's own item color as the quad's source color. Both quad-fetch paths go through color.
 * getRenderPasses and applyTransform return further TintedItemModel wrappers around their results,
 * so the tint carries over to every pass and display transform.
 */
package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.data.TintData;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

public final class TintedItemModel extends BakedModelWrapper<BakedModel> {
    private final ItemStack source;
    private final TintData tint;

    public TintedItemModel(BakedModel original, ItemStack source, TintData tint) {
        super(original);
        this.source = source;
        this.tint = tint;
    }

    private List<BakedQuad> color(List<BakedQuad> quads) {
        // An empty list or a non-positive strength returns the input list itself and skips the
        // copy.
        if (quads.isEmpty() || tint.strength() <= 0.0F) return quads;
        List<BakedQuad> output = new ArrayList<>(quads.size());
        for (BakedQuad quad : quads) {
            // Only quads for which m_111304_ is true take the item color for index m_111305_; the
            // rest start from white 0xffffff.
            int sourceColor = quad.m_111304_()
                ? Minecraft.m_91087_().getItemColors().m_92676_(source, quad.m_111305_())
                : 0xffffff;
            output.add(TintQuadUtil.recolorQuad(quad, tint, sourceColor, null));
        }
        return output;
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource random) {
        return color(originalModel.m_213637_(state, side, random));
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource random, ModelData data, @Nullable RenderType type) {
        return color(originalModel.getQuads(state, side, random, data, type));
    }

    @Override
    public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) {
        List<BakedModel> output = new ArrayList<>();
        // Passes are requested for the stored source stack, not the stack argument, and each pass
        // is wrapped with the same stack and tint.
        for (BakedModel pass : originalModel.getRenderPasses(source, fabulous)) output.add(new TintedItemModel(pass, source, tint));
        return output;
    }

    @Override
    public BakedModel applyTransform(ItemDisplayContext context, PoseStack poses, boolean leftHand) {
        BakedModel transformed = originalModel.applyTransform(context, poses, leftHand);
        // When the transform returns the wrapped model itself, this wrapper is reused instead of
        // allocating a new one.
        return transformed == originalModel ? this : new TintedItemModel(transformed, source, tint);
    }
}
