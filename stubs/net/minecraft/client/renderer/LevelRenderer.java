// Stand-in for Minecraft 1.20.1's LevelRenderer; not the real code.
package net.minecraft.client.renderer;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.SectionPos;

public class LevelRenderer {
    /**
     * Sections are only recorded here; allChanged does nothing, though Minecraft reloads all
     * chunks.
     */
    private final Set<Long> dirtySections = ConcurrentHashMap.newKeySet();

    /** setBlocksDirty */
    public void m_109494_(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int z = minZ >> 4; z <= maxZ >> 4; z++) {
            for (int y = minY >> 4; y <= maxY >> 4; y++) {
                for (int x = minX >> 4; x <= maxX >> 4; x++) dirtySections.add(SectionPos.m_123209_(x, y, z));
            }
        }
    }

    /** allChanged */
    public void m_109818_() {
    }

    public Set<Long> dirtySections() {
        return Set.copyOf(dirtySections);
    }

    public void clearDirty() {
        dirtySections.clear();
    }
}
