// Stand-in for Forge 47's FMLEnvironment; not the real code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Always CLIENT here; Forge sets it at launch.
     */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
