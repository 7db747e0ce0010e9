// Stand-in for Minecraft 1.20.1's BlockBehaviour; not the real code.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    private final boolean replaceable;

    protected BlockBehaviour(Properties properties) {
        this.replaceable = properties.replaceable;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** canBeReplaced(state, context) */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return replaceable && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(((Block) this).m_5456_()));
    }

    /** Only replaceable is kept. */
    public static class Properties {
        boolean replaceable;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            return this;
        }

        /** strength */
        public Properties m_60978_(float strength) {
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            return this;
        }

        /** replaceable */
        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        /** getBlock */
        public Block m_60734_() {
            return f_61112_;
        }

        /** is */
        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        /** isAir */
        public boolean m_60795_() {
            return f_61112_ instanceof AirBlock;
        }

        /** getRenderShape */
        public RenderShape m_60799_() {
            return f_61112_.m_7514_(asState());
        }

        /** hasBlockEntity */
        public boolean m_155947_() {
            return f_61112_ instanceof EntityBlock;
        }

        /** canBeReplaced(context) */
        public boolean m_60629_(BlockPlaceContext context) {
            return f_61112_.m_6864_(asState(), context);
        }

        /** use */
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        protected abstract BlockState asState();
    }
}
