// Stand-in for Minecraft 1.20.1's MultiBufferSource; not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /**
     * Unlike Minecraft's BufferSource, which fills vertex buffers and draws them on endBatch, this
     * stub only records each requested type and each write in lists.
     */
    class BufferSource implements MultiBufferSource {
        public record Put(RenderType type, BakedQuad quad, String part, float red, float green, float blue, int light, int overlay) {}

        private final List<RenderType> requested = new ArrayList<>();
        private final List<Put> puts = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            requested.add(type);
            return new VertexConsumer() {
                @Override
                public void m_85987_(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, int light, int overlay) {
                    puts.add(new Put(type, quad, null, red, green, blue, light, overlay));
                }

                @Override
                public void putPart(String part, PoseStack.Pose pose, int light, int overlay) {
                    puts.add(new Put(type, null, part, 1.0F, 1.0F, 1.0F, light, overlay));
                }
            };
        }

        public List<RenderType> requested() {
            return requested;
        }

        public List<Put> puts() {
            return puts;
        }
    }
}
