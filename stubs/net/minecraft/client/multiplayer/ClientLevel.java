// Stand-in for Minecraft 1.20.1's ClientLevel; not the real code.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) {
        super(serverLevel.m_46472_(), true);
        this.serverLevel = serverLevel;
    }

    @Override
    public List<Player> m_6907_() {
        return players;
    }

    @Override
    public long m_46467_() {
        return serverLevel.m_46467_();
    }

    /**
     * Block states are read and written straight through the server level here; Minecraft's client
     * level keeps its own chunks, filled from server packets.
     */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return serverLevel.m_8055_(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return serverLevel.m_7731_(pos, state, flags);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity server = serverLevel.m_7702_(pos);
        BlockEntity client = blockEntities.get(pos);
        if (server == null) {
            m_46747_(pos);
            return null;
        }
        BlockState state = server.m_58900_();
        if (client != null && client.m_58903_() == server.m_58903_()) {
            client.m_155250_(state);
            return client;
        }
        client = ((EntityBlock) state.m_60734_()).m_142194_(server.m_58899_(), state);
        if (client != null) {
            client.m_142466_(server.m_187482_());
            m_151523_(client);
        }
        return client;
    }
}
