// Stand-in for Minecraft 1.20.1's Items; not the real code.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1)));

    static {
        // Only air, the water bucket and these nine block items are registered, and the water
        // bucket is a plain Item rather than Minecraft's bucket item.
        for (Block block : new Block[] {Blocks.f_50069_, Blocks.f_50058_, Blocks.f_50746_, Blocks.f_50087_, Blocks.f_50132_,
                Blocks.f_50185_, Blocks.f_50274_, Blocks.f_50404_, Blocks.f_50635_})
            register(BuiltInRegistries.f_256975_.m_7981_(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", id), item);
    }
}
