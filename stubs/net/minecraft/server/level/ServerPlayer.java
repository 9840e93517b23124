// Stand-in for Minecraft's ServerPlayer (stubs/): not the real game.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /**
     * Messages are only stored on the connection here; Minecraft sends them to the client.
     */
    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? connection.actionBarMessages : connection.chatMessages).add(message);
    }

    @Override
    public void sendSystemMessage(Component message) {
        connection.chatMessages.add(message);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this);
    }
}
