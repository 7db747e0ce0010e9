// Stand-in for Minecraft's ServerPlayer; not the real code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public LocalPlayer client;
    public int permissionLevel;
    public final List<Component> receivedMessages = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        level.m_6907_().add(this);
    }

    public void connect(LocalPlayer client) {
        this.client = client;
        client.serverPlayer = this;
    }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (f_36096_ != null)
            m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        f_36096_ = menu;
        // No packets are sent here: a client copy of the menu is linked and its screen opened
        // directly, where Minecraft syncs through the connection.
        if (client != null) {
            AbstractContainerMenu copy = menu.m_6772_().m_39985_(containerCounter, client.m_150109_());
            client.f_36096_ = copy;
            menu.setRemote(copy);
            MenuScreens.m_96201_(menu.m_6772_(), Minecraft.m_91087_(), containerCounter, provider.m_5446_());
        }
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        if (client != null && client.f_36096_ != null) {
            client.m_6915_();
            if (Minecraft.m_91087_().f_91074_ == client)
                Minecraft.m_91087_().m_91152_(null);
        }
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        ServerLevel from = (ServerLevel) m_9236_();
        if (from == level)
            return;
        from.m_6907_().remove(this);
        level.m_6907_().add(this);
        m_284127_(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    /** createCommandSourceStack */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, permissionLevel);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        // Messages are only recorded here instead of being sent to the client.
        receivedMessages.add(message);
    }
}
