/*
 * Bootstraps the mod. The mod loader constructs the annotated class, and the constructor then
 * registers blocks, block entities, items, menus and creative tabs on the mod event bus and sets
 * up networking. It also hooks the debug command registration and the world event handlers onto
 * the global game event bus.
 */
package com.jalvedex.notenoughtints;

import com.jalvedex.notenoughtints.command.NetDebugCommands;
import com.jalvedex.notenoughtints.network.NetNetwork;
import com.jalvedex.notenoughtints.registry.NetBlockEntities;
import com.jalvedex.notenoughtints.registry.NetBlocks;
import com.jalvedex.notenoughtints.registry.NetCreativeTabs;
import com.jalvedex.notenoughtints.registry.NetItems;
import com.jalvedex.notenoughtints.registry.NetMenus;
import com.jalvedex.notenoughtints.world.NetCommonEvents;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(NotEnoughTints.MODID)
public final class NotEnoughTints {
    public static final String MODID = "notenoughtints";
    public static final Logger LOGGER = LogUtils.getLogger();

    public NotEnoughTints() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        NetBlocks.register(modEventBus);
        NetBlockEntities.register(modEventBus);
        NetItems.register(modEventBus);
        NetMenus.register(modEventBus);
        NetCreativeTabs.register(modEventBus);
        NetNetwork.register();

        // These two go on the game's global bus, not the mod bus, because they react to events
        // that fire during play, not during mod loading.
        MinecraftForge.EVENT_BUS.addListener(NetDebugCommands::register);
        MinecraftForge.EVENT_BUS.register(NetCommonEvents.class);

        LOGGER.info("Not Enough Tints Forge 1.20.1 bootstrap complete.");
    }
}
