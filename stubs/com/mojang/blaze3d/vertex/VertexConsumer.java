// Stand-in for Minecraft 1.20.1's VertexConsumer; not the real code.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

public interface VertexConsumer {
    void m_85987_(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, int light, int overlay);

    void putPart(String part, PoseStack.Pose pose, int light, int overlay);
}
