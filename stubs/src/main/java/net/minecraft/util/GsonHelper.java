// Stand-in for Minecraft: reads members of a JSON object, failing with the member's name.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonObject()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        }
        return json.getAsJsonObject(key);
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonArray()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        }
        return json.getAsJsonArray(key);
    }

    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        // A value that is not a primitive throws Gson's own exception here, where the game throws
        // JsonSyntaxException.
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }
}
