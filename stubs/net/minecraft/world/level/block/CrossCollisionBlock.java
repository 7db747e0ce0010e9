// Stand-in for Minecraft 1.20.1's CrossCollisionBlock; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CrossCollisionBlock extends Block {
    protected CrossCollisionBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only this one property is added; Minecraft's fences and panes also carry north, east,
        // south and west connection properties.
        builder.m_61104_(BlockStateProperties.f_61362_);
    }
}
