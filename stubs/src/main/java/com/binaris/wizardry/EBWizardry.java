// Stand-in for EB Wizardry: its registrations on the mod bus (blocks, items, block entities, the imbuement altar
// recipe serializer and its elements), made before the add-ons' own.
package com.binaris.wizardry;

import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.content.recipe.ImbuementAltarRecipe;
import com.binaris.wizardry.core.registry.EBRegistries;
import com.binaris.wizardry.setup.registries.EBBlockEntities;
import com.binaris.wizardry.setup.registries.EBBlocks;
import com.binaris.wizardry.setup.registries.EBItems;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EBWizardry {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ebwizardry");
    public static final DeferredRegister<Element> ELEMENTS = DeferredRegister.create(EBRegistries.ELEMENT, "ebwizardry");

    static {
        SERIALIZERS.register("imbuement_altar", () -> ImbuementAltarRecipe.SERIALIZER);
        element("magic", ChatFormatting.GRAY);
        element("fire", ChatFormatting.RED);
        element("ice", ChatFormatting.AQUA);
        element("lightning", ChatFormatting.YELLOW);
        element("necromancy", ChatFormatting.DARK_PURPLE);
        element("earth", ChatFormatting.DARK_GREEN);
        element("sorcery", ChatFormatting.GREEN);
        element("healing", ChatFormatting.LIGHT_PURPLE);
    }

    private static void element(String name, ChatFormatting color) {
        ELEMENTS.register(name, () -> new Element(color, new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF}));
    }

    public static void register(IEventBus modBus) {
        EBBlocks.BLOCKS.register(modBus);
        EBItems.ITEMS.register(modBus);
        EBBlockEntities.BLOCK_ENTITIES.register(modBus);
        SERIALIZERS.register(modBus);
        ELEMENTS.register(modBus);
    }
}
