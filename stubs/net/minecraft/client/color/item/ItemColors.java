// Stand-in for Minecraft 1.20.1's ItemColors; not the real code.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public class ItemColors {
    /** getColor: no handlers are registered here */
    public int m_92676_(ItemStack stack, int tintIndex) {
        return -1;
    }
}
