/*
 * Client-only mod-bus handlers that wire up tint rendering. At model baking, block-state models
 * are wrapped in SameIdTintedBlockModel, except inventory variants and ids that
 * BuiltInRegistries.f_256975_ does not report. Each stitched atlas is handed to TintSpriteCache.
 * Two TintShaderInstance shaders are registered and stored on TintRenderTypes. Every resource
 * reload clears the render type cache and reinstalls block entity renderers. Client setup binds
 * the tinting table screen and adds per-frame and per-tick sprite cache hooks.
 */
package com.jalvedex.notenoughtints.client;

import com.jalvedex.notenoughtints.NotEnoughTints;
import com.jalvedex.notenoughtints.client.model.SameIdTintedBlockModel;
import com.jalvedex.notenoughtints.client.render.TintBlockEntityRenderers;
import com.jalvedex.notenoughtints.client.render.TintRenderTypes;
import com.jalvedex.notenoughtints.client.render.TintShaderInstance;
import com.jalvedex.notenoughtints.client.screen.TintingTableScreen;
import com.jalvedex.notenoughtints.client.texture.TintSpriteCache;
import com.jalvedex.notenoughtints.registry.NetMenus;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = NotEnoughTints.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NetClientEvents {
    private NetClientEvents() {
    }

    @SubscribeEvent
    public static void modifyBakingResult(ModelEvent.ModifyBakingResult event) {
        // An AtomicInteger is used because the replaceAll lambda cannot assign a captured local.
        // It counts only the models newly wrapped here.
        AtomicInteger wrapped = new AtomicInteger();

        event.getModels().replaceAll((modelResourceLocation, model) -> {
            // Null entries stay null rather than being wrapped.
            if (model == null) {
                return null;
            }

            // Only ModelResourceLocation keys are candidates; plain ResourceLocation keys pass
            // through unchanged.
            if (!(modelResourceLocation instanceof ModelResourceLocation blockModelResourceLocation)) {
                return model;
            }

            // Keys whose m_119448_ is "inventory" are left alone, so only the other variants of a
            // block are wrapped.
            if ("inventory".equals(blockModelResourceLocation.m_119448_())) {
                return model;
            }

            // A plain id is rebuilt from the key's m_135827_ and m_135815_ parts. Models are
            // wrapped only when m_7804_ on the registry accepts that id.
            ResourceLocation blockId = new ResourceLocation(blockModelResourceLocation.m_135827_(), blockModelResourceLocation.m_135815_());
            if (!BuiltInRegistries.f_256975_.m_7804_(blockId)) {
                return model;
            }

            // Models that are already wrapped are kept as they are, so running this over the same
            // map again never nests wrappers.
            if (model instanceof SameIdTintedBlockModel) {
                return model;
            }

            wrapped.incrementAndGet();
            return new SameIdTintedBlockModel(model);
        });

        NotEnoughTints.LOGGER.info("Tint rendering: wrapped {} blockstate models", wrapped.get());
        // A count of 0 is logged as an error because world tints depend on these wrappers.
        if (wrapped.get() == 0) {
            NotEnoughTints.LOGGER.error("No block models were wrapped; world tints cannot render.");
        }
    }

    @SubscribeEvent
    public static void atlasStitched(TextureStitchEvent.Post event) {
        // Every stitched atlas is forwarded, and TintSpriteCache.atlasLoaded decides what to do
        // with it.
        TintSpriteCache.atlasLoaded(event.getAtlas());
    }

    @SubscribeEvent
    public static void registerShaders(RegisterShadersEvent event) throws IOException {
        // Each shader is built from a named program and a vertex format, and its callback stores
        // the loaded instance in a static field of TintRenderTypes. The IOException the
        // constructor may throw propagates out of this handler.
        event.registerShader(
                new TintShaderInstance(
                        event.getResourceProvider(),
                        new ResourceLocation(NotEnoughTints.MODID, "tint_entity"),
                        DefaultVertexFormat.f_85812_
                ),
                shader -> TintRenderTypes.entityShader = shader
        );

        event.registerShader(
                new TintShaderInstance(
                        event.getResourceProvider(),
                        new ResourceLocation(NotEnoughTints.MODID, "tint_block_entity"),
                        DefaultVertexFormat.f_85811_
                ),
                shader -> TintRenderTypes.blockShader = shader
        );
    }

    @SubscribeEvent
    public static void reloadListeners(RegisterClientReloadListenersEvent event) {
        // This runs on every resource reload. Cached render types are dropped first, and then the
        // block entity renderers are installed again.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> {
            TintRenderTypes.clearCache();
            TintBlockEntityRenderers.install();
        });
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers binding the menu type to TintingTableScreen until the queued setup
        // work runs, outside the parallel event dispatch.
        event.enqueueWork(() -> MenuScreens.m_96206_(
                NetMenus.TINTING_TABLE.get(),
                TintingTableScreen::new
        ));
        // Recoloured sprites queued off the render thread are uploaded once a frame, and their
        // animations advance once a client tick.
        MinecraftForge.EVENT_BUS.addListener((TickEvent.RenderTickEvent e) -> { if (e.phase == TickEvent.Phase.END) TintSpriteCache.renderFrame(); });
        // Like the render listener, this acts only in the END phase, because tick events fire for
        // both START and END and would otherwise run twice.
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent e) -> { if (e.phase == TickEvent.Phase.END) TintSpriteCache.tickAnimations(); });
    }
}
