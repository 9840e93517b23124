// Stand-in for Minecraft's ParticleTypes (stubs/): not the real game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
    public static final SimpleParticleType PORTAL = new SimpleParticleType();

    private ParticleTypes() {
    }
}
