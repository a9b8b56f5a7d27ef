/*
 * Registers the altar recipe serializer as myth_wizardry:mythical_altar through a Forge deferred
 * register.
 */
package me.bread.myth_wizardry.registers;

import me.bread.myth_wizardry.recipe.MythicAltarRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "myth_wizardry");

    /**
     * The supplier returns the serializer's shared INSTANCE rather than a new object, so the
     * registry and that field hold the same serializer.
     */
    public static final RegistryObject<RecipeSerializer<MythicAltarRecipe>> MYTHICAL_ALTAR_SERIALIZER = SERIALIZERS.register("mythical_altar", () -> MythicAltarRecipe.Serializer.INSTANCE);
}
