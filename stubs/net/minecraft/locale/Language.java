// Stand-in for Minecraft's Language (stubs/): not the real game. Holds the lang files the loader read.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> entries;

    public Language(Map<String, String> entries) {
        this.entries = Map.copyOf(entries);
    }

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public static void loadFromJson(InputStream stream, BiConsumer<String, String> output) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        json.entrySet().forEach(entry -> output.accept(entry.getKey(), entry.getValue().getAsString()));
    }

    public static Language withAdded(Map<String, String> added) {
        Map<String, String> merged = new HashMap<>(instance.entries);
        merged.putAll(added);
        return new Language(merged);
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
