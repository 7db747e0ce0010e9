// Stand-in for Minecraft 1.20.1's BakedModel with Forge's IForgeBakedModel defaults; not the real code.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public interface BakedModel {
    /** getQuads */
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random);

    /** isCustomRenderer */
    boolean m_7521_();

    /** getOverrides */
    ItemOverrides m_7343_();

    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random, ModelData data, RenderType renderType) {
        return m_213637_(state, side, random);
    }

    default ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData data) {
        return data;
    }

    default List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) {
        return List.of(this);
    }

    default BakedModel applyTransform(ItemDisplayContext context, PoseStack poses, boolean leftHand) {
        // Returns the model without touching the pose stack, while Forge's default first applies
        // the model's item transform for the display context.
        return this;
    }

    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
        return List.of(RenderType.m_110446_(TextureAtlas.f_118259_));
    }
}
