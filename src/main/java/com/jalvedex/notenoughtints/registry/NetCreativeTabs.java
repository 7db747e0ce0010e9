/*
 * Registers one creative tab in the mod namespace, with its title taken from the translation key
 * itemGroup.notenoughtints.main. Its icon and contents come from NetItems through lambdas, which
 * run only after items are registered.
 */
package com.jalvedex.notenoughtints.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class NetCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "notenoughtints");

    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.notenoughtints.main"))
                    .m_257737_(() -> new ItemStack(NetItems.MASTER_TINT.get()))
                    .m_257501_((parameters, output) -> {
                        // Only the master tint and the tinting table item are listed, in this
                        // order; TINTED_BLOCK_ITEM is not added to the tab.
                        output.m_246326_(NetItems.MASTER_TINT.get());
                        output.m_246326_(NetItems.TINTING_TABLE_ITEM.get());
                    })
                    .m_257652_()
    );

    private NetCreativeTabs() {
    }

    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
