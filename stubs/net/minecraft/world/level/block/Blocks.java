// Stand-in for Minecraft 1.20.1's Blocks; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    /**
     * A plain Block here, where Minecraft uses its glass block class.
     */
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_()));
    /**
     * A plain Block here, where Minecraft uses its sapling class, so it has no growth stage.
     */
    public static final Block f_50746_ = register("oak_sapling", new Block(Properties.m_284310_()));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_()));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_284310_()));
    public static final Block f_50185_ = register("glass_pane", new IronBarsBlock(Properties.m_284310_()));
    public static final Block f_50274_ = register("cobblestone_wall", new WallBlock(Properties.m_284310_()));
    public static final Block f_50404_ = register("stone_slab", new SlabBlock(Properties.m_284310_()));
    public static final Block f_50635_ = register("stone_stairs", new StairBlock(f_50069_.m_49966_(), Properties.m_284310_()));

    private static Block register(String id, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", id), block);
    }
}
