// Stand-in for Minecraft 1.20.1's ItemOverrides; not the real code.
package net.minecraft.client.renderer.block.model;

/**
 * Has no resolve, unlike Minecraft's.
 */
public class ItemOverrides {
    public static final ItemOverrides f_111734_ = new ItemOverrides();
}
