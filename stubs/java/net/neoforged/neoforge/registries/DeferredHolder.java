// Stand-in for NeoForge 21.1's DeferredHolder, not the real thing: a registry entry known by id before the registry is filled.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Holders compare by identity in this stub, while NeoForge's DeferredHolder equals any reference
 * holder with the same key.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    private Holder<R> bind() {
        if (holder == null) {
            Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRIES.get(key.registry());
            holder = registry == null ? null : registry.getHolder(key.location()).orElse(null);
            if (holder == null) throw new IllegalStateException("Trying to access unbound value: " + key.location());
        }
        return holder;
    }

    @Override
    public R value() { return bind().value(); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }

    public ResourceLocation getId() { return key.location(); }

    public ResourceKey<R> getKey() { return key; }

    @Override
    public boolean is(TagKey<R> tag) { return bind().is(tag); }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override
    public String toString() { return "DeferredHolder{" + key.location() + "}"; }
}
