// Stand-in for Minecraft 1.20.1's SlabBlock; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM).m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61397_, BlockStateProperties.f_61362_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState existing = context.m_43725_().m_8055_(context.m_8083_());
        if (existing.m_60713_(this)) {
            // Here the double slab keeps its waterlogged value; Minecraft sets it to false.
            return existing.m_61124_(BlockStateProperties.f_61397_, SlabType.DOUBLE);
        }
        return m_49966_().m_61124_(BlockStateProperties.f_61397_, isUpperHalf(context) ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        SlabType type = state.m_61143_(BlockStateProperties.f_61397_);
        // Side clicks never merge here; Minecraft also merges a side click that hits the slab's
        // empty half.
        return type != SlabType.DOUBLE && context.m_43722_().m_150930_(m_5456_())
                && (!context.m_7058_() || context.m_43719_() == (type == SlabType.BOTTOM ? Direction.UP : Direction.DOWN));
    }

    static boolean isUpperHalf(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        return face == Direction.DOWN || face != Direction.UP && context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5;
    }
}
