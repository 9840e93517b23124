// Stand-in for Minecraft's Blocks (stubs/): not the real game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final Block OBSIDIAN = new Block(BlockBehaviour.Properties.of());

    private Blocks() {
    }
}
