// Stand-in for Minecraft: a kind of recipe, compared by identity.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<StonecutterRecipe> STONECUTTING = new RecipeType<>() {
    };
}
