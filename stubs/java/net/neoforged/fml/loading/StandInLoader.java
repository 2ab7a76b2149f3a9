// The stand-in host's loader, for Minecraft 1.21.1 / NeoForge 21.1 / Curios 9 (not FML itself): does what the game and FML do to load the mod,
// so that the mod's own code runs as it would in the game.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.DataFiles;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInLoader {
    private static StandInLoader loaded;
    public final Dist dist;
    public final Path gameDir;
    public final IEventBus modBus;
    public final ModContainer container;
    public final List<Object> modInstances = new ArrayList<>();
    public final RegistryAccess registryAccess;

    // loads the mod once per JVM (the game's buses and registries are global); later calls get the loaded host
    public static synchronized StandInLoader load(Dist dist, Path gameDir) {
        if (loaded == null) loaded = new StandInLoader(dist, gameDir);
        else if (loaded.dist != dist) throw new IllegalStateException("Already loaded on the " + loaded.dist + " side");
        return loaded;
    }

    private StandInLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir;
        try {
            bootstrapVanilla();
            URL modsToml = Thread.currentThread().getContextClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (modsToml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            String modId;
            try (InputStream in = modsToml.openStream()) {
                CommentedConfig toml = new TomlParser().parse(in);
                List<Config> mods = toml.get("mods");
                // Only the first entry of the mods list is loaded, whereas FML loads every mod the
                // file lists.
                modId = mods.get(0).get("modId");
            }
            this.modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            this.container = new ModContainer(modId, modBus);
            if (dist == Dist.CLIENT) new Minecraft(new User("Dev"));

            List<Class<?>> classes = modClasses(Path.of(modsToml.toURI()).getParent().getParent());
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(dist)) modInstances.add(construct(type));
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                        && Arrays.asList(subscriber.value()).contains(dist)) registerSubscriber(type);
            }

            for (Registry<?> registry : BuiltInRegistries.REGISTRIES.values()) modBus.post(new RegisterEvent(registry.key(), registry));
            loadTags(BuiltInRegistries.ITEM, "item");
            loadTags(BuiltInRegistries.BLOCK, "block");
            loadTags(BuiltInRegistries.ENTITY_TYPE, "entity_type");
            Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
            DataFiles.list("enchantment").forEach((id, files) -> enchantments.register(id, Enchantment.fromJson(files.get(files.size() - 1).getAsJsonObject())));
            loadTags(enchantments, "enchantment");
            this.registryAccess = new RegistryAccess(enchantments);

            for (ModConfig config : container.getConfigs()) config.spec().load(gameDir.resolve("config").resolve(config.fileName()));

            modBus.post(new EntityAttributeModificationEvent());
            modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
            if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    private static void bootstrapVanilla() {
        for (Class<?> type : List.of(Attributes.class, NeoForgeMod.class, MobEffects.class, Blocks.class, Items.class, EntityType.class,
                DamageTypes.class, NeoForgeRegistries.class)) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void loadTags(Registry<?> registry, String folder) {
        DataFiles.list("tags/" + folder).forEach((tag, files) -> {
            for (JsonElement file : files) {
                List<String> values = new ArrayList<>();
                // Every entry must be a plain id string, and each file only adds to the tag; in
                // the game an entry may also be an object with id and required, and "replace":
                // true drops what earlier packs added, which this loader ignores.
                file.getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
                registry.addToTag(tag, values);
            }
        });
    }

    private static List<Class<?>> modClasses(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path file : walk.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Thread.currentThread().getContextClassLoader()));
            }
        }
        return classes;
    }

    private Object construct(Class<?> type) throws Exception {
        // Takes the first declared constructor, public or not, while FML requires a mod class to
        // have exactly one public constructor.
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (params[i] == IEventBus.class) args[i] = modBus;
            else if (params[i] == ModContainer.class) args[i] = container;
            else if (params[i] == Dist.class) args[i] = dist;
            else throw new IllegalStateException("Cannot pass a " + params[i] + " to " + type);
        }
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    // each static @SubscribeEvent method goes on the bus its event belongs to: mod-bus events implement IModBusEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerSubscriber(Class<?> type) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
            method.setAccessible(true);
            MethodHandle handle = MethodHandles.lookup().unreflect(method);
            // The bus is picked by the event's type here; in FML for 1.21.1 the annotation's bus
            // setting picks it, and that setting defaults to the game bus.
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), (Class) eventType, event -> {
                try {
                    handle.invoke(event);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public ServerLevel createLevel(Difficulty difficulty) {
        return new ServerLevel(registryAccess, difficulty);
    }

    // a player joins: it is put in its level and PlayerLoggedInEvent is posted
    public void logIn(ServerPlayer player) {
        player.level().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

}
