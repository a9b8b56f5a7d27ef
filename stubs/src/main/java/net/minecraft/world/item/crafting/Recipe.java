// Stand-in for Minecraft: a recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    /** The stand-in's recipes give a copy of their result and fit any grid. */
    default ItemStack m_5874_(C container, RegistryAccess registryAccess) {
        return m_8043_(registryAccess).m_41777_();
    }

    default boolean m_8004_(int width, int height) {
        return true;
    }

    ItemStack m_8043_(RegistryAccess registryAccess);

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();

    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122780_(0, Ingredient.f_43901_);
    }
}
