// Stand-in for Minecraft's EntityRendererProvider (stubs/): not the real game.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private static final String[] PLAYER_PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
            "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket"};

        // Every layer baked here is a player layer: a root with the player model's parts.
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            Map<String, ModelPart> parts = new LinkedHashMap<>();
            for (String name : PLAYER_PARTS) {
                parts.put(name, new ModelPart(name, Map.of()));
            }
            return new ModelPart("root", parts);
        }
    }
}
