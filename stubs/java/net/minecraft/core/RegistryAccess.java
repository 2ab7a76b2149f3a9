// Stand-in for Minecraft 1.21.1's RegistryAccess, not the real thing: the built-in registries plus the data-driven ones of a world.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceLocation, Registry<?>> dynamic = new HashMap<>();

    /**
     * In Minecraft RegistryAccess is an interface; here it is a class built from the given world
     * registries, where a later one with the same name replaces an earlier.
     */
    public RegistryAccess(Registry<?>... dynamicRegistries) {
        for (Registry<?> registry : dynamicRegistries) dynamic.put(registry.key().location(), registry);
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = dynamic.getOrDefault(key.location(), BuiltInRegistries.REGISTRIES.get(key.location()));
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) registry;
    }

    @Override
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return registryOrThrow(key);
    }
}
