// Stand-in for Minecraft 1.20.1's ModelBakery; not the real code.
package net.minecraft.client.resources.model;

public class ModelBakery {
    public interface TextureGetter {
    }
}
