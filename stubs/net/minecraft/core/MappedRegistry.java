// Stand-in for Minecraft's MappedRegistry (stubs/): not the real game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byName = new HashMap<>();
    private final Map<T, ResourceLocation> names = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public T register(ResourceLocation name, T value) {
        if (byName.containsKey(name)) {
            throw new IllegalStateException("Duplicate registration " + name + " in " + key);
        }
        byName.put(name, value);
        names.put(value, name);
        return value;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public T get(ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return names.get(value);
    }
}
