// Stand-in for Minecraft's EntityRenderDispatcher (stubs/): not the real game. Holds the two player renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;

public class EntityRenderDispatcher {
    private final Map<PlayerSkin.Model, PlayerRenderer> playerRenderers = Map.of(
            PlayerSkin.Model.WIDE, new PlayerRenderer(new EntityRendererProvider.Context(), false),
            PlayerSkin.Model.SLIM, new PlayerRenderer(new EntityRendererProvider.Context(), true));

    public Map<PlayerSkin.Model, PlayerRenderer> getSkinMap() {
        return playerRenderers;
    }

    public void render(AbstractClientPlayer player, double x, double y, double z, float rotationYaw, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Ignores x, y, z and draws only players; the game moves the pose there and renders any
        // entity.
        playerRenderers.get(player.getSkin().model()).render(player, rotationYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
