// Stand-in for Forge's mod loader: finds and starts the mods on the class path and runs their loading events.
package net.minecraftforge.fml;

import com.binaris.wizardry.EBWizardry;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ClassPathResources;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /**
     * All loading runs at once on the calling thread, with no client setup event; FML spreads
     * loading over stages and posts FMLClientSetupEvent among others.
     */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Vanilla blocks and the stonecutting serializer go through deferred registers here; in
        // Minecraft the game registers them itself.
        DeferredRegister<Block> blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "minecraft");
        blocks.register("air", () -> Blocks.AIR);
        blocks.register("stone", () -> Blocks.f_50069_);
        blocks.register(modBus);
        DeferredRegister<RecipeSerializer<?>> serializers = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "minecraft");
        serializers.register("stonecutting", () -> StonecutterRecipe.Serializer.INSTANCE);
        serializers.register(modBus);
        EBWizardry.register(modBus);
        try {
            List<Class<?>> mods = new ArrayList<>();
            for (Class<?> type : classes()) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the annotation's bus is read; FML also filters subscribers by mod id and
                // side.
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
                if (type.isAnnotationPresent(Mod.class)) {
                    mods.add(type);
                }
            }
            for (Class<?> mod : mods) {
                ModLoadingContext.get().activeModId = mod.getAnnotation(Mod.class).value();
                mod.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>();
        ForgeRegistry.all().forEach(registries::add);
        registries.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** Every class in the class path folders, loaded without running its static code. */
    private static List<Class<?>> classes() throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : ClassPathResources.roots()) {
            List<String> names;
            try (Stream<Path> files = Files.walk(root)) {
                names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.')).sorted().toList();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String name : names) {
                if (!name.endsWith("module-info") && !name.endsWith("package-info")) {
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
