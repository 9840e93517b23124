/*
 * Registers the mod's six payload types under the "bodycloset" channel and holds the server-side
 * send helpers and receive handlers. Four payloads go server to client, and each client handler
 * defers the payload's own handleClient onto the main thread through enqueueWork. The two
 * client-to-server payloads go to private handlers that also enqueue their work and then update
 * BodyClosetState for the sending player.
 */
package com.example.bodycloset.network;

import com.example.bodycloset.BodyClosetState;
import com.example.bodycloset.OutfitSelection;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetworking {
    private ModNetworking() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("bodycloset").versioned("1.0.0");

        registrar.playToClient(
                OutfitSyncPayload.TYPE,
                OutfitSyncPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(payload::handleClient));

        registrar.playToClient(
                OpenClosetPayload.TYPE,
                OpenClosetPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(payload::handleClient));

        registrar.playToClient(
                ClosetVisibilityPayload.TYPE,
                ClosetVisibilityPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(payload::handleClient));

        registrar.playToClient(
                SkinDataPayload.TYPE,
                SkinDataPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(payload::handleClient));

        registrar.playToServer(
                ClosetActionPayload.TYPE,
                ClosetActionPayload.STREAM_CODEC,
                ModNetworking::handleClosetAction);

        registrar.playToServer(
                SkinUploadPayload.TYPE,
                SkinUploadPayload.STREAM_CODEC,
                ModNetworking::handleSkinUpload);
    }

    public static void broadcastOutfit(ServerPlayer player, String outfitId) {
        // Reaches every player tracking this player's entity plus the player, so nearby clients
        // and the player's own client get the same outfit id.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new OutfitSyncPayload(player.getUUID(), outfitId));
    }

    public static void sendOutfit(ServerPlayer receiver, UUID playerId, String outfitId) {
        // Sends one player's outfit to a single receiver; playerId need not be the receiver's own
        // id.
        PacketDistributor.sendToPlayer(receiver, new OutfitSyncPayload(playerId, outfitId));
    }

    public static void broadcastSkinData(ServerPlayer player, String skinName, byte[] pngBytes) {
        SkinDataPayload payload = new SkinDataPayload(player.getUUID(), skinName, pngBytes);
        // Sends to every player in the sender's level, the sender included, with no distance
        // limit, unlike the visibility broadcast below.
        for (ServerPlayer receiver : player.serverLevel().players()) {
            PacketDistributor.sendToPlayer(receiver, payload);
        }
    }

    public static void sendSkinData(ServerPlayer receiver, UUID playerId, String skinName, byte[] pngBytes) {
        PacketDistributor.sendToPlayer(receiver, new SkinDataPayload(playerId, skinName, pngBytes));
    }

    public static void broadcastClosetVisibility(ServerPlayer player, boolean hidden) {
        ClosetVisibilityPayload payload = new ClosetVisibilityPayload(player.getUUID(), hidden);
        for (ServerPlayer receiver : player.serverLevel().players()) {
            // Skips the player and anyone beyond 64 blocks by comparing squared distance against
            // 64*64 = 4096. A receiver 60 blocks away (3600) gets the update; one 65 blocks away
            // (4225) does not.
            if (!receiver.getUUID().equals(player.getUUID()) && receiver.distanceToSqr(player) <= 64 * 64) {
                PacketDistributor.sendToPlayer(receiver, payload);
            }
        }
    }

    public static void openCloset(ServerPlayer player, BlockPos pos, Direction facing) {
        PacketDistributor.sendToPlayer(player, new OpenClosetPayload(pos, facing));
    }

    private static void handleClosetAction(ClosetActionPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Runs on the main thread once queued; a context whose player is not a ServerPlayer is
            // ignored.
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }

            // A non-empty id is decoded and stored as the selection. An empty id clears the outfit
            // only when not closing, so ("", closing=true) keeps the current selection and just
            // leaves.
            if (!payload.outfitId().isEmpty()) {
                BodyClosetState.setSelection(player, OutfitSelection.decode(payload.outfitId()));
            } else if (!payload.closing()) {
                BodyClosetState.clearOutfit(player);
            }

            // Runs after the selection step, so a close request that carries an outfit id sets
            // that outfit before leaving the closet at payload.pos().
            if (payload.closing()) {
                BodyClosetState.leaveCloset(player, payload.pos());
            }
        });
    }

    private static void handleSkinUpload(SkinUploadPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Non-server players are dropped; the bytes pass on as received, already capped at
            // MAX_SKIN_BYTES by the decoder.
            if (context.player() instanceof ServerPlayer player) {
                BodyClosetState.setUploadedSkin(player, payload.skinName(), payload.pngBytes());
            }
        });
    }
}
