/*
 * Loads a shader like its parent class but keeps the GL blend setting that was active before the
 * shader is applied.
 */
package com.jalvedex.notenoughtints.client.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

import org.lwjgl.opengl.GL11;

public final class TintShaderInstance extends ShaderInstance {
    public TintShaderInstance(ResourceProvider resources, ResourceLocation name,
                              VertexFormat format) throws IOException {
        super(resources, name, format);
    }

    /*
     * Keeps the GL blend state that was active before the shader was applied.
     */
    @Override
    public void m_173363_() {
        // Blending is read from GL before the parent call and reapplied after it, switched on or
        // off to match whatever the parent call changed.
        boolean blended = GL11.glIsEnabled(GL11.GL_BLEND);
        super.m_173363_();
        if (blended) RenderSystem.enableBlend();
        else RenderSystem.disableBlend();
    }
}
