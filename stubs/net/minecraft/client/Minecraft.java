// Stand-in for Minecraft's client (stubs/): not the real game. Game folder, player, client level, camera, font,
// textures, player renderers and the current screen, ticked by tick().
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public void setScreen(@Nullable Screen newScreen) {
        if (screen != null && newScreen != screen) {
            screen.removed();
        }
        screen = newScreen;
        if (newScreen != null) {
            // Always sized 427 by 240 here; the game uses the window's scaled size.
            newScreen.init(this, 427, 240);
        }
    }

    /**
     * Only the screen ticks here; the game's tick also advances level and player.
     */
    public void tick() {
        if (screen != null) {
            screen.tick();
        }
    }
}
