// Stand-in for Minecraft 1.20.1's EnderChestBlock; not the real code.
package net.minecraft.world.level.block;

/**
 * This stub is a plain block with no state properties or block entity, unlike Minecraft's ender
 * chest.
 */
public class EnderChestBlock extends Block {
    public EnderChestBlock(Properties properties) {
        super(properties);
    }
}
