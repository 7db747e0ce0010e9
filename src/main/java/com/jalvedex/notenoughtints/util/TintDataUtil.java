/*
 * Reads and writes tint settings as NBT on item stacks, under two root keys. createTintedStack and
 * setTintData write a TintData compound, and getTintData reads it back, re-clamping every value
 * and filling defaults for missing keys. setSourceStack and getSourceStack store and recover the
 * original block stack, which is checked against the tint's source block. classifyPlacementFamily
 * chooses a shape family from the block's class, falling back to its registry path.
 */
package com.jalvedex.notenoughtints.util;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;
import com.jalvedex.notenoughtints.registry.NetItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.WallBlock;

public final class TintDataUtil {
    /**
     * Holds the TintData compound. SOURCE_KEY holds a saved copy of the source item stack.
     */
    private static final String ROOT_KEY = "NotEnoughTintsTint";
    private static final String SOURCE_KEY = "NotEnoughTintsSource";

    private TintDataUtil() {
    }

    /**
     * Colour components are clamped, strength is limited to 0-1 and the blend mode remapped before
     * storing; the data version is written as the current one.
     */
    public static ItemStack createTintedStack(
        Block sourceBlock,
        int red,
        int green,
        int blue,
        float strength,
        TintBlendMode blendMode,
        boolean decorationOnly
    ) {
        // Always creates a TINTED_BLOCK_ITEM stack regardless of the source block. The block only
        // goes into the stored id and the placement family.
        ItemStack stack = new ItemStack(NetItems.TINTED_BLOCK_ITEM.get());
        setTintData(stack, new TintData(
                BuiltInRegistries.f_256975_.m_7981_(sourceBlock),
                TintingTableLogic.clampColor(red),
                TintingTableLogic.clampColor(green),
                TintingTableLogic.clampColor(blue),
                TintColorMath.strength(strength),
                TintBlendMode.remapLegacy(blendMode),
                decorationOnly,
                classifyPlacementFamily(sourceBlock),
                TintData.CURRENT_DATA_VERSION
        ));
        return stack;
    }

    /**
     * Values are normalised again on write, so a TintData built elsewhere with out-of-range
     * colours or a legacy blend mode is still stored in range. Any earlier tag under ROOT_KEY is
     * replaced.
     */
    public static void setTintData(ItemStack stack, TintData data) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("SourceBlock", data.sourceBlockId().toString());
        tag.m_128405_("Red", TintingTableLogic.clampColor(data.red()));
        tag.m_128405_("Green", TintingTableLogic.clampColor(data.green()));
        tag.m_128405_("Blue", TintingTableLogic.clampColor(data.blue()));
        tag.m_128350_("Strength", TintColorMath.strength(data.strength()));
        tag.m_128405_("BlendModeOrdinal", TintBlendMode.remapLegacy(data.blendMode()).ordinal());
        tag.m_128379_("DecorationOnly", data.decorationOnly());
        // Enums are stored by ordinal, so reordering TintBlendMode or TintPlacementFamily changes
        // how existing stacks decode.
        tag.m_128405_("PlacementFamilyOrdinal", data.placementFamily().ordinal());
        tag.m_128405_("DataVersion", data.dataVersion());
        stack.m_41784_().m_128365_(ROOT_KEY, tag);
    }

    public static void setSourceStack(ItemStack tinted, ItemStack source) {
        // Works on a copy with count 1, so the caller's stack keeps its count and the stored stack
        // always describes a single item.
        ItemStack copy = source.m_41777_();
        copy.m_41764_(1);
        tinted.m_41784_().m_128365_(SOURCE_KEY, copy.m_41739_(new CompoundTag()));
    }

    public static ItemStack getSourceStack(ItemStack tinted) {
        CompoundTag tag = tinted.m_41783_();
        if (tag != null && tag.m_128425_(SOURCE_KEY, 10)) {
            ItemStack source = ItemStack.m_41712_(tag.m_128469_(SOURCE_KEY));
            // The source stack is returned only if a saved stack exists, holds a BlockItem, and
            // that item's block id equals the tint's source id.
            TintData tint = getTintData(tinted);
            // The stored source stack is only trusted when it still matches the tint's source block.
            if (!source.m_41619_()
                && source.m_41720_() instanceof BlockItem blockItem
                && tint != null
                && tint.sourceBlockId().equals(BuiltInRegistries.f_256975_.m_7981_(blockItem.m_40614_()))) {
                source.m_41764_(1);
                return source;
            }
        }

        // Otherwise a fresh stack of the registered source block is built. The result is empty
        // when there is no tint data or the id is not in the registry.
        TintData data = getTintData(tinted);
        if (data == null) {
            return ItemStack.f_41583_;
        }

        Block block = BuiltInRegistries.f_256975_.m_6612_(data.sourceBlockId()).orElse(null);
        if (block == null) {
            return ItemStack.f_41583_;
        }

        return new ItemStack(block);
    }

    public static boolean hasTintData(ItemStack stack) {
        return getTintData(stack) != null;
    }

    public static TintData getTintData(ItemStack stack) {
        // Null, empty or tagless stacks give null rather than throwing, which is what hasTintData
        // relies on.
        if (stack == null || stack.m_41619_() || !stack.m_41782_()) {
            return null;
        }

        CompoundTag root = stack.m_41783_();
        if (root == null || !root.m_128425_(ROOT_KEY, 10)) {
            return null;
        }

        CompoundTag tag = root.m_128469_(ROOT_KEY);
        ResourceLocation sourceId = ResourceLocation.m_135820_(tag.m_128461_("SourceBlock"));
        // A null or unregistered source id makes the whole tint unreadable, so callers see the
        // stack as untinted.
        if (sourceId == null || !BuiltInRegistries.f_256975_.m_7804_(sourceId)) {
            return null;
        }

        return new TintData(
                sourceId,
                TintingTableLogic.clampColor(tag.m_128451_("Red")),
                TintingTableLogic.clampColor(tag.m_128451_("Green")),
                TintingTableLogic.clampColor(tag.m_128451_("Blue")),
                TintColorMath.strength(tag.m_128457_("Strength")),
                TintBlendMode.byOrdinal(tag.m_128451_("BlendModeOrdinal")),
                tag.m_128471_("DecorationOnly"),
                TintPlacementFamily.byOrdinal(tag.m_128441_("PlacementFamilyOrdinal")
                        ? tag.m_128451_("PlacementFamilyOrdinal")
                        : TintPlacementFamily.FALLBACK.ordinal()),
                tag.m_128441_("DataVersion") ? tag.m_128451_("DataVersion") : 1
        );
    }

    public static Component buildDecorationOnlyTooltipLine() {
        // Returns a fixed gold literal line, not a translated one.
        return Component.m_237113_("Animated / special renderer tint")
                .m_130940_(ChatFormatting.GOLD);
    }

    public static TintPlacementFamily classifyPlacementFamily(Block block) {
        if (block == null) {
            return TintPlacementFamily.FALLBACK;
        }

        // Class checks run first because they are exact. The registry path is consulted only for
        // blocks that match none of these classes.
        if (block instanceof SlabBlock) {
            return TintPlacementFamily.SLAB;
        }
        if (block instanceof StairBlock) {
            return TintPlacementFamily.STAIRS;
        }
        if (block instanceof WallBlock) {
            return TintPlacementFamily.WALL;
        }
        // Fences, glass panes and iron bars all extend CrossCollisionBlock.
        if (block instanceof CrossCollisionBlock) {
            return TintPlacementFamily.FENCE;
        }
        if (block instanceof FlowerBlock || block instanceof TallFlowerBlock) {
            return TintPlacementFamily.CROSS;
        }

        // Fall back to guessing the family from the registry path.
        ResourceLocation key = BuiltInRegistries.f_256975_.m_7981_(block);
        String path = key == null ? "" : key.m_135815_();
        // Substrings are tested in order and the first match wins, so a path containing both
        // "slab" and "wall" yields SLAB. Any path containing "grass" or "roots" is classed as
        // CROSS.
        if (path.contains("slab")) {
            return TintPlacementFamily.SLAB;
        }
        if (path.contains("stairs")) {
            return TintPlacementFamily.STAIRS;
        }
        if (path.contains("wall")) {
            return TintPlacementFamily.WALL;
        }
        if (path.contains("fence")) {
            return TintPlacementFamily.FENCE;
        }
        if (path.contains("cross")
                || path.contains("flower")
                || path.contains("grass")
                || path.contains("fern")
                || path.contains("sapling")
                || path.contains("bush")
                || path.contains("mushroom")
                || path.contains("roots")) {
            return TintPlacementFamily.CROSS;
        }

        // A block that matches nothing becomes FULL_CUBE, while a null block becomes FALLBACK.
        return TintPlacementFamily.FULL_CUBE;
    }
}
