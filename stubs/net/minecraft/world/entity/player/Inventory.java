// Stand-in for Minecraft's player Inventory; not the real code.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected */
    public int f_35977_;

    public Inventory(Player player) {
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = f_35974_.get(slot);
        return stack.m_41619_() || count <= 0 ? ItemStack.f_41583_ : stack.m_41620_(count);
    }

    /**
     * Does nothing here, whereas Minecraft's inventory counts each change.
     */
    @Override
    public void m_6596_() {
    }

    /** add */
    public boolean m_36054_(ItemStack stack) {
        // Merging starts at slot 0 and never uses the offhand, unlike Minecraft, which tries the
        // selected slot and offhand first.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack held = f_35974_.get(i);
            int moved = Math.min(Math.min(held.m_41741_(), m_6893_()) - held.m_41613_(), stack.m_41613_());
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack) && moved > 0) {
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_())
                f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()))));
        }
        return stack.m_41619_();
    }
}
