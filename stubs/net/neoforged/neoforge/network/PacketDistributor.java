// Stand-in for NeoForge's PacketDistributor (stubs/): not the real game. Server-bound payloads are handled
// for the server player of the client; client-bound ones are kept for their player and handled by the
// client when that player is the client's.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = server.getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
        NetworkRegistry.handle(NetworkRegistry.transfer(payload, false), false, sender);
        for (CustomPacketPayload next : payloads) {
            NetworkRegistry.handle(NetworkRegistry.transfer(next, false), false, sender);
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(player, payload);
        for (CustomPacketPayload next : payloads) {
            deliver(player, next);
        }
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : ((ServerLevel) entity.level()).players()) {
            sendToPlayer(player, payload, payloads);
        }
    }

    private static void deliver(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = NetworkRegistry.transfer(payload, true);
        player.connection.payloads.add(received);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft != null && minecraft.player != null && minecraft.player.getUUID().equals(player.getUUID())) {
            NetworkRegistry.handle(received, true, minecraft.player);
        }
    }
}
