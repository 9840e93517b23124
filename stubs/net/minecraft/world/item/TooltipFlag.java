// Stand-in for Minecraft's TooltipFlag (stubs/): not the real game.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
