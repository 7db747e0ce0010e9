// Stand-in for Minecraft 1.20.1's Minecraft client; not the real code.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public final LevelRenderer f_91060_ = new LevelRenderer();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final ResourceManager resourceManager = new MultiPackResourceManager(Minecraft.class.getClassLoader());
    private final ModelManager modelManager = new ModelManager(resourceManager);
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager, itemColors,
            new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels));
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager, blockColors);

    /** getInstance */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Laid out at a fixed 427 by 240, not the window's scaled GUI size, and the old screen
        // gets no removed call, unlike Minecraft.
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getModelManager */
    public ModelManager m_91304_() {
        return modelManager;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }

    /** Forge */
    public ItemColors getItemColors() {
        return itemColors;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /** runTick */
    public void m_91383_(boolean renderLevel) {
        // Only tick events are posted, each phase in enum order with partial tick 1.0; renderLevel
        // is ignored and nothing is ticked or drawn, unlike Minecraft.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(phase, 1.0F));
    }
}
