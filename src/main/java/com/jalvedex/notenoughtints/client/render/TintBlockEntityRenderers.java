/*
 * Decorates the registered block-entity renderers so that a block entity at a position with a
 * matching cached tint draws through tinting buffers. install finds the dispatcher's renderer map
 * by reflection, builds a new map with each renderer wrapped, and stores it back into the same
 * field. If anything fails, it logs a warning and the original renderers stay in use.
 */
package com.jalvedex.notenoughtints.client.render;

import com.jalvedex.notenoughtints.NotEnoughTints;
import com.jalvedex.notenoughtints.client.TintClientCache;
import com.jalvedex.notenoughtints.data.TintData;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public final class TintBlockEntityRenderers {
    private TintBlockEntityRenderers() {}

    public static void install() {
        BlockEntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_167982_();
        try {
            for (Field field : BlockEntityRenderDispatcher.class.getDeclaredFields()) {
                // The field is found by its shape rather than by its name: the first non-empty Map
                // whose entries all pair a BlockEntityType with a BlockEntityRenderer is taken.
                if (!Map.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                Object value = field.get(dispatcher);
                // An empty map is skipped because its key and value types cannot be checked.
                if (!(value instanceof Map<?, ?> old) || old.isEmpty()) continue;
                boolean rendererMap = old.entrySet().stream().allMatch(e -> e.getKey() instanceof BlockEntityType<?> && e.getValue() instanceof BlockEntityRenderer<?>);
                if (!rendererMap) continue;
                Map<BlockEntityType<?>, BlockEntityRenderer<?>> wrapped = new HashMap<>();
                old.forEach((type, renderer) -> wrapped.put((BlockEntityType<?>) type, wrapRenderer((BlockEntityRenderer<?>) renderer)));
                // Only the first matching field is replaced, and the method returns right after.
                field.set(dispatcher, wrapped);
                NotEnoughTints.LOGGER.info("Tint rendering: decorated {} block-entity renderers", wrapped.size());
                return;
            }
            NotEnoughTints.LOGGER.warn("No populated block-entity renderer map was found. Normal block tints remain available.");
        } catch (ReflectiveOperationException | RuntimeException exception) {
            NotEnoughTints.LOGGER.warn("Could not install animated-block tint rendering; retaining original renderers", exception);
        }
    }

    private static <T extends BlockEntity> BlockEntityRenderer<T> wrapRenderer(BlockEntityRenderer<T> renderer) {
        // A renderer that is already wrapped is kept as it is, so running install twice does not
        // nest one wrapper inside another.
        return renderer instanceof Wrapper<?> ? renderer : new Wrapper<>(renderer);
    }

    private static final class Wrapper<T extends BlockEntity> implements BlockEntityRenderer<T> {
        private final BlockEntityRenderer<T> original;

        Wrapper(BlockEntityRenderer<T> original) {
            this.original = original;
        }

        @Override
        public void m_6922_(T entity, float partialTick, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
            MultiBufferSource toUse = buffers;
            // Tinting applies only when m_58898_ is true and the entity's level is the client's
            // f_91073_; every other entity draws with the original buffers.
            if (entity.m_58898_() && entity.m_58904_() == Minecraft.m_91087_().f_91073_) {
                TintData tint = TintClientCache.get(entity.m_58899_());
                // The cached tint must name the same block id as the entity's block, so a tint
                // left at a position that now holds a different block is ignored.
                if (tint != null && tint.sourceBlockId().equals(BuiltInRegistries.f_256975_.m_7981_(entity.m_58900_().m_60734_()))) {
                    toUse = TintRenderTypes.wrap(buffers, tint);
                }
            }
            original.m_6922_(entity, partialTick, poses, toUse, light, overlay);
        }

        /**
         * The remaining methods delegate unchanged, so the wrapper gives the same answers as the
         * original renderer.
         */
        @Override
        public boolean m_5932_(T entity) {
            return original.m_5932_(entity);
        }

        @Override
        public int m_142163_() {
            return original.m_142163_();
        }

        @Override
        public boolean m_142756_(T entity, Vec3 camera) {
            return original.m_142756_(entity, camera);
        }
    }
}
