/*
 * Holds one block's tint settings; TintStyle.of packs red, green and blue as 8-bit channels, so it
 * expects each within 0 to 255.
 */
package com.jalvedex.notenoughtints.data;

import net.minecraft.resources.ResourceLocation;

public record TintData(ResourceLocation sourceBlockId,
                       int red,
                       int green,
                       int blue,
                       float strength,
                       TintBlendMode blendMode,
                       boolean decorationOnly,
                       TintPlacementFamily placementFamily,
                       int dataVersion) {
    public static final int CURRENT_DATA_VERSION = 3;
}
