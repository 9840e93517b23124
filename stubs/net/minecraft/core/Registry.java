// Stand-in for Minecraft's Registry (stubs/): not the real game. Values by name, both ways.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final Map<ResourceLocation, T> byName = new HashMap<>();
    private final Map<T, ResourceLocation> names = new IdentityHashMap<>();

    /**
     * Registration never closes here; the game's registries freeze and refuse later entries.
     */
    public T register(ResourceLocation name, T value) {
        if (byName.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Duplicate registration " + name);
        }
        names.put(value, name);
        return value;
    }

    public T get(ResourceLocation name) {
        return byName.get(name);
    }

    public ResourceLocation getKey(T value) {
        return names.get(value);
    }
}
