// Stand-in for Forge 47's IClientItemExtensions; not the real code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        IClientItemExtensions[] found = {DEFAULT};
        // Calls initializeClient on every lookup; Forge keeps the result on the item.
        stack.m_41720_().initializeClient(extensions -> found[0] = extensions);
        return found[0];
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return Minecraft.m_91087_().m_91291_().getBlockEntityRenderer();
    }
}
