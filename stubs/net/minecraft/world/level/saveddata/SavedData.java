// Stand-in for Minecraft 1.20.1's SavedData; not the real code.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Nothing is saved to disk here. */
public abstract class SavedData {
    /** save */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty */
    public void m_77762_() {
    }
}
