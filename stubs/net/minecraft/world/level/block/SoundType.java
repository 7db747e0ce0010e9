// Stand-in for Minecraft 1.20.1's SoundType; not the real code.
package net.minecraft.world.level.block;

/** No sound here; only named. */
public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType();
}
