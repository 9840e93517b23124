// Stand-in for Minecraft's Player (stubs/): not the real game.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile gameProfile) {
        super(level, gameProfile.getId());
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    // Within the block interaction range (4.5) plus distance of the eyes, measured to the block's nearest point.
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        double range = 4.5D + distance;
        double dx = Math.max(Math.max(pos.getX() - getX(), getX() - pos.getX() - 1), 0.0D);
        double dy = Math.max(Math.max(pos.getY() - getY() - 1.62D, getY() + 1.62D - pos.getY() - 1), 0.0D);
        double dz = Math.max(Math.max(pos.getZ() - getZ(), getZ() - pos.getZ() - 1), 0.0D);
        return dx * dx + dy * dy + dz * dz < range * range;
    }
}
