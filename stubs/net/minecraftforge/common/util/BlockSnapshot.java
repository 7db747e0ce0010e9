// Stand-in for Forge 47's BlockSnapshot; not the real code.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSnapshot {
    private final Level level;
    private final BlockPos pos;
    private final int flag;
    private final BlockState state;
    private final CompoundTag nbt;

    private BlockSnapshot(Level level, BlockPos pos, int flag) {
        this.level = level;
        this.pos = pos.m_7949_();
        this.flag = flag;
        this.state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        this.nbt = blockEntity == null ? null : blockEntity.m_187482_();
    }

    public static BlockSnapshot create(Level level, BlockPos pos, int flag) {
        return new BlockSnapshot(level, pos, flag);
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getReplacedBlock() {
        return state;
    }

    public boolean restore(boolean force, boolean notifyNeighbors) {
        if (!force && level.m_8055_(pos).m_60734_() != state.m_60734_())
            return false;
        level.m_7731_(pos, state, notifyNeighbors ? flag : flag & ~1);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (nbt != null && blockEntity != null) {
            blockEntity.m_142466_(nbt);
            blockEntity.m_6596_();
        }
        return true;
    }
}
