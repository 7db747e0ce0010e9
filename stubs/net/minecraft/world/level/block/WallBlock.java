// Stand-in for Minecraft 1.20.1's WallBlock; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Sides never connect to neighbours in this stub, unlike Minecraft's walls.
 */
public class WallBlock extends Block {
    public WallBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61366_, BlockStateProperties.f_61379_, BlockStateProperties.f_61378_,
                BlockStateProperties.f_61380_, BlockStateProperties.f_61381_, BlockStateProperties.f_61362_);
    }
}
