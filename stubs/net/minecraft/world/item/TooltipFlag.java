// Stand-in for Minecraft 1.20.1's TooltipFlag; not the real code.
package net.minecraft.world.item;

/**
 * Declares no isAdvanced method, unlike Minecraft's TooltipFlag.
 */
public interface TooltipFlag {
    /** NORMAL */
    TooltipFlag f_256752_ = new TooltipFlag() {
    };
}
