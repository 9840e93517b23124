// Stand-in for Minecraft's ClientGamePacketListener (stubs/): not the real game.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
