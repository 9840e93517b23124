// Stand-in for Minecraft's TextureManager (stubs/): not the real game. Keeps the textures registered.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    public ResourceLocation register(String name, DynamicTexture texture) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace("dynamic/" + name + "_" + prefixRegister.merge(name, 1, Integer::sum));
        byPath.put(location, texture);
        return location;
    }

    public void release(ResourceLocation location) {
        byPath.remove(location);
    }

    /**
     * Unknown locations give null here; the game loads and registers a texture for them.
     */
    public DynamicTexture getTexture(ResourceLocation location) {
        return byPath.get(location);
    }
}
