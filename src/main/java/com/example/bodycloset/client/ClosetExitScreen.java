/*
 * Plays the closet exit sequence as a non-pausing screen that Escape cannot close. It holds front
 * third-person for 24 ticks while a dark overlay fades out over the first 12. At tick 12 it sends
 * a close action for the closet to the server. At the end it restores the earlier camera mode and
 * closes itself. removed() also sends the close and restores the camera, so leaving early still
 * reaches the server, and sentClose limits this to one packet.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.network.ClosetActionPayload;

import net.minecraft.ChatFormatting;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class ClosetExitScreen extends Screen {
    private static final int EXIT_TICKS = 24;

    private final BlockPos pos;
    private final CameraType previousCameraType;
    private int ticks;
    /**
     * Set by the first sendClose call, from either tick 12 or removed(), so the server gets one
     * close packet.
     */
    private boolean sentClose;

    public ClosetExitScreen(BlockPos pos, CameraType previousCameraType) {
        super(Component.translatable("screen.bodycloset.exit.title"));
        this.pos = pos;
        this.previousCameraType = previousCameraType;
    }

    @Override
    protected void init() {
        if (minecraft != null) {
            minecraft.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
        }
    }

    @Override
    public void tick() {
        ticks++;
        // The equality check fires once, midway through the exit.
        if (ticks == 12) {
            sendClose();
        }
        if (ticks >= EXIT_TICKS && minecraft != null) {
            minecraft.options.setCameraType(previousCameraType);
            // Clearing the screen calls removed(), which finds sentClose already set and applies
            // the same camera mode again.
            minecraft.setScreen(null);
        }
    }

    @Override
    public void removed() {
        sendClose();
        if (minecraft != null) {
            minecraft.options.setCameraType(previousCameraType);
        }
        super.removed();
    }

    private void sendClose() {
        if (!sentClose) {
            sentClose = true;
            PacketDistributor.sendToServer(new ClosetActionPayload(pos, "", true));
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fades from 210 at tick 0 by 17 per tick. For example, tick 6 gives 108 and tick 11 gives
        // 23. From tick 12 on, the overlay is not drawn.
        int alpha = ticks < 12 ? Math.max(0, 210 - ticks * 17) : 0;
        if (alpha > 0) {
            guiGraphics.fill(0, 0, width, height, alpha << 24);
        }
        // The message is drawn on every frame for the whole exit, unlike the delayed entry
        // message.
        guiGraphics.drawCenteredString(
                font,
                Component.translatable("screen.bodycloset.exit.message").withStyle(ChatFormatting.GRAY),
                width / 2,
                height - 54,
                0xFFFFFF
        );
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty so the world stays visible behind the fading overlay.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return false;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
