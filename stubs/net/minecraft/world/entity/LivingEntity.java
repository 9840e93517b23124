// Stand-in for Minecraft's LivingEntity (stubs/): not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float yHeadRot;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }
}
