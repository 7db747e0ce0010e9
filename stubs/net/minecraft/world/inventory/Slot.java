// Stand-in for Minecraft's Slot; not the real code.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    /** container */
    public final Container f_40218_;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** onQuickCraft */
    public void m_40234_(ItemStack after, ItemStack before) {
    }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    /** hasItem */
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /** getMaxStackSize */
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    /** getMaxStackSize(stack) */
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    /** remove */
    public ItemStack m_6201_(int count) {
        return f_40218_.m_7407_(slot, count);
    }

    /** mayPickup */
    public boolean m_8010_(Player player) {
        return true;
    }

    /** tryRemove */
    public Optional<ItemStack> m_150641_(int count, int limit, Player player) {
        // Unlike Minecraft, there is no allowModification check, so a take smaller than the slot's
        // stack is never refused on that ground; an emptied slot is cleared with set rather than
        // setByPlayer.
        ItemStack taken = m_8010_(player) ? m_6201_(Math.min(count, limit)) : ItemStack.f_41583_;
        if (taken.m_41619_())
            return Optional.empty();
        if (m_7993_().m_41619_())
            m_5852_(ItemStack.f_41583_);
        return Optional.of(taken);
    }
}
