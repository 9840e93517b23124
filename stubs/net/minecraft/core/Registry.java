// Stand-in for Minecraft's Registry (stubs/): not the real game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation name);

    ResourceLocation getKey(T value);
}
