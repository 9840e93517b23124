/*
 * Plays the closet entry sequence as a non-pausing screen that Escape cannot close. On init it
 * switches to front third-person and turns the player to face the closet's direction. Over 34
 * ticks the screen shows a message and then darkens. It then replaces itself with ClosetScreen,
 * passing the position and the camera mode saved before the switch.
 */
package com.example.bodycloset.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClosetEntryScreen extends Screen {
    /**
     * At 20 ticks per second this is 1.7 seconds.
     */
    private static final int ANIMATION_TICKS = 34;

    private final BlockPos pos;
    private final Direction facing;
    /**
     * This default is kept if init runs while minecraft is null.
     */
    private CameraType previousCameraType = CameraType.FIRST_PERSON;
    /**
     * init runs again on every resize. This flag keeps the first saved camera mode instead of the
     * THIRD_PERSON_FRONT mode this screen set itself.
     */
    private boolean cameraAdjusted;
    private int ticks;

    public ClosetEntryScreen(BlockPos pos, Direction facing) {
        super(Component.translatable("screen.bodycloset.entry.title"));
        this.pos = pos;
        this.facing = facing;
    }

    @Override
    protected void init() {
        if (minecraft != null) {
            if (!cameraAdjusted) {
                previousCameraType = minecraft.options.getCameraType();
                cameraAdjusted = true;
            }
            minecraft.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
            if (minecraft.player != null) {
                // Head and body yaw are copied as well, so the model turns at once instead of
                // easing toward the new yaw.
                minecraft.player.setYRot(yawForFacing(facing));
                minecraft.player.yHeadRot = minecraft.player.getYRot();
                minecraft.player.yBodyRot = minecraft.player.getYRot();
            }
        }
    }

    @Override
    public void tick() {
        ticks++;
        if (ticks >= ANIMATION_TICKS && minecraft != null) {
            minecraft.setScreen(new ClosetScreen(pos, previousCameraType));
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int fadeStart = 18;
        // Alpha stays 0 through tick 18, then rises 14 per tick up to a cap of 210. For example,
        // tick 25 gives 98, and tick 33 reaches 210.
        int alpha = ticks <= fadeStart ? 0 : Math.min(210, (ticks - fadeStart) * 14);
        if (alpha > 0) {
            // Shifting alpha into the top byte gives black with that opacity in ARGB.
            guiGraphics.fill(0, 0, width, height, alpha << 24);
        }

        // The message appears after tick 8, 54 pixels above the bottom edge.
        if (ticks > 8) {
            guiGraphics.drawCenteredString(
                    font,
                    Component.translatable("screen.bodycloset.entry.message").withStyle(ChatFormatting.GRAY),
                    width / 2,
                    height - 54,
                    0xFFFFFF
            );
        }

        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty so the world stays visible behind the screen, without the default background.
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

    /**
     * Maps a facing to Minecraft yaw, where 0 is south, 90 west, 180 north and -90 east. Up and
     * down fall back to 0.
     */
    private static float yawForFacing(Direction direction) {
        return switch (direction) {
            case SOUTH -> 0.0F;
            case WEST -> 90.0F;
            case NORTH -> 180.0F;
            case EAST -> -90.0F;
            default -> 0.0F;
        };
    }
}
