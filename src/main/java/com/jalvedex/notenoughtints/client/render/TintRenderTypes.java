/*
 * Swaps the render types that a buffer source hands out for tinted copies that draw with a tint
 * shader. wrap puts a TintBuffers around a source, and each type requested through it goes through
 * colored, which caches one ColoredRenderType per original type and TintStyle. That type's setup
 * runs the original setup, fills the tint uniforms and then installs entityShader or blockShader.
 */
package com.jalvedex.notenoughtints.client.render;

import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintStyle;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;

public final class TintRenderTypes {
    private record Key(RenderType original, TintStyle tint) {}

    /**
     * While the matching shader field is null, colored leaves types of that format unchanged.
     */
    public static ShaderInstance entityShader;
    public static ShaderInstance blockShader;
    private static final Map<Key, RenderType> TYPES = new ConcurrentHashMap<>();

    private TintRenderTypes() {}

    public static MultiBufferSource wrap(MultiBufferSource original, TintData tint) {
        // A source that is already a TintBuffers is returned as it is, so tints never nest; a zero
        // or negative strength needs no wrapping.
        if (tint.strength() <= 0.0F || original instanceof TintBuffers) return original;
        return new TintBuffers(original, TintStyle.of(tint));
    }

    private record TintBuffers(MultiBufferSource original, TintStyle tint) implements MultiBufferSource {
        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return original.m_6299_(colored(type, tint));
        }
    }

    private static RenderType colored(RenderType type, TintStyle style) {
        if (type instanceof ColoredRenderType) return type;
        boolean entity = type.m_110508_().equals(DefaultVertexFormat.f_85812_);
        boolean block = type.m_110508_().equals(DefaultVertexFormat.f_85811_);
        // Only the two vertex formats checked above are tinted, and only when the shader for that
        // format is present; all other types pass through.
        if ((!entity && !block) || (entity ? entityShader : blockShader) == null) return type;
        // The cache is bounded by clearing it whole once it holds more than 4096 entries; entries
        // are rebuilt on demand afterwards.
        if (TYPES.size() > 4096) TYPES.clear();
        return TYPES.computeIfAbsent(new Key(type, style), k -> new ColoredRenderType(type, style, entity));
    }

    public static void clearCache() {
        TYPES.clear();
    }

    private static final class ColoredRenderType extends RenderType {
        private final RenderType original;

        ColoredRenderType(RenderType original, TintStyle style, boolean entity) {
            // The name carries the style's hash in hex, the sixth argument is true only for QUADS
            // mode, and clearing is left to the original's m_110188_.
            super("notenoughtints_" + Integer.toHexString(style.hashCode()),
                original.m_110508_(),
                original.m_173186_(),
                original.m_110507_(),
                original.m_110405_(),
                original.m_173186_() == VertexFormat.Mode.QUADS,
                () -> TintRenderTypes.setup(original, style, entity),
                original::m_110188_);
            this.original = original;
        }

        @Override
        public Optional<RenderType> m_7280_() {
            return original.m_7280_();
        }

        @Override
        public boolean m_5492_() {
            return original.m_5492_();
        }
    }

    private static void setup(RenderType original, TintStyle style, boolean entity) {
        // The original setup runs first, so the RenderSystem.setShader call at the end decides the
        // shader.
        original.m_110185_();
        ShaderInstance shader = entity ? entityShader : blockShader;
        if (shader == null) return;
        // Flags come from the original's lowercased text form, so diffuse lighting is on only for
        // entity types that use a lightmap and are neither emissive nor eyes.
        String states = original.toString().toLowerCase(Locale.ROOT);
        boolean lightmap = states.contains("lightmap[true]");
        boolean overlay = entity && states.contains("overlay[true]");
        boolean diffuse = entity && lightmap && !states.contains("emissive") && !states.contains("eyes");

        Uniform target = shader.m_173348_("TintTarget");
        if (target != null) {
            // Each channel is scaled to 0..1, so rgb 0xff8000 gives (1.0, 0.502, 0.0).
            target.m_5889_((style.rgb() >>> 16 & 0xff) / 255.0F,
                (style.rgb() >>> 8 & 0xff) / 255.0F,
                (style.rgb() & 0xff) / 255.0F);
        }
        set(shader, "TintStrength", style.strength());
        Uniform mode = shader.m_173348_("TintMode");
        if (mode != null) mode.m_142617_(style.mode());
        set(shader, "TintAlphaCutoff", states.contains("cutout") ? 0.1F : 0.001F);
        set(shader, "TintUseLightmap", lightmap ? 1.0F : 0.0F);
        set(shader, "TintUseOverlay", overlay ? 1.0F : 0.0F);
        set(shader, "TintDiffuseLighting", diffuse ? 1.0F : 0.0F);
        RenderSystem.setShader(() -> shader);
    }

    private static void set(ShaderInstance shader, String name, float value) {
        Uniform uniform = shader.m_173348_(name);
        // Uniforms the shader lacks are skipped, so a shader may declare only some of them.
        if (uniform != null) uniform.m_5985_(value);
    }

}
