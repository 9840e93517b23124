// Stand-in for Minecraft's PlayerList (stubs/): not the real game. Logs players in and out of the one level.
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final ServerLevel level;

    public PlayerList(ServerLevel level) {
        this.level = level;
    }

    public ServerPlayer getPlayer(UUID id) {
        return level.players().stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player) {
        level.players().add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        level.players().remove(player);
    }
}
