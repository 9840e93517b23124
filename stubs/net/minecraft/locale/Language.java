// Stand-in for Minecraft's Language (stubs/): not the real game. Holds the lang file the loader read.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiConsumer;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> entries;

    public Language(Map<String, String> entries) {
        this.entries = entries;
    }

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public static void loadFromJson(InputStream stream, BiConsumer<String, String> output) {
        // Values go through unchanged; the game also rewrites unsupported format patterns.
        JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> output.accept(entry.getKey(), entry.getValue().getAsString()));
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }
}
