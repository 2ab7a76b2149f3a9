// Stand-in for Minecraft 1.21.1's Registry, not the real thing: ids to values, in order, with tags read from data.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    // tag id -> entry ids and "#nested" tag ids, as the data files list them
    private final Map<ResourceLocation, List<String>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * A duplicate id throws here, as in Minecraft, but this stub never freezes registration,
     * unlike Minecraft, which throws once a registry is frozen.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? Holder.direct(value) : holder;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) {
        return getHolder(entry.location());
    }

    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        if (byId.isEmpty()) return Optional.empty();
        List<Holder.Reference<T>> all = new ArrayList<>(byId.values());
        return Optional.of(all.get(random.nextInt(all.size())));
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public int size() { return byId.size(); }

    /**
     * Iterates values in IdentityHashMap order, not in registration order as Minecraft's
     * registries do; keySet and holders keep registration order.
     */
    @Override
    public Iterator<T> iterator() { return byValue.keySet().iterator(); }

    public List<Holder.Reference<T>> holders() { return new ArrayList<>(byId.values()); }

    // adds a tag's values ("ns:id" or "#ns:tag"), as a data file or the stand-in's vanilla data gives them
    public void addToTag(ResourceLocation tag, List<String> values) {
        tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(values);
    }

    public boolean isInTag(TagKey<T> tag, ResourceLocation id) {
        return isInTag(tag.location(), id, new HashSet<>());
    }

    private boolean isInTag(ResourceLocation tag, ResourceLocation id, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return false;
        for (String value : tags.getOrDefault(tag, List.of())) {
            if (value.startsWith("#") ? isInTag(ResourceLocation.parse(value.substring(1)), id, seen)
                    : ResourceLocation.parse(value).equals(id)) return true;
        }
        return false;
    }
}
