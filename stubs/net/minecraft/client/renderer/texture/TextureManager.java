// Stand-in for Minecraft's TextureManager (stubs/): not the real game. Keeps the textures registered.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    public ResourceLocation register(String name, DynamicTexture texture) {
        int id = prefixRegister.merge(name, 1, Integer::sum);
        ResourceLocation location = ResourceLocation.withDefaultNamespace(String.format("dynamic/%s_%d", name, id));
        register(location, texture);
        return location;
    }

    public void register(ResourceLocation location, AbstractTexture texture) {
        AbstractTexture old = byPath.put(location, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    public AbstractTexture getTexture(ResourceLocation location) {
        return byPath.get(location);
    }
}
