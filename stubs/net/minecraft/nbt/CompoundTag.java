// Stand-in for Minecraft's CompoundTag (stubs/): not the real game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, String> strings = new HashMap<>();

    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public String getString(String key) {
        return strings.getOrDefault(key, "");
    }

    public boolean contains(String key) {
        return strings.containsKey(key);
    }

    public void remove(String key) {
        strings.remove(key);
    }

    public boolean isEmpty() {
        return strings.isEmpty();
    }

    @Override
    public String toString() {
        return strings.toString();
    }
}
