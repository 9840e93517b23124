// Stand-in for Minecraft's ChatFormatting (stubs/): not the real game.
package net.minecraft;

public enum ChatFormatting {
    BLACK,
    DARK_PURPLE,
    GOLD,
    GRAY,
    DARK_GRAY,
    AQUA,
    LIGHT_PURPLE,
    BOLD
}
