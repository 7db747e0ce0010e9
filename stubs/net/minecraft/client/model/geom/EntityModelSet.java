// Stand-in for Minecraft 1.20.1's EntityModelSet; not the real code.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
