package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.client.texture.TintSpriteCache;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintStyle;
import com.jalvedex.notenoughtints.util.TintColorMath;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.Nullable;

/**
 * Recolours baked quads: onto a recoloured sprite from TintSpriteCache when one is ready, else by
 * their vertex colours. Vertices are DefaultVertexFormat.BLOCK, 8 ints each: x, y, z, colour (ABGR),
 * u, v, light, normal.
 */
public final class TintQuadUtil {
    /**
     * These are int offsets within one vertex: COLOR, U and V are the slots at 3, 4 and 5.
     */
    private static final int VERTEX_SIZE = 8;
    private static final int COLOR = 3;
    private static final int U = 4;
    private static final int V = 5;

    private TintQuadUtil() {}

    public static BakedQuad recolorQuad(BakedQuad quad, TintData tint, int sourceColor, @Nullable BlockPos worldPos) {
        TintStyle style = TintStyle.of(tint);
        TextureAtlasSprite sprite = TintSpriteCache.get(quad.m_173410_(), style, sourceColor, worldPos);
        // The quad's own sprite back means nothing changes, for example at zero strength.
        if (sprite == quad.m_173410_()) return quad;
        // The vertex data is cloned so the wrapped model's quad keeps its original colours and
        // UVs.
        int[] vertices = quad.m_111303_().clone();
        if (sprite != null) {
            TextureAtlasSprite old = quad.m_173410_();
            // The loop only visits whole 8-int vertices, so any shorter tail is left alone.
            for (int at = 0; at + VERTEX_SIZE <= vertices.length; at += VERTEX_SIZE) {
                // Each UV keeps its place within the sprite: the same fraction of the old sprite's
                // span, laid over the new one.
                float u = Float.intBitsToFloat(vertices[at + U]);
                float v = Float.intBitsToFloat(vertices[at + V]);
                // Worked example: old u span 0.25..0.5 with u = 0.3125 gives fraction 0.25. Over a
                // new span of 0.5..0.75, that becomes 0.5625.
                vertices[at + U] = Float.floatToRawIntBits(sprite.m_118409_()
                        + (u - old.m_118409_()) / (old.m_118410_() - old.m_118409_()) * (sprite.m_118410_() - sprite.m_118409_()));
                vertices[at + V] = Float.floatToRawIntBits(sprite.m_118411_()
                        + (v - old.m_118411_()) / (old.m_118412_() - old.m_118411_()) * (sprite.m_118412_() - sprite.m_118411_()));
            }
            // Tint index -1: the source colour is already in the pixels.
            return new BakedQuad(vertices, -1, quad.m_111306_(), sprite, quad.m_111307_());
        }
        // No sprite ready: the vertex-tint fallback, each vertex colour multiplied by the source
        // colour and recoloured like a pixel (both are ABGR).
        for (int at = 0; at + VERTEX_SIZE <= vertices.length; at += VERTEX_SIZE) {
            int color = TintColorMath.multiplyRgb(vertices[at + COLOR], sourceColor);
            vertices[at + COLOR] = TintColorMath.recolor(color, style.rgb(), style.strength(), style.mode());
        }
        return new BakedQuad(vertices, -1, quad.m_111306_(), quad.m_173410_(), quad.m_111307_());
    }
}
