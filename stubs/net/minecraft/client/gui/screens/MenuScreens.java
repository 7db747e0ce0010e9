// Stand-in for Minecraft 1.20.1's MenuScreens; not the real code.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    /** create */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft minecraft, int id, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor == null) return;
        LocalPlayer player = minecraft.f_91074_;
        AbstractContainerMenu open = player.f_36096_;
        // Minecraft always builds a new menu from the type; here an open menu with the same id is
        // reused.
        T menu = open != null && open.f_38840_ == id ? (T) open : type.m_39985_(id, player.m_150109_());
        player.f_36096_ = menu;
        minecraft.m_91152_(constructor.m_96214_(menu, player.m_150109_(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        /** create */
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
