/*
 * Handles game-bus player rendering on the client. Before a player renders, non-local players
 * marked hidden by the closet state are cancelled outright. For players whose outfit points at a
 * loaded external skin, the vanilla shirt or pants parts are hidden so that only the outfit
 * layer's copies show. The original part visibility is captured into one static slot in the Pre
 * handler and written back in the Post handler. This depends on each player's Pre and Post firing
 * as a pair, with no other player's render in between.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.OutfitSelection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "bodycloset", value = Dist.CLIENT)
final class BodyClosetGameClient {
    /**
     * A single slot shared by the Pre and Post handlers. It holds only one player's flags at a
     * time and is null whenever nothing needs restoring.
     */
    private static BodyVisibility savedVisibility;

    private BodyClosetGameClient() {
    }

    @SubscribeEvent
    public static void hidePlayersInClosets(RenderPlayerEvent.Pre event) {
        // The local player is never cancelled here, even while inside a closet, so the player
        // still sees themselves.
        boolean localPlayer = Minecraft.getInstance().player != null
                && Minecraft.getInstance().player.getUUID().equals(event.getEntity().getUUID());
        if (!localPlayer && ClientClosetVisibility.isHidden(event.getEntity().getUUID())) {
            // Returning before the capture leaves savedVisibility untouched, so Post has nothing
            // to restore for this player.
            event.setCanceled(true);
            return;
        }

        if (!(event.getEntity() instanceof AbstractClientPlayer player) || !hasClosetSkin(player)) {
            return;
        }

        PlayerModel<AbstractClientPlayer> model = event.getRenderer().getModel();
        // Captured before any flag changes, so Post restores exactly what the model had, including
        // flags set by other code.
        savedVisibility = BodyVisibility.capture(model);
        OutfitSelection selection = ClientOutfitState.getSelection(player.getUUID());
        // Each half is checked on its own. For example, body "skin:A" with a loaded texture and
        // pants not prefixed "skin:" hides only the torso, arms and their overlays, and leaves the
        // legs visible.
        if (hasSkinTexture(player, selection.body())) {
            setVanillaShirtVisible(model, false);
        }
        if (hasSkinTexture(player, selection.pants())) {
            setVanillaPantsVisible(model, false);
        }
    }

    @SubscribeEvent
    public static void restorePlayerBody(RenderPlayerEvent.Post event) {
        if (savedVisibility != null) {
            savedVisibility.restore(event.getRenderer().getModel());
            // Cleared so a later Post for a player that Pre skipped cannot write stale flags onto
            // that player's model.
            savedVisibility = null;
        }
    }

    private static boolean hasClosetSkin(AbstractClientPlayer player) {
        OutfitSelection selection = ClientOutfitState.getSelection(player.getUUID());
        boolean hasShirt = hasSkinTexture(player, selection.body());
        boolean hasPants = hasSkinTexture(player, selection.pants());
        return hasShirt || hasPants;
    }

    private static boolean hasSkinTexture(AbstractClientPlayer player, String value) {
        // Only values with the "skin:" prefix count, and the rest is the skin name ("skin:A" gives
        // "A"). A null texture, meaning nothing loaded for that name, leaves the vanilla parts
        // visible.
        return value.startsWith("skin:")
                && ExternalSkinManager.texture(player.getUUID(), value.substring("skin:".length())) != null;
    }

    private static void setVanillaShirtVisible(PlayerModel<AbstractClientPlayer> model, boolean visible) {
        model.body.visible = visible;
        model.rightArm.visible = visible;
        model.leftArm.visible = visible;
        model.jacket.visible = visible;
        model.rightSleeve.visible = visible;
        model.leftSleeve.visible = visible;
    }

    private static void setVanillaPantsVisible(PlayerModel<AbstractClientPlayer> model, boolean visible) {
        model.rightLeg.visible = visible;
        model.leftLeg.visible = visible;
        model.rightPants.visible = visible;
        model.leftPants.visible = visible;
    }

    /**
     * Snapshot of the ten body and overlay part flags that the two setters below can change. The
     * head and hat are not included because they are never touched.
     */
    private record BodyVisibility(
            boolean body,
            boolean rightArm,
            boolean leftArm,
            boolean rightLeg,
            boolean leftLeg,
            boolean jacket,
            boolean rightSleeve,
            boolean leftSleeve,
            boolean rightPants,
            boolean leftPants
    ) {
        static BodyVisibility capture(PlayerModel<AbstractClientPlayer> model) {
            return new BodyVisibility(
                    model.body.visible,
                    model.rightArm.visible,
                    model.leftArm.visible,
                    model.rightLeg.visible,
                    model.leftLeg.visible,
                    model.jacket.visible,
                    model.rightSleeve.visible,
                    model.leftSleeve.visible,
                    model.rightPants.visible,
                    model.leftPants.visible
            );
        }

        void restore(PlayerModel<AbstractClientPlayer> model) {
            model.body.visible = body;
            model.rightArm.visible = rightArm;
            model.leftArm.visible = leftArm;
            model.rightLeg.visible = rightLeg;
            model.leftLeg.visible = leftLeg;
            model.jacket.visible = jacket;
            model.rightSleeve.visible = rightSleeve;
            model.leftSleeve.visible = leftSleeve;
            model.rightPants.visible = rightPants;
            model.leftPants.visible = leftPants;
        }
    }
}
