// Stand-in for Minecraft 1.20.1's Level; not the real code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;

public abstract class Level implements BlockAndTintGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));

    /** isClientSide */
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();
    public boolean captureBlockSnapshots;
    public final ArrayList<BlockSnapshot> capturedBlockSnapshots = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected long gameTime;
    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** players */
    public abstract List<? extends Player> m_6907_();

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** hasChunkAt */
    public boolean m_46805_(BlockPos pos) {
        // Always true here, unlike Minecraft, which reports whether the chunk holding the position
        // is loaded.
        return true;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Apart from the snapshot, the flags are unused here; Minecraft uses them to drive
        // neighbour updates and client sync, and also refuses positions outside the build height.
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (captureBlockSnapshots && !f_46443_)
            capturedBlockSnapshots.add(BlockSnapshot.create(this, pos, flags));
        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (old.m_155947_() && !state.m_60713_(old.m_60734_()))
            m_46747_(pos);
        if (state.m_155947_()) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                m_151523_(((EntityBlock) state.m_60734_()).m_142194_(pos, state));
            } else {
                blockEntity.m_155250_(state);
            }
        }
        return true;
    }

    /** setBlockEntity */
    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        // Only drops the map entry; Minecraft also marks the removed block entity as removed.
        blockEntities.remove(pos);
    }
}
