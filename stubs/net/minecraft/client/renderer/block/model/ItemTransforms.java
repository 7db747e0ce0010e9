// Stand-in for Minecraft 1.20.1's ItemTransforms; not the real code.
package net.minecraft.client.renderer.block.model;

/**
 * Holds no per-context transforms, unlike Minecraft's.
 */
public class ItemTransforms {
}
