// Stand-in for Minecraft 1.20.1's MapColor; not the real code.
package net.minecraft.world.level.material;

/** No maps here; only named. */
public class MapColor {
    /** WOOD */
    public static final MapColor f_283825_ = new MapColor();
}
