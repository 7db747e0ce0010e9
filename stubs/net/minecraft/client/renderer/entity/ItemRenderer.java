// Stand-in for Minecraft 1.20.1's ItemRenderer; not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.model.data.ModelData;

public class ItemRenderer {
    private final ModelManager models;
    private final ItemColors itemColors;
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(ModelManager models, ItemColors itemColors, BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.models = models;
        this.itemColors = itemColors;
        this.blockEntityRenderer = blockEntityRenderer;
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }

    /** getModel */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Level, entity and seed are ignored and the model's overrides are never resolved, unlike
        // Minecraft, which applies ItemOverrides here.
        return models.m_119422_(new ModelResourceLocation(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()), "inventory"));
    }

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poses,
                          MultiBufferSource buffers, Level level, int seed) {
        m_115143_(stack, context, false, poses, buffers, light, overlay, m_174264_(stack, level, null, seed));
    }

    /** render */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poses,
                          MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        poses.m_85836_();
        model = model.applyTransform(context, poses, leftHand);
        poses.m_252880_(-0.5F, -0.5F, -0.5F);
        if (model.m_7521_()) {
            IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, context, poses, buffers, light, overlay);
        } else {
            for (BakedModel pass : model.getRenderPasses(stack, true)) {
                for (RenderType type : pass.getRenderTypes(stack, true)) {
                    VertexConsumer buffer = buffers.m_6299_(type);
                    for (Direction side : Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, null)) {
                        // No foil or glint buffer is used for enchanted stacks, unlike Minecraft's
                        // item renderer.
                        for (BakedQuad quad : pass.getQuads(null, side, RandomSource.m_216327_(), ModelData.EMPTY, type)) {
                            int color = quad.m_111304_() ? itemColors.m_92676_(stack, quad.m_111305_()) : -1;
                            buffer.m_85987_(poses.m_85850_(), quad, (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, light, overlay);
                        }
                    }
                }
            }
        }
        poses.m_85849_();
    }
}
