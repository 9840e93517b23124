// Stand-in for Minecraft's PlayerRenderer (stubs/): not the real game. Posts RenderPlayerEvent.Pre (nothing more
// if canceled), draws the model with the player's skin, then each layer, then posts Post.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model;
    public final List<RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> layers = new ArrayList<>();

    public PlayerRenderer(EntityRendererProvider.Context context, boolean useSlimModel) {
        model = new PlayerModel<>(context.bakeLayer(useSlimModel ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), useSlimModel);
    }

    public final boolean addLayer(RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer) {
        return layers.add(layer);
    }

    @Override
    public PlayerModel<AbstractClientPlayer> getModel() {
        return model;
    }

    public void render(AbstractClientPlayer entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight) {
        if (NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this)).isCanceled()) {
            return;
        }
        // Always translucent with no animation; the game sets up the pose first and draws a
        // visible player cutout.
        model.renderToBuffer(poseStack, bufferSource.getBuffer(RenderType.entityTranslucent(entity.getSkin().texture())),
                packedLight, OverlayTexture.NO_OVERLAY);
        // Layers get zeros for limb, age and head values; the game passes real ones and skips
        // layers for spectators.
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : layers) {
            layer.render(poseStack, bufferSource, packedLight, entity, 0.0F, 0.0F, partialTick, 0.0F, 0.0F, 0.0F);
        }
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this));
    }
}
