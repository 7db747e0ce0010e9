// Stand-in for Minecraft's MenuType; not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    /**
     * The feature flag set is dropped here, unlike Minecraft's MenuType, which keeps it so the
     * menu type can be gated by enabled features.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
    }

    /** create */
    public T m_39985_(int containerId, Inventory inventory) {
        return constructor.m_39994_(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        /** create */
        T m_39994_(int containerId, Inventory inventory);
    }
}
