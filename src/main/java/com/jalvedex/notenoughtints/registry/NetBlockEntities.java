/*
 * Registers the tinting table's block entity type under the mod namespace, bound to the block from
 * NetBlocks. register must be given the mod event bus, or the deferred entry is never created.
 */
package com.jalvedex.notenoughtints.registry;

import com.jalvedex.notenoughtints.block.entity.TintingTableBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class NetBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "notenoughtints");

    public static final RegistryObject<BlockEntityType<TintingTableBlockEntity>> TINTING_TABLE =
            BLOCK_ENTITIES.register("tinting_table", () ->
                    BlockEntityType.Builder.m_155273_(TintingTableBlockEntity::new, NetBlocks.TINTING_TABLE.get()).m_58966_(null)
            );

    private NetBlockEntities() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
