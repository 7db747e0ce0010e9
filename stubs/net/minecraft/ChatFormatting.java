// Stand-in for Minecraft 1.20.1's ChatFormatting; not the real code.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Seven values only; the real enum has more.
     */
    DARK_AQUA, DARK_GRAY, GOLD, GRAY, GREEN, RED, WHITE
}
