// Stand-in for Forge 47's IItemHandler; not the real code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks getSlots and insertItem, unlike Forge.
 */
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
