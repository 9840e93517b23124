// Stand-in for Minecraft's BlockPlaceContext (stubs/): not the real game. Built from the placing player and
// the position the block goes to.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Level getLevel() {
        return player.level();
    }

    public Player getPlayer() {
        return player;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    /**
     * A null player throws here; Minecraft answers NORTH when there is no player.
     */
    public Direction getHorizontalDirection() {
        return Direction.fromYRot(player.getYRot());
    }
}
