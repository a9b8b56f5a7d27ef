/*
 * Starts the mod. The constructor hands each deferred register to the mod event bus, so its
 * entries are added when the game registers content. It then registers the common config spec and
 * the packet channel's one message. The nested client subscriber binds renderers to two block
 * entity types, and one of those types belongs to the wizardry library, not to this mod.
 */
package me.bread.myth_wizardry;

import com.binaris.wizardry.setup.registries.EBBlockEntities;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlockEntityRender;
import me.bread.myth_wizardry.block.receptacle.ReceptacleBlockEntityRender;
import me.bread.myth_wizardry.packets.NetworkHandler;
import me.bread.myth_wizardry.registers.ModBlockEntities;
import me.bread.myth_wizardry.registers.ModBlocks;
import me.bread.myth_wizardry.registers.ModElements;
import me.bread.myth_wizardry.registers.ModItems;
import me.bread.myth_wizardry.registers.ModRecipes;
import me.bread.myth_wizardry.registers.ModSounds;
import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: its registers go on the mod bus, then the common config and the network channel.
 */
@Mod("myth_wizardry")
public class MythWizardry {

    public MythWizardry() {
        // Every register below needs this bus; a register left off it never creates its entries,
        // and its RegistryObjects cannot be read.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.SOUND_EVENTS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModElements.ELEMENTS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        // The first call into NetworkHandler initialises the class, which creates INSTANCE before
        // the message is added to it.
        NetworkHandler.register();
    }

    /**
     * Runs only on the client and listens on the mod bus, which is where Forge fires
     * RegisterRenderers.
     */
    @Mod.EventBusSubscriber(modid = "myth_wizardry", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ModBlockEntities.MYTHICAL_IMBUEMENT_ALTAR.get(), MythicalImbuementAltarBlockEntityRender::new);
            // Receptacles from the wizardry library are drawn by this mod's
            // ReceptacleBlockEntityRender; LoadTest checks that binding.
            event.registerBlockEntityRenderer(EBBlockEntities.RECEPTACLE.get(), ReceptacleBlockEntityRender::new);
        }
    }
}
