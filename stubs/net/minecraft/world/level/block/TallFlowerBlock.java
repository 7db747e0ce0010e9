// Stand-in for Minecraft 1.20.1's TallFlowerBlock; not the real code.
package net.minecraft.world.level.block;

/**
 * No half state, unlike Minecraft.
 */
public class TallFlowerBlock extends Block {
    public TallFlowerBlock(Properties properties) {
        super(properties);
    }
}
