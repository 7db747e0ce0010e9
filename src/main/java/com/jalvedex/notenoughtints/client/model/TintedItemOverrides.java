/*
 * Item overrides that choose, for each stack, the model to render from the stack's TintData
 * component. The fallback model is returned when there is no tint data, or when the source block
 * id is not registered or the block has no item form. Otherwise the source block's item model is
 * looked up through the item renderer. If that is null or custom-rendered, the block's
 * default-state model is used instead. The result is wrapped in a new ResolvedTintedItemModel with
 * this object's particle sprite on every call.
 */
package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.registry.NetDataComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class TintedItemOverrides extends ItemOverrides {
    private final BakedModel fallback;
    private final TextureAtlasSprite particle;

    public TintedItemOverrides(BakedModel fallback, TextureAtlasSprite particle) {
        this.fallback = fallback;
        this.particle = particle;
    }

    @Override
    public BakedModel resolve(BakedModel model,
                              ItemStack stack,
                              @Nullable ClientLevel level,
                              @Nullable LivingEntity entity,
                              int seed) {
        TintData tintData = stack.get(NetDataComponents.TINT_DATA.get());
        if (tintData == null) {
            return fallback;
        }

        // An unknown id gives an empty Optional and therefore null, which is handled the same way
        // as a block without an item.
        Block sourceBlock = BuiltInRegistries.BLOCK.getOptional(tintData.sourceBlockId()).orElse(null);
        if (sourceBlock == null || sourceBlock.asItem() == Items.AIR) {
            return fallback;
        }

        Minecraft minecraft = Minecraft.getInstance();
        ItemStack sourceStack = new ItemStack(sourceBlock.asItem());
        // The source item's model is resolved with the same level, entity and seed, so any
        // overrides of that item pick the same variant it would render itself.
        BakedModel sourceModel = minecraft.getItemRenderer().getModel(sourceStack, level, entity, seed);
        // Custom-rendered item models are replaced by the block-state model, because
        // ResolvedTintedItemModel reports isCustomRenderer as false and draws only the quads it
        // gets from its source.
        if (sourceModel == null || sourceModel.isCustomRenderer()) {
            BlockState sourceState = sourceBlock.defaultBlockState();
            sourceModel = minecraft.getBlockRenderer().getBlockModel(sourceState);
        }
        if (sourceModel == null) {
            return fallback;
        }

        return new ResolvedTintedItemModel(sourceModel, tintData, particle);
    }
}
