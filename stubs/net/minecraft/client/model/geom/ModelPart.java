// Stand-in for Minecraft's ModelPart (stubs/): not the real game. Drawing adds the names of the visible
// parts to the buffer.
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
        ModelPart child = children.get(name);
        if (child == null) {
            throw new java.util.NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (visible) {
            buffer.parts.add(name);
            children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        }
    }
}
