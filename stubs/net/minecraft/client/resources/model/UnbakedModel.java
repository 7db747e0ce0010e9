// Stand-in for Minecraft 1.20.1's UnbakedModel; not the real code.
package net.minecraft.client.resources.model;

public interface UnbakedModel {
}
