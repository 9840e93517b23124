// Stand-in for Minecraft's ResourceKey (stubs/): not the real game.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private ResourceKey() {
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        // Both arguments are ignored, so each call makes a distinct key with no registry or
        // location, and two calls for the same pair are never the same object; the game interns
        // its keys.
        return new ResourceKey<>();
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>();
    }
}
