// Stand-in for the game's start (Minecraft 1.20.1 client with Forge 47's loader); not the real code.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);
    private static Main game;

    public final String modId;
    public final IEventBus modBus;
    public final Minecraft minecraft;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Commands commands;

    public static void main(String[] args) {
        Main started = start();
        for (Registry<?> registry : registries()) {
            registry.m_6566_().stream().filter(id -> id.m_135827_().equals(started.modId))
                    .forEach(id -> System.out.println("Loaded " + registry.m_123023_().location().m_135815_() + " " + id));
        }
        System.out.println("Level " + started.level.m_46472_().location() + " with player " + started.player.m_7755_().getString());
    }

    public static synchronized Main start() {
        if (game == null) {
            game = new Main();
        }
        return game;
    }

    private static List<Registry<?>> registries() {
        return List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_257049_,
                BuiltInRegistries.f_256818_, BuiltInRegistries.f_279662_);
    }

    private Main() {
        RenderSystem.initRenderThread();
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.f_42447_);

        Path root = modRoot();
        modId = modId(root);
        modBus = IEventBus.create();
        new FMLJavaModLoadingContext(modBus);
        List<Class<?>> classes = classes(root);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                construct(type);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent goes out only for the five registries listed in registries(); Forge posts
        // it for every registry.
        for (Registry<?> registry : registries()) {
            modBus.post(new RegisterEvent(registry));
        }
        // Only client setup is posted; Forge also fires common setup before it, so handlers for
        // that event never run here.
        modBus.post(new FMLClientSetupEvent());

        minecraft = Minecraft.m_91087_();
        RegisterClientReloadListenersEvent reloadListeners = new RegisterClientReloadListenersEvent();
        modBus.post(reloadListeners);
        ResourceManager resources = minecraft.m_91098_();
        modBus.post(new RegisterShadersEvent(resources));
        TextureAtlas atlas = minecraft.m_91304_().stitchBlockAtlas();
        modBus.post(new TextureStitchEvent.Post(atlas));
        Map<ResourceLocation, BakedModel> baked = minecraft.m_91304_().bakeModels();
        modBus.post(new ModelEvent.ModifyBakingResult(baked));
        minecraft.m_91304_().install(baked);
        // Only listeners that are ResourceManagerReloadListener run, once and synchronously after
        // models are installed; other PreparableReloadListener kinds are never called, unlike a
        // Minecraft resource reload.
        for (PreparableReloadListener listener : reloadListeners.getListeners()) {
            if (listener instanceof ResourceManagerReloadListener simple) {
                simple.m_6213_(resources);
            }
        }

        commands = new Commands();
        level = new ServerLevel(Level.f_46428_);
        ClientLevel clientLevel = new ClientLevel(level);
        minecraft.f_91073_ = clientLevel;
        player = new ServerPlayer(level, "Dev");
        LocalPlayer local = new LocalPlayer(clientLevel, "Dev");
        player.connect(local);
        minecraft.f_91074_ = local;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        LOGGER.info("Started mod {}", modId);
    }

    private static void construct(Class<?> type) {
        try {
            type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build mod class " + type.getName(), e);
        }
    }

    private static Path modRoot() {
        URL url = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (url == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        try {
            return Path.of(url.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String modId(Path root) {
        try {
            // Only the first modId in mods.toml is taken by this pattern; Forge reads the file as
            // TOML and loads every mods entry.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml"), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<Class<?>> classes(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.'))
                    .map(Main::load).filter(type -> !Modifier.isPrivate(type.getModifiers())).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Main.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
