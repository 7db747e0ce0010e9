// Stand-in for Minecraft 1.20.1's BlockEntityRenderer; not the real code.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** render */
    void m_6922_(T blockEntity, float partialTick, PoseStack poses, MultiBufferSource buffers, int light, int overlay);

    /** shouldRenderOffScreen */
    default boolean m_5932_(T blockEntity) {
        return false;
    }

    /** getViewDistance */
    default int m_142163_() {
        return 64;
    }

    /** shouldRender */
    default boolean m_142756_(T blockEntity, Vec3 camera) {
        BlockPos pos = blockEntity.m_58899_();
        return Math.hypot(Math.hypot(pos.m_123341_() + 0.5 - camera.f_82479_, pos.m_123342_() + 0.5 - camera.f_82480_),
                pos.m_123343_() + 0.5 - camera.f_82481_) < m_142163_();
    }
}
