// Stand-in for EB Wizardry: an imbuement altar recipe ({"center", "receptacles": [4], "result"}).
package com.binaris.wizardry.content.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class ImbuementAltarRecipe implements Recipe<Container> {
    public static final RecipeType<ImbuementAltarRecipe> TYPE = new RecipeType<>() {
    };
    public static final Serializer SERIALIZER = new Serializer();
    private final ResourceLocation id;
    private final Ingredient center;
    private final NonNullList<Ingredient> receptacles;
    private final ItemStack result;

    public ImbuementAltarRecipe(ResourceLocation id, Ingredient center, NonNullList<Ingredient> receptacles, ItemStack result) {
        this.id = id;
        this.center = center;
        this.receptacles = receptacles;
        this.result = result;
    }

    public Ingredient getCenterIngredient() {
        return center;
    }

    public NonNullList<Ingredient> getReceptacleIngredients() {
        return receptacles;
    }

    /** Slot 0 is the centre, slots 1 to 4 the receptacles in order. */
    @Override
    public boolean m_5818_(Container container, Level level) {
        for (int i = 0; i < 4; i++) {
            if (!receptacles.get(i).test(container.m_8020_(i + 1))) {
                return false;
            }
        }
        return center.test(container.m_8020_(0));
    }


    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TYPE;
    }

    public static class Serializer implements RecipeSerializer<ImbuementAltarRecipe> {
        @Override
        public ImbuementAltarRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> receptacles = NonNullList.m_122780_(4, Ingredient.f_43901_);
            for (int i = 0; i < 4; i++) {
                receptacles.set(i, Ingredient.m_43917_(GsonHelper.m_13933_(json, "receptacles").get(i)));
            }
            return new ImbuementAltarRecipe(id, Ingredient.m_43917_(json.get("center")), receptacles,
                    ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")));
        }
    }
}
