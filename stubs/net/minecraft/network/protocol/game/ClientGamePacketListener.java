// Stand-in for Minecraft's ClientGamePacketListener (stubs/): not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
