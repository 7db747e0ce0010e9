// Stand-in for Minecraft 1.20.1's BlockHitResult; not the real code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    /** getLocation */
    public Vec3 m_82450_() {
        return location;
    }

    /** getDirection */
    public Direction m_82434_() {
        return direction;
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return blockPos;
    }

    /** isInside */
    public boolean m_82436_() {
        return inside;
    }
}
