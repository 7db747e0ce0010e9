/*
 * Turns TintData into render decisions: the source block state for item rendering, an accent
 * colour for each blend mode, overlay scales and fallback proxy states for each placement family,
 * and whether the proxy is used. Null tint data always maps to defaults: the f_50016_ state, the
 * accent 0xFF8FA4FF, the FALLBACK family and the proxy path.
 */
package com.jalvedex.notenoughtints.util;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class TintRenderUtil {
    private TintRenderUtil() {
    }

    public static BlockState getSourceStateForItemRender(TintData tintData) {
        if (tintData == null) {
            return Blocks.f_50016_.m_49966_();
        }

        // An id missing from the registry falls back to Blocks.f_50016_ instead of failing.
        Block block = BuiltInRegistries.f_256975_.m_6612_(tintData.sourceBlockId()).orElse(Blocks.f_50016_);
        // The placed state is the block's own m_49966_ state, so each copy writes back a value the
        // state already has.
        return TintCompatibilityUtil.deriveSourceRenderState(block, block.m_49966_());
    }

    public static boolean shouldRenderSourceBase(TintData tintData) {
        return tintData != null;
    }

    public static boolean shouldRenderWorldOverlay(TintData tintData) {
        return false;
    }

    public static int getPreviewAccentColor(TintData tintData) {
        if (tintData == null) {
            return 0xFF8FA4FF;
        }

        // Legacy modes are remapped first, so the switch needs only the current modes.
        TintBlendMode mode = TintBlendMode.remapLegacy(tintData.blendMode());
        return switch (mode) {
            case ACCURATE_RECOLOR -> 0xFF7BFFB2;
            case MULTIPLY -> 0xFF7E8FB8;
            case OVERLAY -> 0xFF66D9FF;
            case ADDITIVE_SOFT -> 0xFFFFD36A;
            case REPLACE_STYLIZED -> 0xFFFF8FE3;
            case STYLIZED_RECOLOR -> 0xFFC18BFF;
        };
    }

    public static float getPrimaryOverlayScale(TintData tintData) {
        // Partial shapes get slightly smaller overlays. FULL_CUBE and FALLBACK keep a scale of
        // 1.0.
        return switch (getPlacementFamily(tintData)) {
            case SLAB -> 0.97f;
            case STAIRS -> 0.98f;
            case FENCE, WALL, CROSS -> 0.95f;
            default -> 1.0f;
        };
    }

    public static float getSecondaryOverlayScale(TintData tintData) {
        return switch (getPlacementFamily(tintData)) {
            case SLAB -> 0.985f;
            case STAIRS -> 0.99f;
            case FENCE, WALL, CROSS -> 0.975f;
            default -> 1.0f;
        };
    }

    public static BlockState getFallbackProxyState(TintData tintData) {
        return switch (getPlacementFamily(tintData)) {
            case SLAB -> Blocks.f_50404_.m_49966_();
            case STAIRS -> Blocks.f_50635_.m_49966_();
            case FENCE -> Blocks.f_50132_.m_49966_();
            case WALL -> Blocks.f_50274_.m_49966_();
            case CROSS -> Blocks.f_50746_.m_49966_();
            default -> Blocks.f_50069_.m_49966_();
        };
    }

    /**
     * Both overlay-state methods return the f_50016_ state whatever the tint data is.
     */
    public static BlockState getPrimaryOverlayState(TintData tintData) {
        return Blocks.f_50016_.m_49966_();
    }

    public static BlockState getSecondaryOverlayState(TintData tintData) {
        return Blocks.f_50016_.m_49966_();
    }

    public static TintPlacementFamily getPlacementFamily(TintData tintData) {
        if (tintData == null) {
            return TintPlacementFamily.FALLBACK;
        }
        return tintData.placementFamily();
    }

    /**
     * The proxy is used for null data, decoration-only tints, and tints whose family is FALLBACK,
     * which includes stacks stored without a family.
     */
    public static boolean shouldUseFallbackProxyForItem(TintData tintData) {
        if (tintData == null) {
            return true;
        }

        if (tintData.decorationOnly()) {
            return true;
        }

        return switch (tintData.placementFamily()) {
            case FALLBACK -> true;
            default -> false;
        };
    }
}
