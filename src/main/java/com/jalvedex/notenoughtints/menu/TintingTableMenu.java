/*
 * Runs a tinting table menu with four machine slots (a source block or tinted item, a master tint,
 * a water bucket and a computed output), followed by 27 player inventory slots and 9 hotbar slots.
 * Five synced integers hold red, green, blue, strength percent and blend mode index. A change to
 * an input slot or to the tint values recomputes the output. Untinting (a tinted input plus a
 * water bucket) takes precedence over tinting (a valid source plus a master tint). Taking the
 * output removes one source item and, when tinting, one master tint; the water bucket stays in its
 * slot.
 */
package com.jalvedex.notenoughtints.menu;

import com.jalvedex.notenoughtints.registry.NetBlocks;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.registry.NetMenus;
import com.jalvedex.notenoughtints.util.TintingTableLogic;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class TintingTableMenu extends AbstractContainerMenu {
    public static final int SOURCE_SLOT = 0;
    public static final int MASTER_TINT_SLOT = 1;
    public static final int WATER_BUCKET_SLOT = 2;
    public static final int OUTPUT_SLOT = 3;

    /**
     * Menu slot ranges are 0-3 machine, 4-30 main inventory and 31-39 hotbar. End bounds are
     * exclusive as the moves below use them, so 31 - 4 = 27 and 40 - 31 = 9.
     */
    private static final int MACHINE_SLOT_COUNT = 4;
    private static final int PLAYER_INV_START = MACHINE_SLOT_COUNT;
    private static final int PLAYER_INV_END = 31;
    private static final int HOTBAR_START = PLAYER_INV_END;
    private static final int HOTBAR_END = 40;

    /**
     * Indices into the synced data. DATA_COUNT sizes both the default data and the count check
     * made in the constructor.
     */
    public static final int DATA_RED = 0;
    public static final int DATA_GREEN = 1;
    public static final int DATA_BLUE = 2;
    public static final int DATA_STRENGTH = 3;
    public static final int DATA_BLEND_MODE = 4;
    public static final int DATA_COUNT = 5;

    /**
     * Pixel positions of the four machine slots in the menu's screen.
     */
    public static final int SOURCE_X = 194;
    public static final int SOURCE_Y = 27;
    public static final int MASTER_X = 222;
    public static final int MASTER_Y = 27;
    public static final int WATER_X = 250;
    public static final int WATER_Y = 27;
    public static final int OUTPUT_X = 306;
    public static final int OUTPUT_Y = 27;

    /**
     * Origin of the inventory grid. Slots are 18 px apart, so the three rows sit at y 124, 142 and
     * 160 and the hotbar at 182.
     */
    private static final int PLAYER_INV_X = 14;
    private static final int PLAYER_INV_Y = 124;
    private static final int HOTBAR_Y = 182;

    /**
     * Holds the four machine slots. It is passed in, so its contents belong to the caller.
     */
    private final ItemStackHandler itemHandler;
    private final ContainerLevelAccess access;
    private final ContainerData tintData;

    public TintingTableMenu(int containerId, Inventory playerInventory) {
        // Uses a fresh, empty four-slot handler, the shared ContainerLevelAccess constant and the
        // default tint values.
        this(containerId, playerInventory, new ItemStackHandler(MACHINE_SLOT_COUNT), ContainerLevelAccess.f_39287_, createDefaultTintData());
    }

    public TintingTableMenu(int containerId, Inventory playerInventory, ItemStackHandler itemHandler, ContainerLevelAccess access) {
        this(containerId, playerInventory, itemHandler, access, createDefaultTintData());
    }

    /**
     * Data is registered for syncing before slots are added. Slot order fixes the indices that
     * quick move relies on, so the machine slots come first, then the inventory, then the hotbar.
     * The final refresh makes the output match whatever the handler already holds.
     */
    public TintingTableMenu(int containerId, Inventory playerInventory, ItemStackHandler itemHandler, ContainerLevelAccess access, ContainerData tintData) {
        super(NetMenus.TINTING_TABLE.get(), containerId);

        this.itemHandler = itemHandler;
        this.access = access;
        this.tintData = tintData;

        m_38886_(tintData, DATA_COUNT);
        m_38884_(tintData);

        this.m_38897_(new SlotItemHandler(itemHandler, SOURCE_SLOT, SOURCE_X, SOURCE_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Any block item is accepted, as is an already tinted input, which untinting
                // needs.
                return stack.m_41720_() instanceof BlockItem || TintingTableLogic.isTintedInput(stack);
            }

            @Override
            public void m_6654_() {
                // Each change to this input slot recomputes the output; the other two input slots
                // do the same.
                super.m_6654_();
                TintingTableMenu.this.refreshOutput();
            }
        });

        this.m_38897_(new SlotItemHandler(itemHandler, MASTER_TINT_SLOT, MASTER_X, MASTER_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(NetItems.MASTER_TINT.get());
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                TintingTableMenu.this.refreshOutput();
            }
        });

        this.m_38897_(new SlotItemHandler(itemHandler, WATER_BUCKET_SLOT, WATER_X, WATER_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return TintingTableLogic.isWaterBucket(stack);
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                TintingTableMenu.this.refreshOutput();
            }
        });

        // Never accepts placed items. The output can only be taken while a recipe is still valid
        // and the slot is non-empty.
        this.m_38897_(new SlotItemHandler(itemHandler, OUTPUT_SLOT, OUTPUT_X, OUTPUT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public boolean m_8010_(Player player) {
                return TintingTableMenu.this.hasValidRecipe() && !this.m_7993_().m_41619_();
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // Inputs are consumed before the normal take handling and the output is recomputed
                // afterwards, so the next result reflects the reduced inputs.
                TintingTableMenu.this.consumeInputsForCurrentRecipe();
                super.m_142406_(player, stack);
                TintingTableMenu.this.refreshOutput();
            }

        });

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);

        this.refreshOutput();
    }

    public ItemStackHandler getItemHandler() {
        return this.itemHandler;
    }

    public int getRed() {
        return this.tintData.m_6413_(DATA_RED);
    }

    public int getGreen() {
        return this.tintData.m_6413_(DATA_GREEN);
    }

    public int getBlue() {
        return this.tintData.m_6413_(DATA_BLUE);
    }

    public int getStrengthPercent() {
        return this.tintData.m_6413_(DATA_STRENGTH);
    }

    public int getBlendModeIndex() {
        return this.tintData.m_6413_(DATA_BLEND_MODE);
    }

    public String getBlendModeDisplayName() {
        return TintingTableLogic.getBlendModeDisplayName(this.getBlendModeIndex());
    }

    /**
     * Clamps each value. If all five match the stored ones, it returns without refreshing or
     * broadcasting. Otherwise it stores all five, rebuilds the output and calls the inherited
     * m_38946_.
     */
    public void applyClientTintValues(int red, int green, int blue, int strengthPercent, int blendModeIndex) {
        int clampedRed = TintingTableLogic.clampColor(red);
        int clampedGreen = TintingTableLogic.clampColor(green);
        int clampedBlue = TintingTableLogic.clampColor(blue);
        int clampedStrength = TintingTableLogic.clampStrengthPercent(strengthPercent);
        int clampedBlendMode = TintingTableLogic.clampBlendModeIndex(blendModeIndex);

        boolean changed =
                this.tintData.m_6413_(DATA_RED) != clampedRed ||
                        this.tintData.m_6413_(DATA_GREEN) != clampedGreen ||
                        this.tintData.m_6413_(DATA_BLUE) != clampedBlue ||
                        this.tintData.m_6413_(DATA_STRENGTH) != clampedStrength ||
                        this.tintData.m_6413_(DATA_BLEND_MODE) != clampedBlendMode;

        if (!changed)
            return;

        this.tintData.m_8050_(DATA_RED, clampedRed);
        this.tintData.m_8050_(DATA_GREEN, clampedGreen);
        this.tintData.m_8050_(DATA_BLUE, clampedBlue);
        this.tintData.m_8050_(DATA_STRENGTH, clampedStrength);
        this.tintData.m_8050_(DATA_BLEND_MODE, clampedBlendMode);

        this.refreshOutput();
        super.m_38946_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid only while the access still reaches the tinting table block and the player is
        // close enough to it.
        return AbstractContainerMenu.m_38889_(this.access, player, NetBlocks.TINTING_TABLE.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack quickMovedStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);

        if (slot == null || !slot.m_6657_()) {
            // An empty or missing slot still refreshes the output.
            this.refreshOutput();
            return quickMovedStack;
        }

        ItemStack rawStack = slot.m_7993_();
        quickMovedStack = rawStack.m_41777_();

        if (slotIndex == OUTPUT_SLOT) {
            if (!this.m_38903_(rawStack, PLAYER_INV_START, HOTBAR_END, true))
                return ItemStack.f_41583_;

            // The output path passes the original and remaining stacks to m_40234_, then calls the
            // slot's take hook, which consumes one set of inputs.
            slot.m_40234_(rawStack, quickMovedStack);
            slot.m_142406_(player, rawStack);
            slot.m_6654_();
            this.refreshOutput();
            return quickMovedStack;
        }

        if (slotIndex < PLAYER_INV_START) {
            if (!this.m_38903_(rawStack, PLAYER_INV_START, HOTBAR_END, true))
                return ItemStack.f_41583_;
        } else {
            if (rawStack.m_150930_(NetItems.MASTER_TINT.get())) {
                if (!this.m_38903_(rawStack, MASTER_TINT_SLOT, WATER_BUCKET_SLOT, false))
                    return ItemStack.f_41583_;
            } else if (TintingTableLogic.isWaterBucket(rawStack)) {
                if (!this.m_38903_(rawStack, WATER_BUCKET_SLOT, OUTPUT_SLOT, false))
                    return ItemStack.f_41583_;
            } else if (TintingTableLogic.isTintedInput(rawStack)) {
                if (!this.m_38903_(rawStack, SOURCE_SLOT, MASTER_TINT_SLOT, false))
                    return ItemStack.f_41583_;
            } else if (rawStack.m_41720_() instanceof BlockItem) {
                if (!this.m_38903_(rawStack, SOURCE_SLOT, MASTER_TINT_SLOT, false))
                    return ItemStack.f_41583_;
            } else if (slotIndex < HOTBAR_START) {
                if (!this.m_38903_(rawStack, HOTBAR_START, HOTBAR_END, false))
                    return ItemStack.f_41583_;
            } else if (slotIndex < HOTBAR_END) {
                if (!this.m_38903_(rawStack, PLAYER_INV_START, PLAYER_INV_END, false))
                    return ItemStack.f_41583_;
            } else {
                return ItemStack.f_41583_;
            }
        }

        // Clears the slot when everything moved, otherwise marks it changed, which for machine
        // slots also recomputes the output.
        if (rawStack.m_41619_())
            slot.m_5852_(ItemStack.f_41583_);
        else
            slot.m_6654_();

        // Returning an empty stack signals that nothing moved.
        if (rawStack.m_41613_() == quickMovedStack.m_41613_())
            return ItemStack.f_41583_;

        slot.m_142406_(player, rawStack);

        this.refreshOutput();
        return quickMovedStack;
    }

    public void refreshOutput() {
        // Untinting wins when both recipes are valid, so a tinted source with both a master tint
        // and a water bucket yields the untinted result.
        ItemStack result = ItemStack.f_41583_;

        if (this.hasValidUntintRecipe())
            result = TintingTableLogic.createUntintedResult(this.itemHandler.getStackInSlot(SOURCE_SLOT));
        else if (this.hasValidTintRecipe()) {
            result = TintingTableLogic.createTintedResult(
                    this.itemHandler.getStackInSlot(SOURCE_SLOT),
                    this.getRed(),
                    this.getGreen(),
                    this.getBlue(),
                    this.getStrengthPercent(),
                    this.getBlendModeIndex()
            );
        }

        ItemStack currentOutput = this.itemHandler.getStackInSlot(OUTPUT_SLOT);

        // When item and tags match and the counts are equal, the handler is not written, so an
        // unchanged result triggers no slot update.
        if (ItemStack.m_150942_(currentOutput, result) && currentOutput.m_41613_() == result.m_41613_())
            return;

        this.itemHandler.setStackInSlot(OUTPUT_SLOT, result);
    }

    private boolean hasValidRecipe() {
        return hasValidUntintRecipe() || hasValidTintRecipe();
    }

    private boolean hasValidTintRecipe() {
        ItemStack sourceStack = this.itemHandler.getStackInSlot(SOURCE_SLOT);
        ItemStack masterTintStack = this.itemHandler.getStackInSlot(MASTER_TINT_SLOT);

        // The source must pass TintingTableLogic's source test, and the master tint slot must be
        // non-empty and hold the master tint item.
        return TintingTableLogic.isValidTintSource(sourceStack)
                && !masterTintStack.m_41619_()
                && masterTintStack.m_150930_(NetItems.MASTER_TINT.get());
    }

    private boolean hasValidUntintRecipe() {
        ItemStack sourceStack = this.itemHandler.getStackInSlot(SOURCE_SLOT);
        ItemStack waterBucketStack = this.itemHandler.getStackInSlot(WATER_BUCKET_SLOT);

        return TintingTableLogic.isTintedInput(sourceStack)
                && TintingTableLogic.isWaterBucket(waterBucketStack);
    }

    private void consumeInputsForCurrentRecipe() {
        // Uses the same precedence as refreshOutput, so the inputs consumed match the recipe that
        // produced the output.
        if (this.hasValidUntintRecipe()) {
            this.consumeUntintInputs();
            return;
        }

        if (this.hasValidTintRecipe())
            this.consumeTintInputs();
    }

    private void consumeTintInputs() {
        // Shrinks copies and writes them back with setStackInSlot so the handler records the
        // change; shrinking a single item leaves an empty stack.
        ItemStack sourceStack = this.itemHandler.getStackInSlot(SOURCE_SLOT).m_41777_();
        ItemStack masterTintStack = this.itemHandler.getStackInSlot(MASTER_TINT_SLOT).m_41777_();

        sourceStack.m_41774_(1);
        masterTintStack.m_41774_(1);

        this.itemHandler.setStackInSlot(SOURCE_SLOT, sourceStack);
        this.itemHandler.setStackInSlot(MASTER_TINT_SLOT, masterTintStack);
    }

    /**
     * Only the tinted input is consumed; the water bucket stays in its slot.
     */
    private void consumeUntintInputs() {
        ItemStack tintedStack = this.itemHandler.getStackInSlot(SOURCE_SLOT).m_41777_();

        tintedStack.m_41774_(1);

        this.itemHandler.setStackInSlot(SOURCE_SLOT, tintedStack);
    }

    /**
     * Player inventory indices 9-35 form the three main rows; row 1, column 4 is index 4 + 9 + 9 =
     * 22, placed at x 14 + 72 = 86 and y 142.
     */
    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.m_38897_(new Slot(
                        playerInventory,
                        column + row * 9 + 9,
                        PLAYER_INV_X + column * 18,
                        PLAYER_INV_Y + row * 18
                ));
            }
        }
    }

    /**
     * The hotbar uses inventory indices 0-8, laid out in its own row at HOTBAR_Y.
     */
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(
                    playerInventory,
                    column,
                    PLAYER_INV_X + column * 18,
                    HOTBAR_Y
            ));
        }
    }

    /**
     * Fills a fresh five-value store with the TintingTableLogic defaults, converting the default
     * blend mode to its index.
     */
    private static ContainerData createDefaultTintData() {
        SimpleContainerData data = new SimpleContainerData(DATA_COUNT);
        data.m_8050_(DATA_RED, TintingTableLogic.DEFAULT_RED);
        data.m_8050_(DATA_GREEN, TintingTableLogic.DEFAULT_GREEN);
        data.m_8050_(DATA_BLUE, TintingTableLogic.DEFAULT_BLUE);
        data.m_8050_(DATA_STRENGTH, TintingTableLogic.DEFAULT_STRENGTH_PERCENT);
        data.m_8050_(DATA_BLEND_MODE, TintingTableLogic.blendModeToIndex(TintingTableLogic.DEFAULT_BLEND_MODE));
        return data;
    }
}
