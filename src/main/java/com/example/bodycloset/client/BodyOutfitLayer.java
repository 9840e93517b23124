/*
 * Draws the chosen external skin over the player as an extra render layer. It uses its own player
 * model, copies the parent's pose onto it, reruns the animation, and then draws a shirt pass and a
 * pants pass with the texture named in the player's outfit selection. Each pass first draws the
 * base parts opaque. If the skin reports outer-layer pixels for that half, it then draws the
 * overlay parts with cutout. Before every draw, all parts are hidden and only the needed group is
 * switched on. The vanilla parts hidden by the game-side handler are therefore replaced by these
 * copies.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.OutfitSelection;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BodyOutfitLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * A separate model, so the visibility toggles below never change the parent model the vanilla
     * renderer draws. It is baked from the slim or wide layer to match the renderer it is attached
     * to.
     */
    private final PlayerModel<AbstractClientPlayer> outfitModel;

    public BodyOutfitLayer(
            RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
            EntityRendererProvider.Context context,
            boolean slimModel
    ) {
        super(parent);
        this.outfitModel = new PlayerModel<>(
                context.bakeLayer(slimModel ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER),
                slimModel
        );
    }

    @Override
    public void render(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            AbstractClientPlayer player,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        OutfitSelection selection = ClientOutfitState.getSelection(player.getUUID());
        // A normal selection or an invisible player draws nothing, so only the vanilla model
        // shows.
        if (selection.isNormal() || player.isInvisible()) {
            return;
        }

        // The copy must come first so that shared state such as attack time, riding and baby flags
        // is in place before prepareMobModel and setupAnim pose the limbs to match the parent
        // frame.
        getParentModel().copyPropertiesTo(outfitModel);
        outfitModel.prepareMobModel(player, limbSwing, limbSwingAmount, partialTick);
        outfitModel.setupAnim(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The shirt and pants passes are independent: either one can draw while the other returns
        // early.
        renderShirt(poseStack, bufferSource, packedLight, player, selection.body());
        renderPants(poseStack, bufferSource, packedLight, player, selection.pants());
    }

    private void renderShirt(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            AbstractClientPlayer player,
            String value
    ) {
        // Only "skin:" values are drawn by this layer. Any other value leaves the shirt slot
        // untouched.
        if (!value.startsWith("skin:")) {
            return;
        }

        String skinName = value.substring("skin:".length());
        ResourceLocation texture = ExternalSkinManager.texture(player.getUUID(), skinName);
        // No texture is loaded under this name for this player, so nothing is drawn and the
        // vanilla parts remain visible.
        if (texture == null) {
            return;
        }

        showBaseShirt();
        // The base parts use a solid render type, so transparent texels in the base area are not
        // cut out.
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entitySolid(texture));
        outfitModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        // The overlay is drawn only when the skin reports upper outer-layer pixels. Otherwise the
        // jacket and sleeves would be rendered from empty texture areas.
        if (ExternalSkinManager.hasUpperOuterLayers(player.getUUID(), skinName)) {
            showOuterShirt();
            // Cutout drops fully transparent texels, and no-cull shows both faces of the thin
            // overlay boxes.
            VertexConsumer outerVertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(texture));
            outfitModel.renderToBuffer(poseStack, outerVertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    private void renderPants(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            AbstractClientPlayer player,
            String value
    ) {
        // Mirrors renderShirt, using the leg parts and the lower outer-layer check instead.
        if (!value.startsWith("skin:")) {
            return;
        }

        String skinName = value.substring("skin:".length());
        ResourceLocation texture = ExternalSkinManager.texture(player.getUUID(), skinName);
        if (texture == null) {
            return;
        }

        showBasePants();
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entitySolid(texture));
        outfitModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        if (ExternalSkinManager.hasLowerOuterLayers(player.getUUID(), skinName)) {
            showOuterPants();
            VertexConsumer outerVertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(texture));
            outfitModel.renderToBuffer(poseStack, outerVertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    private void showBaseShirt() {
        // Every helper hides all parts first, because the previous pass may have left a different
        // group visible. Without this, the shirt pass would redraw the legs shown by the last
        // pants pass.
        outfitModel.setAllVisible(false);
        outfitModel.body.visible = true;
        outfitModel.rightArm.visible = true;
        outfitModel.leftArm.visible = true;
    }

    private void showBasePants() {
        outfitModel.setAllVisible(false);
        outfitModel.rightLeg.visible = true;
        outfitModel.leftLeg.visible = true;
    }

    private void showOuterShirt() {
        outfitModel.setAllVisible(false);
        outfitModel.jacket.visible = true;
        outfitModel.rightSleeve.visible = true;
        outfitModel.leftSleeve.visible = true;
    }

    private void showOuterPants() {
        outfitModel.setAllVisible(false);
        outfitModel.rightPants.visible = true;
        outfitModel.leftPants.visible = true;
    }
}
