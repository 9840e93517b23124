// Stand-in for Minecraft's StreamMemberEncoder (stubs/): not the real game.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
