// Stand-in for Minecraft's ServerGamePacketListenerImpl (stubs/): not the real game. Keeps what was sent to its
// player's client: payloads, action-bar and chat messages.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public final List<CustomPacketPayload> payloads = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();
    public final List<Component> chatMessages = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.setPos(x, y, z);
        player.setYRot(yRot);
        player.setXRot(xRot);
    }
}
