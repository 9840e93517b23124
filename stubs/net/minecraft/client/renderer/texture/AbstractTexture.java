// Stand-in for Minecraft's AbstractTexture (stubs/): not the real game.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override
    public void close() {
    }
}
