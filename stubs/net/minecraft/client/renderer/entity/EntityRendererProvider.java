// Stand-in for Minecraft's EntityRendererProvider (stubs/): not the real game.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider {
    class Context {
        // Every layer baked here is a player layer: a root holding the player model's parts.
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            Map<String, ModelPart> parts = new HashMap<>();
            for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
                    "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket")) {
                parts.put(name, new ModelPart(name, Map.of()));
            }
            return new ModelPart("root", parts);
        }
    }
}
