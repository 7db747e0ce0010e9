// Stand-in for Minecraft 1.20.1's FeatureFlags; not the real code.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlags {
    /** DEFAULT_FLAGS: the vanilla feature */
    public static final FeatureFlagSet f_244332_ = new FeatureFlagSet(Set.of("minecraft:vanilla"));
}
