// Stand-in for Minecraft 1.20.1's BlockEntityRenderDispatcher; not the real code.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of(BlockEntityType.f_58918_,
            (BlockEntityRenderer<BlockEntity>) (chest, partialTick, poses, buffers, light, overlay) -> buffers
                    .m_6299_(RenderType.m_110446_(new ResourceLocation("textures/atlas/chest.png"))).putPart("chest", poses.m_85850_(), light, overlay));

    /** render: full bright, no overlay */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poses, MultiBufferSource buffers) {
        // Only the chest type has a renderer here, so other block entities draw nothing, and the
        // light is fixed instead of being read from the level as in Minecraft.
        BlockEntityRenderer<E> renderer = (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
        if (renderer != null) renderer.m_6922_(blockEntity, partialTick, poses, buffers, 0xF000F0, 10 << 16);
    }
}
