/*
 * Draws a floating label naming the occupant in front of an occupied closet's door face. The label
 * is visible through blocks and from both sides. An occupant named "Obsidian" (in any letter case)
 * gets purple colors and text tint, while every other occupant gets aqua and gold with white.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.ClosetBlock;
import com.example.bodycloset.ClosetBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;

public class ClosetBlockEntityRenderer implements BlockEntityRenderer<ClosetBlockEntity> {
    public ClosetBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(
            ClosetBlockEntity closet,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        // Empty closets render nothing, so the label appears only while someone is inside.
        if (!closet.isOccupied()) {
            return;
        }

        Direction facing = closet.getBlockState().getValue(ClosetBlock.FACING);
        // The comparison ignores case, so "obsidian" and "OBSIDIAN" also select the purple scheme.
        boolean obsidian = "Obsidian".equalsIgnoreCase(closet.occupantName());
        ChatFormatting occupantColor = obsidian ? ChatFormatting.DARK_PURPLE : ChatFormatting.AQUA;
        ChatFormatting messageColor = obsidian ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GOLD;
        Component text = Component.translatable(
                        "message.bodycloset.door_occupied",
                        Component.literal(closet.occupantName()).withStyle(occupantColor)
                )
                .withStyle(messageColor);
        poseStack.pushPose();
        // Moves from the block's corner to its center, then 0.62 blocks along the facing, just
        // past the 0.5 half-width, and up 1.45. For example, facing north (stepZ -1) gives z = 0.5
        // - 0.62 = -0.12.
        poseStack.translate(
                0.5 + facing.getStepX() * 0.62,
                1.45,
                0.5 + facing.getStepZ() * 0.62
        );
        // Turns the label so its front faces outward along the closet's facing.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - facing.toYRot()));
        // Shrinks font pixels to world units and flips Y, because font Y grows downward. For
        // example, a 100-pixel-wide label spans 1.6 blocks.
        poseStack.scale(0.016F, -0.016F, 0.016F);

        Font font = Minecraft.getInstance().font;
        // Starting at minus half the text width centers the label on the translated point.
        float x = -font.width(text) / 2.0F;
        int textColor = obsidian ? 0xD18CFF : 0xFFFFFF;
        // SEE_THROUGH draws the text through blocks, 0x99000000 adds a translucent black backing,
        // and FULL_BRIGHT ignores the packedLight passed in.
        font.drawInBatch(
                text,
                x,
                0.0F,
                textColor,
                false,
                poseStack.last().pose(),
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0x99000000,
                LightTexture.FULL_BRIGHT
        );
        // Turn around to draw the same label on the back side
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        // The same x still centers the text after the turn, because the text width is unchanged.
        font.drawInBatch(
                text,
                x,
                0.0F,
                textColor,
                false,
                poseStack.last().pose(),
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0x99000000,
                LightTexture.FULL_BRIGHT
        );
        // Pops the pose, so the translate, rotate and scale do not leak into later renderers.
        poseStack.popPose();
    }
}
