// Stand-in for Minecraft 1.20.1 (host): typed JSON member reads over Gson.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Unlike the game, the int read throws Gson's own exceptions, not JsonSyntaxException, on members
 * that are not numbers.
 */
public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || !element.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
        return element.getAsJsonObject();
    }

    public static int m_13824_(JsonObject json, String key, int def) {
        return json.has(key) ? json.get(key).getAsInt() : def;
    }
}
