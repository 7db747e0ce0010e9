// Stand-in for Minecraft 1.20.1's BuiltInRegistries; not the real code.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final DefaultedRegistry<Block> f_256975_ = new DefaultedRegistry<>(Registries.f_256747_, "minecraft:air");
    public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>(Registries.f_256913_, "minecraft:air");
    public static final MappedRegistry<BlockEntityType<?>> f_257049_ = new MappedRegistry<>(Registries.f_256922_);
    public static final MappedRegistry<MenuType<?>> f_256818_ = new MappedRegistry<>(Registries.f_256798_);
    public static final MappedRegistry<CreativeModeTab> f_279662_ = new MappedRegistry<>(Registries.f_279569_);

    private BuiltInRegistries() {
    }
}
