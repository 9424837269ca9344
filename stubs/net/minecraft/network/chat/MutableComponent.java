// Stand-in for Minecraft 1.20.1 (host): MutableComponent, plain, written from its callers.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;

/** A literal text, or a translation key with its arguments, translated from the lang files on the classpath. */
public class MutableComponent implements Component {
    private static Map<String, String> language;
    public final String text;
    public final String key;
    public final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        // A second call replaces the first; Minecraft combines formats.
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        // A format that fails throws here; Minecraft shows the format string as is.
        return String.format(language().getOrDefault(key, key), strings);
    }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            // Only this namespace's en_us files; Minecraft loads every namespace.
            for (java.net.URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets/calberio/lang/en_us.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    json.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return language;
    }

    @Override public String toString() { return getString(); }
}
