// Stand-in for Minecraft's Player (stubs/): not the real game.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final double BLOCK_INTERACTION_RANGE = 4.5D;
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        double range = BLOCK_INTERACTION_RANGE + distance;
        double eyeY = getY() + 1.62D;
        double dx = Math.max(Math.max(pos.getX() - getX(), getX() - (pos.getX() + 1)), 0.0D);
        double dy = Math.max(Math.max(pos.getY() - eyeY, eyeY - (pos.getY() + 1)), 0.0D);
        double dz = Math.max(Math.max(pos.getZ() - getZ(), getZ() - (pos.getZ() + 1)), 0.0D);
        return dx * dx + dy * dy + dz * dz < range * range;
    }
}
