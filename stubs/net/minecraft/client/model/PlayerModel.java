// Stand-in for Minecraft's PlayerModel (stubs/): not the real game.
package net.minecraft.client.model;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart leftSleeve;
    public final ModelPart rightSleeve;
    public final ModelPart leftPants;
    public final ModelPart rightPants;
    public final ModelPart jacket;

    /**
     * slim is ignored here; the game's model keeps it.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        leftSleeve = root.getChild("left_sleeve");
        rightSleeve = root.getChild("right_sleeve");
        leftPants = root.getChild("left_pants");
        rightPants = root.getChild("right_pants");
        jacket = root.getChild("jacket");
    }

    @Override
    protected List<ModelPart> parts() {
        return Stream.concat(super.parts().stream(), Stream.of(leftPants, rightPants, leftSleeve, rightSleeve, jacket)).toList();
    }
}
