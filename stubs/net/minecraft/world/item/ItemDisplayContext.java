// Stand-in for Minecraft 1.20.1's ItemDisplayContext; not the real code.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI
}
