// Stand-in for Forge: collects a mod's entries and registers them when its registry's RegisterEvent runs.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> object, Supplier<? extends T> supplier) {
    }

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<T>) registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.byName(key.location()), modid);
    }

    /**
     * Names may be added after the registry was filled, and are then never bound, where Forge
     * throws.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(new Entry<>((RegistryObject<T>) object, supplier));
        return object;
    }

    /**
     * A second bus is accepted here, where Forge throws.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry) {
                for (Entry<T> entry : entries) {
                    T value = entry.supplier().get();
                    registry.register(entry.object().getId(), value);
                    entry.object().bind(value);
                }
            }
        });
    }
}
