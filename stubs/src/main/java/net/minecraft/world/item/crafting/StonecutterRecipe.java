// Stand-in for Minecraft: a stonecutter recipe, one ingredient to one result.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StonecutterRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    public StonecutterRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return ingredient.test(container.m_8020_(0));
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
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.STONECUTTING;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122780_(1, Ingredient.f_43901_);
        list.set(0, ingredient);
        return list;
    }

    /** Reads {"ingredient": {...}, "result": id, "count": n}. */
    public static class Serializer implements RecipeSerializer<StonecutterRecipe> {
        /**
         * Unlike vanilla's stonecutting serializer, this one has no network form, so the inherited
         * m_8005_ and m_6178_ throw and RecipeManager.sentToClient passes these recipes across
         * unchanged.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public StonecutterRecipe m_6729_(ResourceLocation id, JsonObject json) {
            JsonObject result = new JsonObject();
            result.add("item", json.get("result"));
            result.add("count", json.get("count"));
            return new StonecutterRecipe(id, Ingredient.m_43917_(json.get("ingredient")), ShapedRecipe.m_151274_(result));
        }
    }
}
