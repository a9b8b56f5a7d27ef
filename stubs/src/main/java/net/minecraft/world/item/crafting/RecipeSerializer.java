// Stand-in for Minecraft: reads a recipe from JSON and carries it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T m_6729_(ResourceLocation id, JsonObject json);

    /** The stand-in's own recipes are not sent over the network; a mod's serializer does this itself. */
    default T m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        throw new UnsupportedOperationException("not sent over the network by the stand-in");
    }

    default void m_6178_(FriendlyByteBuf buffer, T recipe) {
        throw new UnsupportedOperationException("not sent over the network by the stand-in");
    }
}
