// Stand-in for Minecraft's EntityRenderDispatcher (stubs/): not the real game. Holds the two player renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers;

    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        playerRenderers = Map.of(
                PlayerSkin.Model.WIDE, new PlayerRenderer(context, false),
                PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
        return playerRenderers;
    }

    public void render(AbstractClientPlayer player, double x, double y, double z, float rotationYaw, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        ((PlayerRenderer) playerRenderers.get(player.getSkin().model()))
                .render(player, rotationYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
