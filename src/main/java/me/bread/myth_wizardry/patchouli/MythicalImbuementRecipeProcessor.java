/*
 * Feeds Patchouli pages the parts of a MythicAltarRecipe, whose number of side ingredients can
 * vary. setup reads the "recipe" variable, resolves it through the level's RecipeManager and
 * stores it only when it is a MythicAltarRecipe. process is called after setup, once per template
 * key, and answers each key from the stored recipe.
 */
package me.bread.myth_wizardry.patchouli;

import me.bread.myth_wizardry.recipe.MythicAltarRecipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class MythicalImbuementRecipeProcessor implements IComponentProcessor {

    private MythicAltarRecipe recipe;

    @Override
    public void setup(Level world, IVariableProvider variables) {
        String recipeId = variables.get("recipe").asString();
        RecipeManager recipeManager = world.m_7465_();

        this.recipe = recipeManager.m_44043_(new ResourceLocation(recipeId))
                .filter(r -> r instanceof MythicAltarRecipe)
                .map(r -> (MythicAltarRecipe) r)
                .orElse(null);
    }

    @Override
    public IVariable process(Level world, String key) {
        // An unknown id or a recipe of the wrong type makes every key yield null.
        if (recipe == null) {
            return null;
        }

        // Обработка центрального ингредиента
        if (key.equals("center")) {
            return IVariable.from(recipe.getMainIngredient());
        }

        // Обработка результата
        if (key.equals("output")) {
            return IVariable.from(recipe.m_8043_(world.m_9598_()));
        }

        // Обработка боковых ингредиентов r0-r7
        if (key.startsWith("r")) {
            try {
                // The digits after the leading r are the index, so "r3" gives 3. A key such as
                // "recipe" also starts with r, but "ecipe" fails to parse and the key yields null.
                int index = Integer.parseInt(key.substring(1));
                NonNullList<Ingredient> ingredients = recipe.getSubIngredients();

                // Slots past the recipe's own count show the ItemStack.f_41583_ constant. For
                // example, a recipe with 5 side ingredients gives it for r5 to r7, so a fixed
                // eight-slot page layout still gets a value for each slot.
                if (index >= ingredients.size()) {
                    return IVariable.from(ItemStack.f_41583_);
                }

                return IVariable.from(ingredients.get(index));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }
}
