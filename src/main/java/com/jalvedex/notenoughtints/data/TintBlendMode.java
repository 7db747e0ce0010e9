/*
 * Names the six blend modes with their serialized names; TintStyle stores a mode by ordinal, so
 * the sprite cache's mode 4 is REPLACE_STYLIZED, and reordering constants changes what stored
 * ordinals mean. Every mode is selectable, and the index helpers clamp or default bad input.
 */
package com.jalvedex.notenoughtints.data;

import net.minecraft.util.StringRepresentable;

public enum TintBlendMode implements StringRepresentable {
    ACCURATE_RECOLOR("accurate_recolor"),
    MULTIPLY("multiply"),
    OVERLAY("overlay"),
    ADDITIVE_SOFT("additive_soft"),
    REPLACE_STYLIZED("replace_stylized"),
    STYLIZED_RECOLOR("stylized_recolor");

    private final String serializedName;
    /**
     * Holds every constant in declaration order, so a selectable index equals the ordinal.
     */
    private static final TintBlendMode[] SELECTABLE_MODES = values();

    TintBlendMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String m_7912_() {
        return serializedName;
    }

    public boolean isSelectableInUi() {
        return true;
    }

    public static TintBlendMode[] selectableModes() {
        // Returns a copy so callers cannot change the shared array.
        return SELECTABLE_MODES.clone();
    }

    public static int selectableCount() {
        return SELECTABLE_MODES.length;
    }

    public static TintBlendMode fromSelectableIndex(int index) {
        // Clamps out-of-range input; e.g. -3 gives ACCURATE_RECOLOR and 99 gives STYLIZED_RECOLOR.
        int safeIndex = Math.max(0, Math.min(SELECTABLE_MODES.length - 1, index));
        return SELECTABLE_MODES[safeIndex];
    }

    public static int toSelectableIndex(TintBlendMode mode) {
        // Null and unmatched modes both map to index 0.
        if (mode == null) {
            return 0;
        }

        for (int i = 0; i < SELECTABLE_MODES.length; i++) {
            if (SELECTABLE_MODES[i] == mode) {
                return i;
            }
        }

        return 0;
    }

    public static TintBlendMode remapLegacy(TintBlendMode mode) {
        return mode == null ? ACCURATE_RECOLOR : mode;
    }

    public static TintBlendMode byOrdinal(int ordinal) {
        TintBlendMode[] values = values();
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }

}
