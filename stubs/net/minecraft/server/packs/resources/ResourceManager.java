// Stand-in for Minecraft 1.20.1's ResourceManager; not the real code.
package net.minecraft.server.packs.resources;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    List<Resource> m_213829_(ResourceLocation location);
}
