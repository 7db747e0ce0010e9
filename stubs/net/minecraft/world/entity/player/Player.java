// Stand-in for Minecraft's Player; not the real code.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final String name;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    /** getName */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** addItem */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.f_35976_.get(0);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.m_6836_(inventory.f_35977_, stack);
        } else {
            inventory.f_35976_.set(0, stack);
        }
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    /** closeContainer */
    public void m_6915_() {
        // Calls removed and then leaves the menu null, whereas Minecraft's Player resets it to the
        // player's own inventory menu.
        if (f_36096_ != null)
            f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
