// Stand-in for Forge: the registries, kept by name in the order they were made; they are filled by RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();
    /** Makes an entry for an id that was never registered, or gives null. */
    private final Function<ResourceLocation, V> onMissing;

    ForgeRegistry(ResourceLocation name, Function<ResourceLocation, V> onMissing) {
        this.name = name;
        this.onMissing = onMissing;
        ALL.put(name, this);
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byName(ResourceLocation name) {
        ForgeRegistry<?> registry = ALL.get(name);
        return registry != null ? (ForgeRegistry<V>) registry : new ForgeRegistry<>(name, id -> null);
    }

    public static Iterable<ForgeRegistry<?>> all() {
        return ALL.values();
    }

    public ResourceLocation getName() {
        return name;
    }

    /**
     * Entries are taken at any time, where Forge rejects them once its registries are frozen.
     */
    public void register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        }
        entries.put(id, value);
        keys.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        // Unknown ids give null, or what onMissing makes, where Forge's defaulted registries like
        // items give their default entry.
        V value = entries.get(id);
        if (value == null && (value = onMissing.apply(id)) != null) {
            register(id, value);
        }
        return value;
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
