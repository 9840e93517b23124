// Stand-in for Minecraft's ParticleType (stubs/): not the real game.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
