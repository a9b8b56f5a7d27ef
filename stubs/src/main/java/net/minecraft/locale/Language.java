// Stand-in for Minecraft: the en_us texts of every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.ClassPathResources;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            // Reads the en_us file of every namespace on the class path on first call, whatever
            // language is chosen, unlike the client, which follows the selected language.
            for (Path file : ClassPathResources.find("assets/[^/]+/lang/en_us\\.json").values()) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()) {
                        instance.texts.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Bad language file " + file, e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return texts.containsKey(key);
    }
}
