/*
 * Decides whether a source block can be shown through its own model, and maps a placed block's
 * state onto the source block's state for rendering. The fallback check treats null, a render
 * shape other than RenderShape.MODEL, and chest or ender-chest blocks as decoration-only.
 * canUseSourceModelVisual and isExactRecolorCandidate both return its negation.
 * deriveSourceRenderState starts from sourceBlock.m_49966_(), copies each listed property that
 * both states have, converts a Direction property to the source's horizontal or axis form, and
 * finally copies wall connection values.
 */
package com.jalvedex.notenoughtints.util;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public final class TintCompatibilityUtil {
    private TintCompatibilityUtil() {
    }

    /**
     * A null block counts as decoration-only, so callers that negate this result never try to use
     * a model for it.
     */
    public static boolean shouldFallbackToDecorationOnly(Block sourceBlock) {
        if (sourceBlock == null) {
            return true;
        }

        BlockState state = sourceBlock.m_49966_();
        RenderShape renderShape = state.m_60799_();
        if (renderShape != RenderShape.MODEL) {
            return true;
        }

        // Chest and ender-chest blocks are forced to decoration-only even when their render shape
        // check passes.
        return (sourceBlock instanceof ChestBlock) || (sourceBlock instanceof EnderChestBlock);
    }

    public static boolean canUseSourceModelVisual(Block sourceBlock) {
        return !shouldFallbackToDecorationOnly(sourceBlock);
    }

    public static boolean isExactRecolorCandidate(Block sourceBlock) {
        return canUseSourceModelVisual(sourceBlock);
    }

    /**
     * Every copy and conversion below returns a new state value and never changes placedState. A
     * property that placedState lacks leaves the m_49966_ default in place.
     */
    public static BlockState deriveSourceRenderState(Block sourceBlock, BlockState placedState) {
        BlockState sourceState = sourceBlock.m_49966_();

        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61372_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61374_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61364_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61365_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61402_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61397_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61398_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61446_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61448_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61362_);

        // Horizontal-only source blocks get the placed facing, with vertical facings mapped to north.
        if (sourceState.m_61138_(HorizontalDirectionalBlock.f_54117_)
            && placedState.m_61138_(BlockStateProperties.f_61372_)
            && !sourceState.m_61138_(BlockStateProperties.f_61372_)) {
            Direction fullFacing = placedState.m_61143_(BlockStateProperties.f_61372_);
            // Only runs when the source lacks the full f_61372_ property, so it never overrides a
            // facing that was already copied directly.
            Direction horizontalFacing = fullFacing.m_122434_().m_122478_() ? Direction.NORTH : fullFacing;
            sourceState = sourceState.m_61124_(HorizontalDirectionalBlock.f_54117_, horizontalFacing);
        }

        // For pillar sources on a placed state without its own axis, the axis is taken from the
        // placed facing's m_122434_(), so a facing on the east-west axis gives that axis.
        if ((sourceBlock instanceof RotatedPillarBlock)
            && sourceState.m_61138_(RotatedPillarBlock.f_55923_)
            && placedState.m_61138_(BlockStateProperties.f_61372_)
            && !placedState.m_61138_(RotatedPillarBlock.f_55923_)) {
            Direction facing = placedState.m_61143_(BlockStateProperties.f_61372_);
            sourceState = sourceState.m_61124_(RotatedPillarBlock.f_55923_, facing.m_122434_());
        }

        // Runs last, so wall connection values are copied after the facing and axis adjustments
        // above.
        sourceState = copyWallConnections(sourceState, placedState);

        return sourceState;
    }

    /**
     * Both states must report the property through m_61138_. Otherwise sourceState is returned
     * unchanged and no property missing from a block is ever set.
     */
    private static <T extends Comparable<T>> BlockState copyIfPresent(
        BlockState sourceState,
        BlockState placedState,
        Property<T> property
    ) {
        if (sourceState.m_61138_(property) && placedState.m_61138_(property)) {
            return sourceState.m_61124_(property, placedState.m_61143_(property));
        }
        return sourceState;
    }

    private static BlockState copyWallConnections(BlockState sourceState, BlockState placedState) {
        sourceState = copyEnumIfPresent(sourceState, placedState, BlockStateProperties.f_61379_);
        sourceState = copyEnumIfPresent(sourceState, placedState, BlockStateProperties.f_61380_);
        sourceState = copyEnumIfPresent(sourceState, placedState, BlockStateProperties.f_61378_);
        sourceState = copyEnumIfPresent(sourceState, placedState, BlockStateProperties.f_61381_);
        sourceState = copyIfPresent(sourceState, placedState, BlockStateProperties.f_61366_);
        return sourceState;
    }

    /**
     * Does the same as copyIfPresent, but its bound accepts EnumProperty values of
     * StringRepresentable enums such as the wall side properties.
     */
    private static <T extends Enum<T> & StringRepresentable> BlockState copyEnumIfPresent(
        BlockState sourceState,
        BlockState placedState,
        EnumProperty<T> property
    ) {
        if (sourceState.m_61138_(property) && placedState.m_61138_(property)) {
            return sourceState.m_61124_(property, placedState.m_61143_(property));
        }
        return sourceState;
    }
}
