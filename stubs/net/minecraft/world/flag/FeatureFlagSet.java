// Stand-in for Minecraft 1.20.1's FeatureFlagSet; not the real code.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<String> flags) {
}
