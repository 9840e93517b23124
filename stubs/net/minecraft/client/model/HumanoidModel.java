// Stand-in for Minecraft's HumanoidModel (stubs/): not the real game. Poses are not modelled.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    protected List<ModelPart> parts() {
        return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    public void setAllVisible(boolean visible) {
        parts().forEach(part -> part.visible = visible);
    }

    /**
     * Copies nothing; the game copies pose and part rotations to model.
     */
    public void copyPropertiesTo(HumanoidModel<T> model) {
    }

    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /**
     * Sets no pose; the game rotates head and limbs from these values.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        parts().forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay));
    }
}
