// Stand-in for Minecraft's ModelPart (stubs/): not the real game. Drawing adds its name to the buffer if visible.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

public final class ModelPart {
    public boolean visible = true;
    private final String name;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, Map<String, ModelPart> children) {
        this.name = name;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        return children.get(name);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        if (visible) {
            buffer.parts.add(name);
        }
    }
}
