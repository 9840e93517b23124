// Stand-in for NeoForge's PacketDistributor (stubs/): not the real game. Server-bound payloads are handled for the
// client's server player; client-bound ones are kept for their player and handled if he is the client's.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.deliver(payload, false, ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID()));
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        boolean clientPlayer = minecraft.player != null && minecraft.player.getUUID().equals(player.getUUID());
        player.connection.payloads.add(PayloadRegistrar.deliver(payload, true, clientPlayer ? minecraft.player : null));
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : ((ServerLevel) entity.level()).players()) {
            sendToPlayer(player, payload);
        }
    }
}
