/*
 * Backs a Patchouli page that shows up to two stonecutter recipes. setup reads the optional
 * "recipe1" and "recipe2" variables and resolves each through the level's RecipeManager, keeping
 * it only if it is a StonecutterRecipe. process must run after setup and answers the input and
 * output keys for each slot from the matching field.
 */
package me.bread.myth_wizardry.patchouli;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class StoneCuttingProcessor implements IComponentProcessor {

    /**
     * Each field stays null when its variable is absent, the id is unknown or the recipe is not a
     * StonecutterRecipe, and the two slots are filled independently of each other.
     */
    private StonecutterRecipe recipe1;
    private StonecutterRecipe recipe2;

    @Override
    public void setup(Level world, IVariableProvider variables) {
        RecipeManager recipeManager = world.m_7465_();

        if (variables.has("recipe1")) {
            String recipeId1 = variables.get("recipe1").asString();
            this.recipe1 = recipeManager.m_44043_(new ResourceLocation(recipeId1))
                    .filter(r -> r instanceof StonecutterRecipe)
                    .map(r -> (StonecutterRecipe) r)
                    .orElse(null);
        }

        if (variables.has("recipe2")) {
            String recipeId2 = variables.get("recipe2").asString();
            this.recipe2 = recipeManager.m_44043_(new ResourceLocation(recipeId2))
                    .filter(r -> r instanceof StonecutterRecipe)
                    .map(r -> (StonecutterRecipe) r)
                    .orElse(null);
        }
    }

    @Override
    public IVariable process(Level world, String key) {
        // Keys ending in 1 read recipe1 and keys ending in 2 read recipe2, so a page with only
        // recipe1 set gets null for input2 and output2. The input shown is element 0 of m_7527_().
        return switch (key) {
            case "input1" -> recipe1 == null ? null : IVariable.from(recipe1.m_7527_().get(0));
            case "output1" -> recipe1 == null ? null : IVariable.from(recipe1.m_8043_(world.m_9598_()));
            case "input2" -> recipe2 == null ? null : IVariable.from(recipe2.m_7527_().get(0));
            case "output2" -> recipe2 == null ? null : IVariable.from(recipe2.m_8043_(world.m_9598_()));
            default -> null;
        };
    }
}
