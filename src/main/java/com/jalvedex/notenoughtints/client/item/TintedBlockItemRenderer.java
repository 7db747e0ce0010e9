package com.jalvedex.notenoughtints.client.item;

import com.jalvedex.notenoughtints.client.model.TintedItemModel;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.util.TintDataUtil;
import com.jalvedex.notenoughtints.util.TintRenderUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws tinted block items (their item model is builtin/entity): the source stack's own item model
 * recoloured by TintedItemModel, or a proxy block where the source's model cannot show the tint.
 */
public final class TintedBlockItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * One shared instance. The constructor reads the running client, so it can only be created
     * once that client exists.
     */
    public static final TintedBlockItemRenderer INSTANCE = new TintedBlockItemRenderer();

    private TintedBlockItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        TintData tint = TintDataUtil.getTintData(stack);
        ItemStack source;
        BakedModel model;
        if (TintRenderUtil.shouldUseFallbackProxyForItem(tint)) {
            // No data, decoration-only or fallback family: the proxy block's model stands in.
            BlockState proxy = TintRenderUtil.getFallbackProxyState(tint);
            source = new ItemStack(proxy.m_60734_());
            model = Minecraft.m_91087_().m_91289_().m_110910_(proxy);
        } else {
            source = TintDataUtil.getSourceStack(stack);
            // An empty source stack has nothing to draw, so the call returns before touching the
            // pose.
            if (source.m_41619_()) return;
            model = itemRenderer.m_174264_(source, Minecraft.m_91087_().f_91073_, null, 0);
        }
        // With no tint data, the proxy's model is drawn as it is, uncoloured.
        if (tint != null) model = new TintedItemModel(model, source, tint);
        // The pose is already moved to the item's corner by the caller, so it is put back to the
        // centre for the item renderer, which moves it again.
        poses.m_85836_();
        poses.m_252880_(0.5F, 0.5F, 0.5F);
        itemRenderer.m_115143_(source, context, false, poses, buffers, light, overlay, model);
        poses.m_85849_();
    }
}
