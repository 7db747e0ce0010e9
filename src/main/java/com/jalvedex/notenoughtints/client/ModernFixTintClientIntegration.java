/*
 * Hooks ModernFix's baked-model load callback so that eligible baked models are replaced by a
 * SameIdTintedBlockModel wrapper, while all other models pass through unchanged. onBakedModelLoad
 * is a chain of early returns: a null model yields null, and models matched by the "inventory"
 * check, by the m_7521_/m_7343_ check, or already wrapped are returned as they are. Everything
 * else is wrapped. The two static flags are shared by all instances and calls, so each one-time
 * log message is written at most once while the class is loaded.
 */
package com.jalvedex.notenoughtints.client;

import com.jalvedex.notenoughtints.NotEnoughTints;
import com.jalvedex.notenoughtints.client.model.SameIdTintedBlockModel;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;

import org.embeddedt.modernfix.api.entrypoint.ModernFixClientIntegration;

public final class ModernFixTintClientIntegration implements ModernFixClientIntegration {
    /**
     * Flips to true on the first hook call, and compareAndSet lets exactly one caller log even
     * when models bake on several threads.
     */
    private static final AtomicBoolean STATUS_LOGGED = new AtomicBoolean(false);
    private static final AtomicBoolean FIRST_WRAP_LOGGED = new AtomicBoolean(false);

    public ModernFixTintClientIntegration() {
        NotEnoughTints.LOGGER.info("[NET/ModernFix] ModernFixTintClientIntegration constructed");
    }

    @Override
    public void onDynamicResourcesStatusChange(boolean enabled) {
        NotEnoughTints.LOGGER.info("[NET/ModernFix] Dynamic resources status changed: {}", enabled);
    }

    @Override
    public BakedModel onBakedModelLoad(ModelResourceLocation location,
                                       UnbakedModel baseModel,
                                       BakedModel originalModel,
                                       ModelState state,
                                       ModelBakery bakery,
                                       ModelBakery.TextureGetter textureGetter) {
        if (STATUS_LOGGED.compareAndSet(false, true)) {
            NotEnoughTints.LOGGER.info("[NET/ModernFix] onBakedModelLoad hook is active");
        }

        // A null input is handed back as null, so the wrapper is never built around a null
        // delegate.
        if (originalModel == null) {
            return null;
        }

        // item/*#inventory models should keep ModernFix behavior.
        if ("inventory".equals(location.m_119448_())) {
            return originalModel;
        }

        // Preserve special model implementations.
        if (originalModel.m_7521_() || originalModel.m_7343_() != ItemOverrides.f_111734_) {
            return originalModel;
        }

        // Models that are already wrapped are skipped, so seeing the same model a second time does
        // not nest one wrapper inside another.
        if (originalModel instanceof SameIdTintedBlockModel) {
            return originalModel;
        }

        // Independent of STATUS_LOGGED, this logs only the first location that actually gets
        // wrapped, together with the class of its original model.
        if (FIRST_WRAP_LOGGED.compareAndSet(false, true)) {
            NotEnoughTints.LOGGER.info("[NET/ModernFix] First wrapped baked model via ModernFix hook: {} -> {}",
                    location, originalModel.getClass().getName());
        }

        return new SameIdTintedBlockModel(originalModel);
    }
}
