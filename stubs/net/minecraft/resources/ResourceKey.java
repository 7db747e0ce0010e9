// Stand-in for Minecraft 1.20.1's ResourceKey; not the real code.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Keys compare by value here, while Minecraft interns one instance per pair.
 */
public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    /** createRegistryKey */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation name) {
        return new ResourceKey<>(ROOT, name);
    }

    /** create */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
