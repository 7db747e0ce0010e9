// Stand-in for Forge 47's ForgeHooks; not the real code.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;

public final class ForgeHooks {

    public static InteractionResult onPlaceItemIntoWorld(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        Level level = context.m_43725_();
        int size = stack.m_41613_();
        CompoundTag tag = copyTag(stack);
        level.captureBlockSnapshots = true;
        InteractionResult result = stack.m_41720_().m_6225_(context);
        level.captureBlockSnapshots = false;
        List<BlockSnapshot> snapshots = new ArrayList<>(level.capturedBlockSnapshots);
        level.capturedBlockSnapshots.clear();
        if (!result.m_19077_() || snapshots.isEmpty())
            return result;
        // Listeners see the stack as it was before placing.
        int newSize = stack.m_41613_();
        CompoundTag newTag = copyTag(stack);
        stack.m_41764_(size);
        stack.m_41751_(tag);
        Player player = context.m_43723_();
        if (MinecraftForge.EVENT_BUS.post(snapshots.size() > 1
                ? new BlockEvent.EntityMultiPlaceEvent(snapshots, player)
                : new BlockEvent.EntityPlaceEvent(snapshots.get(0), player))) {
            for (int i = snapshots.size() - 1; i >= 0; i--)
                snapshots.get(i).restore(true, false);
            return InteractionResult.FAIL;
        }
        // Forge also checks adventure-mode build rights first and, on success, notifies each
        // placed block and awards the item-used stat; this stub does neither.
        stack.m_41764_(newSize);
        stack.m_41751_(newTag);
        return result;
    }

    private static CompoundTag copyTag(ItemStack stack) {
        return stack.m_41783_() == null ? null : stack.m_41783_().m_6426_();
    }
}
