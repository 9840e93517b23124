// Stand-in for Minecraft's Connection (stubs/): not the real game.
package net.minecraft.network;

public class Connection {
}
