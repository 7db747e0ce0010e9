/*
 * Holds the static rules for a tinting table. They decide which stacks may be tinted or untinted,
 * build a tinted result from a source block item and the chosen colour, strength and blend mode,
 * and clamp and map those inputs to modes and labels. createTintedResult checks the block with
 * isBlacklistedSourceBlock, resolves the mode through indexToBlendMode and
 * resolveRecommendedBlendMode, clamps each value and hands them to TintDataUtil.
 * createUntintedResult reverses this by returning the source stack stored on the result. The class
 * keeps no state.
 */
package com.jalvedex.notenoughtints.util;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.item.TintedBlockItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public final class TintingTableLogic {
    private TintingTableLogic() {
    }

    /**
     * Default table settings: channels lie in the 0–255 range that clampColor enforces, and the
     * strength percent lies within the 0–100 range of clampStrengthPercent.
     */
    public static final int DEFAULT_RED = 80;
    public static final int DEFAULT_GREEN = 180;
    public static final int DEFAULT_BLUE = 255;
    public static final int DEFAULT_STRENGTH_PERCENT = 100;
    public static final TintBlendMode DEFAULT_BLEND_MODE = TintBlendMode.ACCURATE_RECOLOR;

    /**
     * Rejects a stack when m_41619_() is true. Otherwise it accepts only a BlockItem that is not a
     * TintedBlockItem, so a tinted item cannot be tinted again, and whose block passes
     * isBlacklistedSourceBlock.
     */
    public static boolean isValidTintSource(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        if (stack.m_41720_() instanceof BlockItem blockItem) {
            if (stack.m_41720_() instanceof TintedBlockItem) {
                return false;
            }

            Block sourceBlock = blockItem.m_40614_();
            return !isBlacklistedSourceBlock(sourceBlock);
        }

        return false;
    }

    /**
     * An input counts as tinted only if its item is a TintedBlockItem and TintDataUtil also finds
     * tint data on the stack; a TintedBlockItem without data is refused.
     */
    public static boolean isTintedInput(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        if (!(stack.m_41720_() instanceof TintedBlockItem)) {
            return false;
        }

        return TintDataUtil.hasTintData(stack);
    }

    public static boolean isWaterBucket(ItemStack stack) {
        return stack.m_150930_(Items.f_42447_);
    }

    /**
     * Returns ItemStack.f_41583_ when the source is not a BlockItem or its block is blacklisted.
     * Each channel is clamped on its own, so (-5, 300, 128) becomes (0, 255, 128). Strength is
     * clamped to 0–100 and then divided by 100, so 150 becomes 1.0f and 40 becomes 0.4f.
     */
    public static ItemStack createTintedResult(
            ItemStack sourceStack,
            int red,
            int green,
            int blue,
            int strengthPercent,
            int blendModeIndex
    ) {
        if (sourceStack.m_41720_() instanceof BlockItem blockItem) {
            Block sourceBlock = blockItem.m_40614_();

            if (isBlacklistedSourceBlock(sourceBlock)) {
                return ItemStack.f_41583_;
            }

            // Decided from the block alone, before colour or mode are looked at, and stored on the
            // result.
            boolean decorationOnly = TintCompatibilityUtil.shouldFallbackToDecorationOnly(sourceBlock);
            TintBlendMode requestedMode = indexToBlendMode(blendModeIndex);
            // Every new tinted stack gets its mode after this step, so the stored mode has already
            // passed through TintBlendMode.remapLegacy.
            TintBlendMode resolvedMode = resolveRecommendedBlendMode(
                    sourceBlock,
                    red,
                    green,
                    blue,
                    requestedMode
            );

            ItemStack result = TintDataUtil.createTintedStack(
                    sourceBlock,
                    clampColor(red),
                    clampColor(green),
                    clampColor(blue),
                    clampStrengthPercent(strengthPercent) / 100.0f,
                    resolvedMode,
                    decorationOnly
            );

            // Attaching the original stack here is what lets createUntintedResult hand it back
            // later.
            TintDataUtil.setSourceStack(result, sourceStack);
            return result;
        }

        return ItemStack.f_41583_;
    }

    /**
     * Gives back the stored source stack only if the stack is a tinted input, its tint data is
     * present, and that data's source block id still resolves in the block registry. Any failed
     * check yields ItemStack.f_41583_.
     */
    public static ItemStack createUntintedResult(ItemStack tintedStack) {
        if (!isTintedInput(tintedStack)) {
            return ItemStack.f_41583_;
        }

        TintData tintData = TintDataUtil.getTintData(tintedStack);
        if (tintData == null) {
            return ItemStack.f_41583_;
        }

        Block sourceBlock = BuiltInRegistries.f_256975_.m_6612_(tintData.sourceBlockId()).orElse(null);
        if (sourceBlock == null) {
            return ItemStack.f_41583_;
        }

        return TintDataUtil.getSourceStack(tintedStack);
    }

    /**
     * A null block is blacklisted, and so is any block whose m_49966_() state reports true for
     * m_60795_().
     */
    public static boolean isBlacklistedSourceBlock(Block block) {
        return block == null || block.m_49966_().m_60795_();
    }

    public static int clampColor(int value) {
        return Math.max(0, Math.min(255, value));
    }

    public static int clampStrengthPercent(int value) {
        return Math.max(0, Math.min(100, value));
    }

    /**
     * Bounds an index to 0..selectableCount()-1. If selectableCount() were 6, then 9 would become
     * 5 and -2 would become 0.
     */
    public static int clampBlendModeIndex(int value) {
        int max = TintBlendMode.selectableCount() - 1;
        return Math.max(0, Math.min(max, value));
    }

    public static int blendModeToIndex(TintBlendMode blendMode) {
        return TintBlendMode.toSelectableIndex(blendMode);
    }

    public static TintBlendMode indexToBlendMode(int index) {
        return TintBlendMode.fromSelectableIndex(index);
    }

    /**
     * Maps the mode that indexToBlendMode picks for the index to a short label for display.
     */
    public static String getBlendModeDisplayName(int index) {
        return switch (indexToBlendMode(index)) {
            case ACCURATE_RECOLOR -> "Accurate";
            case MULTIPLY -> "Multiply";
            case OVERLAY -> "Overlay";
            case ADDITIVE_SOFT -> "Add Soft";
            case REPLACE_STYLIZED -> "Replace";
            case STYLIZED_RECOLOR -> "Stylized";
        };
    }

    public static TintBlendMode resolveRecommendedBlendMode(Block sourceBlock, int red, int green, int blue, TintBlendMode requested) {
        return TintBlendMode.remapLegacy(requested);
    }
}
