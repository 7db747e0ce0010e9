/*
 * Holds the tinting table's four-slot inventory and its five tint controls: red, green, blue,
 * strength percent and blend mode index. tintControlData exposes the controls by index 0–4 so a
 * menu can read and write them. Writes are clamped through TintingTableLogic and call m_6596_ only
 * when a value actually changes. The inventory handler also calls m_6596_ on every slot change.
 * m_183515_ and m_142466_ store and restore the inventory and the controls under fixed tag keys,
 * clamping the values they load.
 */
package com.jalvedex.notenoughtints.block.entity;

import com.jalvedex.notenoughtints.registry.NetBlockEntities;
import com.jalvedex.notenoughtints.util.TintingTableLogic;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class TintingTableBlockEntity extends BlockEntity {
    /**
     * These are slot indices into itemHandler, and SLOT_COUNT sizes the handler, so adding a slot
     * needs both a new index and a larger count.
     */
    public static final int SLOT_SOURCE_BLOCK = 0;
    public static final int SLOT_MASTER_TINT = 1;
    public static final int SLOT_WATER_BUCKET = 2;
    public static final int SLOT_OUTPUT = 3;
    public static final int SLOT_COUNT = 4;

    /**
     * Every content change reports to the owning block entity through m_6596_, so edits made
     * directly on the handler reach it, not only those made through setItem.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            TintingTableBlockEntity.this.m_6596_();
        }
    };

    /**
     * The controls start at the TintingTableLogic defaults. The blend mode is held as an int
     * index, converted from the default mode, so all five controls fit the int-only container
     * data.
     */
    private int red = TintingTableLogic.DEFAULT_RED;
    private int green = TintingTableLogic.DEFAULT_GREEN;
    private int blue = TintingTableLogic.DEFAULT_BLUE;
    private int strengthPercent = TintingTableLogic.DEFAULT_STRENGTH_PERCENT;
    private int blendModeIndex = TintingTableLogic.blendModeToIndex(TintingTableLogic.DEFAULT_BLEND_MODE);

    private final ContainerData tintControlData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // The index order is 0 red, 1 green, 2 blue, 3 strength and 4 blend mode. It must
            // match the setter below and the count of 5, and any other index reads as 0.
            return switch (index) {
                case 0 -> TintingTableBlockEntity.this.red;
                case 1 -> TintingTableBlockEntity.this.green;
                case 2 -> TintingTableBlockEntity.this.blue;
                case 3 -> TintingTableBlockEntity.this.strengthPercent;
                case 4 -> TintingTableBlockEntity.this.blendModeIndex;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // The changed flag keeps m_6596_ from firing on no-op writes: writing red with its
            // current value leaves changed false and skips the call.
            boolean changed = false;

            switch (index) {
                case 0 -> {
                    // The comparison uses the clamped value, so an out-of-range input that clamps
                    // to the current value counts as no change.
                    int clamped = TintingTableLogic.clampColor(value);
                    if (TintingTableBlockEntity.this.red != clamped) {
                        TintingTableBlockEntity.this.red = clamped;
                        changed = true;
                    }
                }
                case 1 -> {
                    int clamped = TintingTableLogic.clampColor(value);
                    if (TintingTableBlockEntity.this.green != clamped) {
                        TintingTableBlockEntity.this.green = clamped;
                        changed = true;
                    }
                }
                case 2 -> {
                    int clamped = TintingTableLogic.clampColor(value);
                    if (TintingTableBlockEntity.this.blue != clamped) {
                        TintingTableBlockEntity.this.blue = clamped;
                        changed = true;
                    }
                }
                case 3 -> {
                    int clamped = TintingTableLogic.clampStrengthPercent(value);
                    if (TintingTableBlockEntity.this.strengthPercent != clamped) {
                        TintingTableBlockEntity.this.strengthPercent = clamped;
                        changed = true;
                    }
                }
                case 4 -> {
                    int clamped = TintingTableLogic.clampBlendModeIndex(value);
                    if (TintingTableBlockEntity.this.blendModeIndex != clamped) {
                        TintingTableBlockEntity.this.blendModeIndex = clamped;
                        changed = true;
                    }
                }
                // Indices outside 0–4 are ignored without error.
                default -> {}
            }

            if (changed) {
                TintingTableBlockEntity.this.m_6596_();
            }
        }

        @Override
        public int m_6499_() {
            // This count must equal the number of indices handled in the getter and setter.
            return 5;
        }
    };

    public TintingTableBlockEntity(BlockPos pos, BlockState blockState) {
        super(NetBlockEntities.TINTING_TABLE.get(), pos, blockState);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public ContainerData getTintControlData() {
        return tintControlData;
    }

    public ItemStack getItem(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        itemHandler.setStackInSlot(slot, stack);
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Base data is written first, then the inventory under "Inventory" and each control under
        // its own int key. These keys must match the ones read in m_142466_.
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128405_("TintRed", red);
        tag.m_128405_("TintGreen", green);
        tag.m_128405_("TintBlue", blue);
        tag.m_128405_("TintStrengthPercent", strengthPercent);
        tag.m_128405_("TintBlendModeIndex", blendModeIndex);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // If the tag lacks "Inventory", the handler keeps its current contents rather than being
        // emptied.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        // Each control takes its default when m_142466_'s tag lacks the key, and a stored value is
        // clamped when present, so out-of-range saved numbers never reach the fields unclamped.
        red = tag.m_128441_("TintRed") ? TintingTableLogic.clampColor(tag.m_128451_("TintRed")) : TintingTableLogic.DEFAULT_RED;
        green = tag.m_128441_("TintGreen") ? TintingTableLogic.clampColor(tag.m_128451_("TintGreen")) : TintingTableLogic.DEFAULT_GREEN;
        blue = tag.m_128441_("TintBlue") ? TintingTableLogic.clampColor(tag.m_128451_("TintBlue")) : TintingTableLogic.DEFAULT_BLUE;
        strengthPercent = tag.m_128441_("TintStrengthPercent") ? TintingTableLogic.clampStrengthPercent(tag.m_128451_("TintStrengthPercent")) : TintingTableLogic.DEFAULT_STRENGTH_PERCENT;
        blendModeIndex = tag.m_128441_("TintBlendModeIndex") ? TintingTableLogic.clampBlendModeIndex(tag.m_128451_("TintBlendModeIndex")) : TintingTableLogic.blendModeToIndex(TintingTableLogic.DEFAULT_BLEND_MODE);
    }
}
