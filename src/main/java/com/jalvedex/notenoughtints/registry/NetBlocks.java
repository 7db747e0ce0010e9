/*
 * Declares the mod's tinting table block in a deferred block register. The block object exists
 * only after register has attached the register to the mod event bus and registration has fired.
 * Other classes reach it through TINTING_TABLE.get().
 */
package com.jalvedex.notenoughtints.registry;

import com.jalvedex.notenoughtints.block.TintingTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class NetBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "notenoughtints");

    /**
     * The supplier builds a fresh TintingTableBlock when the block registry fires, so calling
     * get() on TINTING_TABLE before then fails.
     */
    public static final RegistryObject<Block> TINTING_TABLE = BLOCKS.register("tinting_table", () ->
            new TintingTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5F)
                    .m_60918_(SoundType.f_56736_))
    );

    private NetBlocks() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
