// Stand-in for Minecraft 1.20.1's FrameSize; not the real code.
package net.minecraft.client.resources.metadata.animation;

/** Components: width, height. */
public record FrameSize(int f_244129_, int f_244503_) {
}
