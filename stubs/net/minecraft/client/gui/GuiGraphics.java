// Stand-in for Minecraft's GuiGraphics (stubs/): not the real game. Keeps the strings drawn on screen;
// fills draw nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    /**
     * Keeps only the text; position and colour are ignored.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawn.add(text.getString());
    }
}
