/*
 * Maps a block to one of two render paths using TintCompatibilityUtil.canUseSourceModelVisual:
 * BAKED_MODEL when that returns true, otherwise SPECIAL_RENDER. A null block therefore always gets
 * SPECIAL_RENDER.
 */
package com.jalvedex.notenoughtints.util;

import net.minecraft.world.level.block.Block;

public final class TintRenderPathUtil {
    private TintRenderPathUtil() {
    }

    public enum Path {
        BAKED_MODEL,
        SPECIAL_RENDER
    }

    public static Path classify(Block block) {
        return TintCompatibilityUtil.canUseSourceModelVisual(block) ? Path.BAKED_MODEL : Path.SPECIAL_RENDER;
    }

    public static boolean usesBakedModelTintPath(Block block) {
        return classify(block) == Path.BAKED_MODEL;
    }

    public static boolean usesSpecialRenderPath(Block block) {
        return classify(block) == Path.SPECIAL_RENDER;
    }
}
