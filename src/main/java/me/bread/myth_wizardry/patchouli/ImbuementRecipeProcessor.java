/*
 * Supplies Patchouli book pages with the ingredients and result of one imbuement altar recipe.
 * Patchouli must call setup first. It reads the id from the page's "recipe" variable, looks it up
 * in the level's RecipeManager and keeps the result only if it is an ImbuementAltarRecipe. Each
 * later process call then maps one template key to a value taken from that stored recipe.
 */
package me.bread.myth_wizardry.patchouli;

import com.binaris.wizardry.content.recipe.ImbuementAltarRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class ImbuementRecipeProcessor implements IComponentProcessor {

    private ImbuementAltarRecipe recipe;

    @Override
    public void setup(Level world, IVariableProvider variables) {
        String recipeId = variables.get("recipe").asString();
        RecipeManager recipeManager = world.m_7465_();

        this.recipe = recipeManager.m_44043_(new ResourceLocation(recipeId))
                .filter(r -> r instanceof ImbuementAltarRecipe)
                .map(r -> (ImbuementAltarRecipe) r)
                .orElse(null);
    }

    @Override
    public IVariable process(Level world, String key) {
        // An unknown id or a recipe of another type leaves recipe null, so every key resolves to
        // null.
        if (recipe == null) {
            return null;
        }

        return switch (key) {
            case "center" -> IVariable.from(recipe.getCenterIngredient());
            // The r0 to r3 keys read fixed positions, so the receptacle list must hold at least
            // four entries for these keys to resolve.
            case "r0" -> IVariable.from(recipe.getReceptacleIngredients().get(0));
            case "r1" -> IVariable.from(recipe.getReceptacleIngredients().get(1));
            case "r2" -> IVariable.from(recipe.getReceptacleIngredients().get(2));
            case "r3" -> IVariable.from(recipe.getReceptacleIngredients().get(3));
            case "output" -> IVariable.from(recipe.m_8043_(world.m_9598_()));
            default -> null;
        };
    }
}
