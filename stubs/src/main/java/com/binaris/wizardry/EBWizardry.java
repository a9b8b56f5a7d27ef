// Stand-in for EB Wizardry: its registrations on the mod bus, made before the add-ons' own.
package com.binaris.wizardry;

import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.content.recipe.ImbuementAltarRecipe;
import com.binaris.wizardry.core.registry.EBRegistries;
import com.binaris.wizardry.setup.registries.EBBlockEntities;
import com.binaris.wizardry.setup.registries.EBBlocks;
import com.binaris.wizardry.setup.registries.EBItems;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EBWizardry {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ebwizardry");
    public static final DeferredRegister<Element> ELEMENTS = DeferredRegister.create(EBRegistries.ELEMENT, "ebwizardry");

    static {
        SERIALIZERS.register("imbuement_altar", () -> ImbuementAltarRecipe.SERIALIZER);
    }

    public static void register(IEventBus modBus) {
        EBBlocks.BLOCKS.register(modBus);
        EBItems.ITEMS.register(modBus);
        EBBlockEntities.BLOCK_ENTITIES.register(modBus);
        SERIALIZERS.register(modBus);
        ELEMENTS.register(modBus);
    }
}
