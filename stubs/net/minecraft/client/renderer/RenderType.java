// Stand-in for Minecraft 1.20.1's RenderType; not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final RenderType SOLID = composite("solid", DefaultVertexFormat.f_85811_, 2097152, "rendertype_solid", TextureAtlas.f_118259_, false);
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT = new ConcurrentHashMap<>();

    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
    }

    /** solid */
    public static RenderType m_110451_() {
        return SOLID;
    }

    /** entityCutout */
    public static RenderType m_110446_(ResourceLocation texture) {
        return ENTITY_CUTOUT.computeIfAbsent(texture,
                t -> composite("entity_cutout", DefaultVertexFormat.f_85812_, 256, "rendertype_entity_cutout", t, true));
    }

    /** format */
    public VertexFormat m_110508_() {
        return format;
    }

    /** mode */
    public VertexFormat.Mode m_173186_() {
        return mode;
    }

    /** bufferSize */
    public int m_110507_() {
        return bufferSize;
    }

    /** affectsCrumbling */
    public boolean m_110405_() {
        return affectsCrumbling;
    }

    /** outline */
    public Optional<RenderType> m_7280_() {
        // Always empty in this stub, while Minecraft's entityCutout has an outline type.
        return Optional.empty();
    }

    /** isOutline */
    public boolean m_5492_() {
        return false;
    }

    private static RenderType composite(String name, VertexFormat format, int bufferSize, String shader,
                                        ResourceLocation texture, boolean overlay) {
        String states = "shader[" + shader + "], texture[" + texture + "], transparency[no_transparency], lightmap[true], overlay[" + overlay + "]";
        // Setup only clears the shader and disables blending, and sortOnUpload is dropped;
        // Minecraft's composite types also bind the texture, lightmap and overlay named in the
        // string.
        return new RenderType(name, format, VertexFormat.Mode.QUADS, bufferSize, true, false, () -> {
            RenderSystem.setShader(() -> null);
            RenderSystem.disableBlend();
        }, () -> {}) {
            @Override
            public String toString() {
                return "RenderType[" + name + ":CompositeState[[" + states + "]]]";
            }
        };
    }
}
