// Stand-in for ModernFix's ModernFixClientIntegration (ModernFix for Minecraft 1.20.1 / Forge 47); not the real code.
package org.embeddedt.modernfix.api.entrypoint;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;

public interface ModernFixClientIntegration {
    default void onDynamicResourcesStatusChange(boolean enabled) {
    }

    default BakedModel onBakedModelLoad(ModelResourceLocation location, UnbakedModel baseModel, BakedModel originalModel,
                                        ModelState state, ModelBakery bakery, ModelBakery.TextureGetter textureGetter) {
        return originalModel;
    }
}
