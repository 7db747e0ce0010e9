// Stand-in for Forge 47's IForgeRegistry; not the real code.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();
}
