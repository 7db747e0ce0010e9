/*
 * Gives items a client extension whose only customization is the single shared
 * TintedBlockItemRenderer instance; this one stateless object is reused for every item.
 */
package com.jalvedex.notenoughtints.client.item;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class TintedBlockItemExtensions implements IClientItemExtensions {
    public static final TintedBlockItemExtensions INSTANCE = new TintedBlockItemExtensions();

    private TintedBlockItemExtensions() {}

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return TintedBlockItemRenderer.INSTANCE;
    }
}
