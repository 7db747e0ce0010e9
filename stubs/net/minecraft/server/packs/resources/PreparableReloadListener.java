// Stand-in for Minecraft 1.20.1's PreparableReloadListener; not the real code.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
