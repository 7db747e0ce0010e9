/*
 * Registers the tinting table's menu type under the mod namespace. TintingTableMenu::new is the
 * factory MenuType uses to build the menu on the client when the server opens it.
 */
package com.jalvedex.notenoughtints.registry;

import com.jalvedex.notenoughtints.menu.TintingTableMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class NetMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "notenoughtints");

    public static final RegistryObject<MenuType<TintingTableMenu>> TINTING_TABLE =
            MENUS.register("tinting_table", () -> new MenuType<>(TintingTableMenu::new, FeatureFlags.f_244332_));

    private NetMenus() {
    }

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
