// Stand-in for Minecraft's RemotePlayer (stubs/): not the real game.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }
}
