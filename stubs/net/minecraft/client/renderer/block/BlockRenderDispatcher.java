// Stand-in for Minecraft 1.20.1's BlockRenderDispatcher; not the real code.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    private final ModelManager models;
    private final BlockColors blockColors;

    public BlockRenderDispatcher(ModelManager models, BlockColors blockColors) {
        this.models = models;
        this.blockColors = blockColors;
    }

    /** getBlockModel */
    public BakedModel m_110910_(BlockState state) {
        return models.m_119422_(new ModelResourceLocation(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()), ModelManager.variant(state)));
    }

    /** Stand-in: puts the block's quads and returns them. */
    public List<BakedQuad> renderInLevel(BlockAndTintGetter level, BlockPos pos, PoseStack poses, MultiBufferSource buffers) {
        BlockState state = level.m_8055_(pos);
        BakedModel model = m_110910_(state);
        ModelData data = model.getModelData(level, pos, state, ModelData.EMPTY);
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110451_());
        List<BakedQuad> put = new ArrayList<>();
        for (Direction side : Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, null)) {
            for (BakedQuad quad : model.getQuads(state, side, RandomSource.m_216327_(), data, RenderType.m_110451_())) {
                int color = quad.m_111304_() ? blockColors.m_92577_(state, level, pos, quad.m_111305_()) : -1;
                // Light is fixed at full brightness and every quad goes to the solid buffer,
                // whatever the model's render types; Minecraft's block renderer works out light
                // and ambient occlusion per face.
                buffer.m_85987_(poses.m_85850_(), quad, (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 0xF000F0, 10 << 16);
                put.add(quad);
            }
        }
        return put;
    }
}
