package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.client.TintClientAccess;
import com.jalvedex.notenoughtints.data.TintData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps a block-state model: at a tinted position the model data carries the tint and its render
 * context, and the quads come back recoloured; elsewhere the original quads come back.
 */
public final class SameIdTintedBlockModel extends BakedModelWrapper<BakedModel> {
    public SameIdTintedBlockModel(BakedModel original) {
        super(original);
    }

    @Override
    public ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData data) {
        // The wrapped model's own data is the base, so whatever it needs still reaches its
        // getQuads.
        ModelData base = originalModel.getModelData(level, pos, state, data);
        TintData tint = TintClientAccess.getTint(pos);
        // The cached tint must name the block now at the position, so a stale tint never colours
        // a block that replaced the tinted one.
        if (tint == null || !tint.sourceBlockId().equals(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()))) return base;
        // The render context travels with the tint, so getQuads can ask for the block colour at
        // this position.
        return base.derive()
                .with(NetModelProperties.TINT_DATA, tint)
                .with(NetModelProperties.TINT_CONTEXT, new TintRenderContext(level, pos.m_7949_(), state))
                .build();
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource random, ModelData data, @Nullable RenderType renderType) {
        List<BakedQuad> quads = originalModel.getQuads(state, side, random, data, renderType);
        TintData tint = data.get(NetModelProperties.TINT_DATA);
        // With no tint or no quads, the list comes back as it is, not copied.
        if (tint == null || quads.isEmpty()) return quads;
        TintRenderContext context = data.get(NetModelProperties.TINT_CONTEXT);
        // Without a context the position is null, and the sprite cache gets no world position.
        BlockPos pos = context == null ? null : context.pos();
        // There is one recoloured quad for each original, in the same order.
        List<BakedQuad> output = new ArrayList<>(quads.size());
        for (BakedQuad quad : quads) {
            // Tinted quads start from the block colour at the position; the others from white.
            int sourceColor = quad.m_111304_() && context != null ? context.sourceColor(quad.m_111305_()) : 0xffffff;
            output.add(TintQuadUtil.recolorQuad(quad, tint, sourceColor, pos));
        }
        return output;
    }
}
