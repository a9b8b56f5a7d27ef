// Stand-in for Minecraft: what a recipe slot accepts, read from {"item": id} or an array of those.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            // Only item entries are read: vanilla also accepts {"tag": id} and rejects an empty
            // array, which here gives an empty ingredient.
            String id = element.getAsJsonObject().get("item").getAsString();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) {
                throw new JsonSyntaxException("Unknown item '" + id + "'");
            }
            items.add(new ItemStack(item));
        }
        return new Ingredient(items);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = buffer.readInt(); i > 0; i--) {
            items.add(buffer.m_130267_());
        }
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.writeInt(items.size());
        items.forEach(stack -> buffer.writeItemStack(stack, false));
    }

    public List<ItemStack> getItems() {
        return items;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (items.isEmpty()) {
            // An empty ingredient accepts null here, whereas vanilla returns false for a null
            // stack.
            return stack == null || stack.m_41619_();
        }
        return stack != null && items.stream().anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }

    @Override
    public String toString() {
        return items.stream().map(stack -> stack.getId().toString()).collect(Collectors.joining("|"));
    }
}
