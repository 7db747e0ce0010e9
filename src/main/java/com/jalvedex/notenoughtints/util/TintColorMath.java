/*
 * Recolours packed colours on the CPU: pixels are ABGR ints with red in the low byte and alpha in
 * the top byte, while targets are 0xRRGGBB ints. recolor first computes a fully blended colour for
 * the chosen blend-mode ordinal, then mixes it linearly with the original colour by a clamped
 * strength. multiplyRgb is a plain integer multiply of each channel. Both methods keep the pixel's
 * alpha byte unchanged.
 */
package com.jalvedex.notenoughtints.util;

public final class TintColorMath {
    private TintColorMath() {
    }

    /**
     * NaN and infinities become 0, which turns the tint off. Finite values are clamped to 0..1, so
     * 1.7 becomes 1.0 and -0.2 becomes 0.0.
     */
    public static float strength(float strength) {
        return Float.isFinite(strength) ? Math.max(0.0f, Math.min(1.0f, strength)) : 0.0f;
    }

    public static int recolor(int abgr, int targetRgb, float strength, int blendModeOrdinal) {
        strength = strength(strength);
        // A zero strength would make every channel mix back to its original value, so the pixel is
        // returned as it is.
        if (strength == 0.0f) {
            return abgr;
        }
        int alpha = abgr & 0xff000000;
        // With ordinal 4 at full strength the result is exactly the target colour, so the byte
        // order is swapped directly without float rounding: 0x112233 becomes 0x332211 under the
        // alpha byte.
        if (blendModeOrdinal == 4 && strength == 1.0f) {
            return alpha
                    | ((targetRgb & 0xff) << 16)
                    | (targetRgb & 0xff00)
                    | ((targetRgb >>> 16) & 0xff);
        }
        float r = (abgr & 0xff) / 255.0f;
        float g = ((abgr >>> 8) & 0xff) / 255.0f;
        float b = ((abgr >>> 16) & 0xff) / 255.0f;
        float tr = ((targetRgb >>> 16) & 0xff) / 255.0f;
        float tg = ((targetRgb >>> 8) & 0xff) / 255.0f;
        float tb = (targetRgb & 0xff) / 255.0f;
        float nr;
        float ng;
        float nb;
        // Cases 1 to 5 are multiply, overlay, a quarter-strength additive lift, replace, and
        // target times a square-root luma factor between 0.55 and 1.1. Any other ordinal,
        // including 0, uses target times a luma factor between 0.80 and 1.0.
        switch (blendModeOrdinal) {
            case 1 -> {
                nr = r * tr;
                ng = g * tg;
                nb = b * tb;
            }
            case 2 -> {
                nr = overlay(r, tr);
                ng = overlay(g, tg);
                nb = overlay(b, tb);
            }
            case 3 -> {
                nr = Math.min(1.0f, r + tr * 0.25f);
                ng = Math.min(1.0f, g + tg * 0.25f);
                nb = Math.min(1.0f, b + tb * 0.25f);
            }
            case 4 -> {
                nr = tr;
                ng = tg;
                nb = tb;
            }
            case 5 -> {
                float detail = 0.55f + 0.55f * (float) Math.sqrt(luma(r, g, b));
                nr = Math.min(1.0f, tr * detail);
                ng = Math.min(1.0f, tg * detail);
                nb = Math.min(1.0f, tb * detail);
            }
            default -> {
                float detail = 0.80f + 0.20f * luma(r, g, b);
                nr = tr * detail;
                ng = tg * detail;
                nb = tb * detail;
            }
        }
        // Linear mix by strength: with r = 0.2, nr = 0.8 and strength 0.5 the channel becomes 0.5,
        // which channel() stores as round(127.5) = 128.
        return alpha
                | channel(r + (nr - r) * strength)
                | (channel(g + (ng - g) * strength) << 8)
                | (channel(b + (nb - b) * strength) << 16);
    }

    /**
     * Returns the pixel unchanged for a white multiplier. Adding 127 before dividing by 255 rounds
     * to the nearest value: 200 * 128 = 25600, plus 127 is 25727, divided by 255 is 100.
     */
    public static int multiplyRgb(int abgr, int rgb) {
        if ((rgb & 0x00ffffff) == 0x00ffffff) {
            return abgr;
        }
        int r = (((abgr & 0xff) * ((rgb >>> 16) & 0xff)) + 127) / 255;
        int g = ((((abgr >>> 8) & 0xff) * ((rgb >>> 8) & 0xff)) + 127) / 255;
        int b = ((((abgr >>> 16) & 0xff) * (rgb & 0xff)) + 127) / 255;
        return (abgr & 0xff000000) | r | (g << 8) | (b << 16);
    }

    private static int channel(float value) {
        // Clamps to 0..255 so that values outside 0..1, such as overlay results, cannot spill into
        // the neighbouring byte.
        return Math.max(0, Math.min(255, Math.round(value * 255.0f)));
    }

    private static float luma(float r, float g, float b) {
        return 0.2126f * r + 0.7152f * g + 0.0722f * b;
    }

    private static float overlay(float source, float target) {
        return source < 0.5f
                ? 2.0f * source * target
                : 1.0f - 2.0f * (1.0f - source) * (1.0f - target);
    }
}
