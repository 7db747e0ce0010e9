/*
 * Deferred item register for the mod, holding the master tint item, a block item for the tinting
 * table and the tinted block item, each with default properties. Each supplier runs when the item
 * registry fires. register must receive the mod event bus for any of them to exist.
 */
package com.jalvedex.notenoughtints.registry;

import com.jalvedex.notenoughtints.item.MasterTintItem;
import com.jalvedex.notenoughtints.item.TintedBlockItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class NetItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "notenoughtints");

    public static final RegistryObject<MasterTintItem> MASTER_TINT = ITEMS.register("master_tint", () ->
            new MasterTintItem(new Item.Properties())
    );

    /**
     * Uses the same path as the block, so the item id matches the block id, and its supplier calls
     * NetBlocks.TINTING_TABLE.get(), which needs the block registered first.
     */
    public static final RegistryObject<BlockItem> TINTING_TABLE_ITEM = ITEMS.register("tinting_table", () ->
            new BlockItem(NetBlocks.TINTING_TABLE.get(), new Item.Properties())
    );

    public static final RegistryObject<TintedBlockItem> TINTED_BLOCK_ITEM = ITEMS.register("tinted_block", () ->
            new TintedBlockItem(new Item.Properties())
    );

    private NetItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
