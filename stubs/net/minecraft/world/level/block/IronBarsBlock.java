// Stand-in for Minecraft 1.20.1's IronBarsBlock (iron bars and glass panes); not the real code.
package net.minecraft.world.level.block;

public class IronBarsBlock extends CrossCollisionBlock {
    public IronBarsBlock(Properties properties) {
        super(properties);
    }
}
