// Stand-in for Minecraft: loads every data/*/recipes/*.json on the class path through the serializer its "type" names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ClassPathResources;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void load() {
        // Reads the class path each time it is called instead of data packs on reload, and ignores
        // Forge's "conditions" key, so a recipe whose conditions would fail is still added.
        for (Map.Entry<String, Path> file : ClassPathResources.find("data/[^/]+/recipes/.+\\.json").entrySet()) {
            String[] parts = file.getKey().split("/", 4);
            ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
            try {
                JsonObject json = JsonParser.parseString(Files.readString(file.getValue())).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) {
                    throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type").getAsString() + "'");
                }
                add(serializer.m_6729_(id, json));
            } catch (Exception e) {
                // A recipe that fails is skipped and the rest still load; this stub prints the
                // message to standard error instead of using a logger.
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        }
    }

    /** The client's copy, as a joining player gets it: each recipe written in its serializer's network form and read back. */
    public RecipeManager sentToClient() {
        RecipeManager client = new RecipeManager();
        recipes.values().forEach(recipe -> client.add(sent(recipe)));
        return client;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> Recipe<?> sent(T recipe) {
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        try {
            serializer.m_6178_(buffer, recipe);
        } catch (UnsupportedOperationException e) {
            return recipe; // the stand-in's own recipe types have no network form and are handed over as they are
        }
        return serializer.m_8005_(recipe.m_6423_(), buffer);
    }

    public void add(Recipe<?> recipe) {
        recipes.put(recipe.m_6423_(), recipe);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream().filter(recipe -> recipe.m_6671_() == type)
                .map(recipe -> (T) recipe).filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }
}
