package com.jalvedex.notenoughtints.block;

import com.jalvedex.notenoughtints.block.entity.TintingTableBlockEntity;
import com.jalvedex.notenoughtints.menu.TintingTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The tinting table: carries a TintingTableBlockEntity and opens the Tinting Table menu on its
 * slots and tint settings when right-clicked.
 */
public class TintingTableBlock extends BaseEntityBlock {
    /**
     * Built with the properties passed at registration; this block adds no state of its own.
     */
    public TintingTableBlock(Properties properties) {
        super(properties);
    }

    /**
     * Each table position gets its own block entity, which holds the slots and tint settings that
     * the menu works on.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TintingTableBlockEntity(pos, state);
    }

    /**
     * BaseEntityBlock defaults to an invisible shape; the table is drawn by its block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * The menu opens on the server only; the client answers success so the hand swings and nothing
     * else is tried.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // If the position holds no TintingTableBlockEntity, nothing opens, but the click still
        // gets the answer below.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof TintingTableBlockEntity blockEntity) {
            // A new menu is built for each opening. It shares the block entity's item handler and
            // control data, so changes made in the menu land in the table and are saved with it.
            player.m_5893_(new SimpleMenuProvider(
                    (id, inventory, p) -> new TintingTableMenu(
                            id,
                            inventory,
                            blockEntity.getItemHandler(),
                            ContainerLevelAccess.m_39289_(level, pos),
                            blockEntity.getTintControlData()
                    ),
                    Component.m_237115_("container.notenoughtints.tinting_table")
            ));
        }

        // The client gets SUCCESS. The server's answer also counts as consuming the click.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
