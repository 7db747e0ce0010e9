// Stand-in for Minecraft 1.20.1's ResourceManagerReloadListener; not the real code.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    /** onResourceManagerReload */
    void m_6213_(ResourceManager manager);
}
