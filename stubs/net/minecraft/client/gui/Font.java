// Stand-in for Minecraft's Font (stubs/): not the real game. Keeps the strings drawn in the world.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    /**
     * Every character is 6 wide here; the game measures each glyph.
     */
    private static final int CHARACTER_WIDTH = 6;
    public final List<String> drawn = new ArrayList<>();

    public int width(Component text) {
        return text.getString().length() * CHARACTER_WIDTH;
    }

    public int drawInBatch(Component text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
            MultiBufferSource bufferSource, DisplayMode displayMode, int backgroundColor, int packedLight) {
        drawn.add(text.getString());
        return (int) x + width(text);
    }

    public enum DisplayMode {
        SEE_THROUGH
    }
}
