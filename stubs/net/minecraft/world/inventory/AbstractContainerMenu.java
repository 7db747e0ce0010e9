// Stand-in for Minecraft's AbstractContainerMenu; not the real code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSources = new ArrayList<>();
    private final List<Integer> dataIndexes = new ArrayList<>();
    private final List<ItemStack> sentSlots = new ArrayList<>();
    private final List<Integer> sentData = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    /** checkContainerDataCount */
    protected static void m_38886_(ContainerData data, int expected) {
        if (data.m_6499_() < expected)
            throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + expected);
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        sentSlots.add(null);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataSources.add(data);
            dataIndexes.add(i);
            sentData.add(null);
        }
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** setData */
    public void m_7511_(int id, int value) {
        dataSources.get(id).m_8050_(dataIndexes.get(id), value);
    }

    public void setRemote(AbstractContainerMenu remote) {
        this.remote = remote;
        m_38946_();
    }

    /** broadcastChanges */
    public void m_38946_() {
        // Changes go straight into the linked remote menu instead of packets; with no remote,
        // nothing is tracked.
        if (remote == null)
            return;
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            ItemStack sent = sentSlots.get(i);
            if (sent == null || !ItemStack.m_41728_(sent, stack)) {
                sentSlots.set(i, stack.m_41777_());
                remote.f_38839_.get(i).m_5852_(stack.m_41777_());
            }
        }
        for (int i = 0; i < dataSources.size(); i++) {
            int value = dataSources.get(i).m_6413_(dataIndexes.get(i));
            Integer sent = sentData.get(i);
            if (sent == null || sent != value) {
                sentData.set(i, value);
                remote.m_7511_(i, value);
            }
        }
        remote.carried = carried.m_41777_();
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** removed */
    public void m_6877_(Player player) {
        // Carried items go back through the inventory's add, and whatever does not fit is cleared
        // here, not dropped as Minecraft does.
        if (!carried.m_41619_()) {
            player.m_150109_().m_36054_(carried);
            carried = ItemStack.f_41583_;
        }
    }

    /** clicked */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player))
                return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved))
                moved = m_7648_(player, slotId);
            return;
        }
        // Only picking up with an empty cursor is handled; a click while carrying just marks the
        // slot changed, whereas Minecraft places, swaps or merges, and handles outside clicks and
        // more click types.
        if (carried.m_41619_()) {
            int count = slot.m_7993_().m_41613_();
            slot.m_150641_(button == 0 ? count : (count + 1) / 2, Integer.MAX_VALUE, player).ifPresent(stack -> {
                carried = stack;
                slot.m_142406_(player, stack);
            });
        }
        slot.m_6654_();
    }

    /** moveItemStackTo */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += step) {
                Slot slot = f_38839_.get(i);
                ItemStack held = slot.m_7993_();
                if (held.m_41619_() || !ItemStack.m_150942_(stack, held))
                    continue;
                int limit = slot.m_5866_(held);
                int total = held.m_41613_() + stack.m_41613_();
                if (total <= limit) {
                    stack.m_41764_(0);
                    held.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (held.m_41613_() < limit) {
                    stack.m_41774_(limit - held.m_41613_());
                    held.m_41764_(limit);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; i >= start && i < end; i += step) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    return true;
                }
            }
        }
        return moved;
    }
}
