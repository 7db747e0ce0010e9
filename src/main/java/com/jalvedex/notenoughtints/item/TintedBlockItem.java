/*
 * Lets a stack that carries tint data place the block it was made from, then records the tint on
 * each block that the placement produced. When the item is used on a block, the stored source
 * block and source stack are looked up and the stack count is copied onto the source stack. The
 * source block item then does the real placement. A 5×7×5 box around the placement position is
 * snapshotted before placement and compared afterwards, so placements that set more than one block
 * inside that box are all found. On the server, each found position gets tint data rebuilt for the
 * block actually there, while the tooltip and the stack limit come from the stored tint and source
 * stack.
 */
package com.jalvedex.notenoughtints.item;

import com.jalvedex.notenoughtints.client.item.TintedBlockItemExtensions;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.util.TintCompatibilityUtil;
import com.jalvedex.notenoughtints.util.TintDataUtil;
import com.jalvedex.notenoughtints.util.TintRenderPathUtil;
import com.jalvedex.notenoughtints.world.TintPlacementTransactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class TintedBlockItem extends Item {
    /**
     * Half-sizes of the scanned box: 2 gives x and z from -2 to +2 (5 wide) and 3 gives y from -3
     * to +3 (7 tall), so 175 positions are read both before and after each placement.
     */
    private static final int SCAN_RADIUS_XZ = 2;
    private static final int SCAN_RADIUS_Y = 3;

    public TintedBlockItem(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // All client-side behaviour for this item comes from one shared extension instance.
        consumer.accept(TintedBlockItemExtensions.INSTANCE);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        TintData tintData = TintDataUtil.getTintData(stack);

        if (tintData == null)
            return InteractionResult.FAIL;

        Level level = context.m_43725_();

        // An unregistered id becomes null, and the check below then rejects it.
        Block sourceBlock = BuiltInRegistries.f_256975_.m_6612_(tintData.sourceBlockId()).orElse(null);
        if (sourceBlock == null || !(sourceBlock.m_5456_() instanceof BlockItem sourceBlockItem))
            return InteractionResult.FAIL;

        ItemStack sourceStack = TintDataUtil.getSourceStack(stack);

        if (sourceStack.m_41619_())
            return InteractionResult.FAIL;

        // Preserve stack count through placement, since BlockItem#place shrinks this temporary stack.
        sourceStack.m_41764_(stack.m_41613_());

        // Rebuilds the hit with the source stack in place of this item, so the source block item
        // places its own block while keeping the player, hand, hit location, face, position and
        // inside flag.
        BlockPlaceContext placeContext = new BlockPlaceContext(level, context.m_43723_(), context.m_43724_(), sourceStack,
                new BlockHitResult(context.m_43720_(), context.m_43719_(), context.m_8083_(), context.m_43721_()));

        BlockPos scanOrigin = placeContext.m_8083_();
        // The snapshot must be taken before placement, because comparing against it afterwards is
        // the only way placed positions are found.
        Map<BlockPos, BlockState> beforeStates = captureNeighborhood(level, scanOrigin);

        InteractionResult result = sourceBlockItem.m_40576_(placeContext);
        if (!result.m_19077_())
            return result;

        // Copies the shrunk count back, so the tinted stack loses exactly what the placement
        // consumed; for example, 10 items and one placement leave 9.
        stack.m_41764_(sourceStack.m_41613_());

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            List<BlockPos> newlyPlacedPositions = detectNewlyPlacedSourcePositions(serverLevel, scanOrigin, sourceBlock,
                    sourceBlockItem, beforeStates);

            for (BlockPos tintedPos : newlyPlacedPositions) {
                BlockState current = serverLevel.m_8055_(tintedPos);
                Block actualBlock = current.m_60734_();

                // Tint is rebuilt for the block actually found, which can differ from the stored
                // source block when it matched through the source block item.
                TintData placedTint = tintForPlacedBlock(tintData, actualBlock);

                TintPlacementTransactions.place(serverLevel, tintedPos, current, placedTint);
            }
        }

        return result;
    }

    /**
     * Reads every position in the scan box. Positions compare by coordinates, so the lookups made
     * after placement find these entries.
     */
    private static Map<BlockPos, BlockState> captureNeighborhood(Level level, BlockPos origin) {
        Map<BlockPos, BlockState> snapshot = new HashMap<>();

        for (int dx = -SCAN_RADIUS_XZ; dx <= SCAN_RADIUS_XZ; dx++) {
            for (int dy = -SCAN_RADIUS_Y; dy <= SCAN_RADIUS_Y; dy++) {
                for (int dz = -SCAN_RADIUS_XZ; dz <= SCAN_RADIUS_XZ; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    snapshot.put(pos.m_7949_(), level.m_8055_(pos));
                }
            }
        }

        return snapshot;
    }

    /**
     * Scans the same box after placement and keeps positions whose state changed to a block that
     * matches the source block or its item. If nothing qualifies, the origin is returned when it
     * now holds a compatible block. Otherwise the list is empty and no tint is placed.
     */
    private static List<BlockPos> detectNewlyPlacedSourcePositions(
            ServerLevel level,
            BlockPos origin,
            Block sourceBlock,
            BlockItem sourceBlockItem,
            Map<BlockPos, BlockState> beforeStates
    ) {
        List<BlockPos> positions = new ArrayList<>();

        for (int dx = -SCAN_RADIUS_XZ; dx <= SCAN_RADIUS_XZ; dx++) {
            for (int dy = -SCAN_RADIUS_Y; dy <= SCAN_RADIUS_Y; dy++) {
                for (int dz = -SCAN_RADIUS_XZ; dz <= SCAN_RADIUS_XZ; dz++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);

                    BlockState before = beforeStates.get(pos);
                    BlockState after = level.m_8055_(pos);

                    // A position counts as newly placed when:
                    // 1. its state has changed
                    // 2. the changed block matches the source block
                    //    or comes from the source block item
                    // 3. the block is newly present, unless it is
                    //    the exact clicked block position

                    boolean stateChanged = before != null && !before.equals(after);

                    boolean compatiblePlacedBlock =
                            isCompatiblePlacedBlock(after.m_60734_(), sourceBlock, sourceBlockItem);

                    // The block type must differ from before, except at the origin, where a state
                    // change of the same block also counts. A neighbouring source block that only
                    // updated its state is therefore skipped, while the origin is kept.
                    boolean newBlockOrClickedPosition =
                            before != null &&
                                    (!before.m_60713_(after.m_60734_()) || pos.equals(origin));

                    if (stateChanged && newBlockOrClickedPosition && compatiblePlacedBlock) {
                        positions.add(pos.m_7949_());
                    }
                }
            }
        }

        if (positions.isEmpty()) {
            BlockState atOrigin = level.m_8055_(origin);

            if (isCompatiblePlacedBlock(atOrigin.m_60734_(), sourceBlock, sourceBlockItem)) {
                positions.add(origin.m_7949_());
            }
        }

        return positions;
    }

    /**
     * Returns true when a changed block position can be treated as the result of
     * placing the stored source block.
     */
    private static boolean isCompatiblePlacedBlock(Block block, Block sourceBlock, BlockItem sourceBlockItem) {
        // The item check also accepts a different block whose item is the source block item.
        return block == sourceBlock || block.m_5456_() == sourceBlockItem;
    }

    /**
     * This copies the colour, strength and blend settings from the stack and recomputes the block
     * id, decoration-only flag and placement family for the block actually placed. The data
     * version is the current one.
     */
    private static TintData tintForPlacedBlock(TintData base, Block actualBlock) {
        return new TintData(
                BuiltInRegistries.f_256975_.m_7981_(actualBlock),
                base.red(),
                base.green(),
                base.blue(),
                base.strength(),
                base.blendMode(),
                TintCompatibilityUtil.shouldFallbackToDecorationOnly(actualBlock),
                TintDataUtil.classifyPlacementFamily(actualBlock),
                TintData.CURRENT_DATA_VERSION
        );
    }

    /**
     * Tinted items stack as far as their source stack does; with no source stack the limit is 64.
     */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        ItemStack source = TintDataUtil.getSourceStack(stack);
        return source.m_41619_() ? 64 : source.m_41741_();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        TintData tintData = TintDataUtil.getTintData(stack);

        if (tintData == null) {
            tooltipComponents.add(Component.m_237113_("Unconfigured tinted block").m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }

        Block block = BuiltInRegistries.f_256975_.m_6612_(tintData.sourceBlockId()).orElse(null);
        if (block != null) {
            tooltipComponents.add(
                    Component.m_237113_("Source: ").m_7220_(block.m_49954_()).m_130940_(ChatFormatting.GRAY)
            );

            if (TintRenderPathUtil.usesBakedModelTintPath(block)) {
                tooltipComponents.add(
                        Component.m_237113_("World tint path: Baked Model").m_130940_(ChatFormatting.DARK_AQUA)
                );
            } else {
                tooltipComponents.add(
                        Component.m_237113_("World tint path: Animated / Special").m_130940_(ChatFormatting.GOLD)
                );
            }
        } else {
            tooltipComponents.add(
                    Component.m_237113_("Source: " + tintData.sourceBlockId()).m_130940_(ChatFormatting.GRAY)
            );
        }

        tooltipComponents.add(Component.m_237113_(
                "RGB: " + tintData.red() + ", " + tintData.green() + ", " + tintData.blue()
        ).m_130940_(ChatFormatting.GRAY));

        // Strength is multiplied by 100 and rounded; for example, 0.755 shows as 76%.
        tooltipComponents.add(Component.m_237113_(
                "Strength: " + Math.round(tintData.strength() * 100.0F) + "%"
        ).m_130940_(ChatFormatting.GRAY));

        tooltipComponents.add(Component.m_237113_(
                "Blend: " + prettifyMode(tintData.blendMode().m_7912_())
        ).m_130940_(ChatFormatting.GRAY));

        tooltipComponents.add(Component.m_237113_(
                "Family: " + prettifyMode(tintData.placementFamily().m_7912_())
        ).m_130940_(ChatFormatting.DARK_GRAY));

        tooltipComponents.add(Component.m_237113_(
                "Data v" + tintData.dataVersion()
        ).m_130940_(ChatFormatting.DARK_GRAY));

        if (tintData.decorationOnly())
            tooltipComponents.add(TintDataUtil.buildDecorationOnlyTooltipLine());

        tooltipComponents.add(Component.m_237113_("Places original block ID").m_130940_(ChatFormatting.DARK_AQUA));
    }

    /**
     * Turns an underscore-separated name into spaced words with a capital first letter, so
     * "soft_light" becomes "Soft Light"; the rest of each word is left as it is. Empty parts are
     * skipped, but the space test uses the part index, so "_a" gives " A" with a leading space.
     */
    private static String prettifyMode(String input) {
        String[] parts = input.split("_");
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.isEmpty())
                continue;

            if (i > 0)
                builder.append(' ');

            builder.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1)
                builder.append(part.substring(1));
        }

        return builder.toString();
    }
}
