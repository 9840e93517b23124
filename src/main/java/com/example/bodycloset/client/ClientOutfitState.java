/*
 * Client-side cache of each player's outfit selection, keyed by UUID and held as encoded strings.
 * A normal selection removes the entry instead of storing it. A non-normal selection for the local
 * player also sends the PNG bytes of each chosen external skin to the server.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.OutfitSelection;
import com.example.bodycloset.network.SkinUploadPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public final class ClientOutfitState {
    /**
     * Holds only non-normal selections, in their re-encoded form.
     */
    private static final Map<UUID, String> OUTFITS = new HashMap<>();

    private ClientOutfitState() {
    }

    public static void setOutfit(UUID playerId, String outfitId) {
        // The incoming id is decoded and re-encoded before storage, so the map holds encode()
        // output rather than the raw string.
        OutfitSelection selection = OutfitSelection.decode(outfitId);
        if (selection.isNormal()) {
            OUTFITS.remove(playerId);
        } else {
            OUTFITS.put(playerId, selection.encode());
            uploadOwnSkinIfNeeded(playerId, selection);
        }
    }

    public static OutfitSelection getSelection(UUID playerId) {
        // Each call decodes a fresh selection. Players without an entry fall back to decoding an
        // empty string.
        return OutfitSelection.decode(OUTFITS.getOrDefault(playerId, ""));
    }

    private static void uploadOwnSkinIfNeeded(UUID playerId, OutfitSelection selection) {
        // Selections set for other players never trigger an upload, and neither do calls made
        // before a local player exists.
        if (Minecraft.getInstance().player == null || !Minecraft.getInstance().player.getUUID().equals(playerId)) {
            return;
        }

        // Body and pants are uploaded separately, so a skin used for both halves is sent twice.
        uploadSkin(selection.body());
        uploadSkin(selection.pants());
    }

    private static void uploadSkin(String value) {
        if (!value.startsWith("skin:")) {
            return;
        }

        String skinName = value.substring("skin:".length());
        byte[] pngBytes = ExternalSkinManager.normalizedSkinBytes(skinName);
        // Null bytes from the skin manager mean there is nothing to send for that name, and the
        // upload is skipped.
        if (pngBytes != null) {
            PacketDistributor.sendToServer(new SkinUploadPayload(skinName, pngBytes));
        }
    }
}
