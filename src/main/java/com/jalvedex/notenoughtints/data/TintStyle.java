/*
 * Normalizes a tint so that inputs that render alike compare equal when used inside the sprite
 * cache's keys.
 */
package com.jalvedex.notenoughtints.data;

import com.jalvedex.notenoughtints.util.TintColorMath;

/** Canonical render identity. */
public record TintStyle(int rgb, float strength, int mode) {
    /**
     * rgb keeps its low 24 bits, strength passes through TintColorMath.strength, and mode is
     * clamped to 0–5, so 9 becomes 5.
     */
    public TintStyle {
        rgb &= 0xFFFFFF;
        strength = TintColorMath.strength(strength);
        mode = Math.max(0, Math.min(TintBlendMode.values().length - 1, mode));
    }

    public static TintStyle of(TintData data) {
        return new TintStyle((data.red() << 16) | (data.green() << 8) | data.blue(),
                data.strength(), data.blendMode().ordinal());
    }
}
