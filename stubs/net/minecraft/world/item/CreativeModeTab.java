// Stand-in for Minecraft's CreativeModeTab (stubs/): not the real game.
package net.minecraft.world.item;

public class CreativeModeTab {
}
