// Stand-in for Minecraft 1.20.1's FlowerBlock; not the real code.
package net.minecraft.world.level.block;

/**
 * The constructor takes no stew effect here; Minecraft's takes an effect and duration.
 */
public class FlowerBlock extends Block {
    public FlowerBlock(Properties properties) {
        super(properties);
    }
}
