// Stand-in for Minecraft: only the reading of a result stack ({"item": id, "count": n}).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        // Vanilla also rejects air at this point, but this stub accepts any registered item.
        return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
    }
}
