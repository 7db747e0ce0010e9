/*
 * Lists the placement shapes with their serialized names; byOrdinal clamps out-of-range input, so
 * 12 gives FALLBACK and -1 gives FULL_CUBE.
 */
package com.jalvedex.notenoughtints.data;

import net.minecraft.util.StringRepresentable;

public enum TintPlacementFamily implements StringRepresentable {
    FULL_CUBE("full_cube"),
    SLAB("slab"),
    STAIRS("stairs"),
    FENCE("fence"),
    WALL("wall"),
    CROSS("cross"),
    FALLBACK("fallback");

    private final String serializedName;

    TintPlacementFamily(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String m_7912_() {
        return serializedName;
    }

    public static TintPlacementFamily byOrdinal(int ordinal) {
        TintPlacementFamily[] values = values();
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
