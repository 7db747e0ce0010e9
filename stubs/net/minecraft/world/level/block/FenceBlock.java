// Stand-in for Minecraft 1.20.1's FenceBlock; not the real code.
package net.minecraft.world.level.block;

public class FenceBlock extends CrossCollisionBlock {
    public FenceBlock(Properties properties) {
        super(properties);
    }
}
