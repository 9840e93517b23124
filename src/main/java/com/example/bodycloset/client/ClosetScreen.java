/*
 * Client-side closet menu that previews the player's own model and steps the shirt slot, the pants
 * slot, or both at once through "normal" plus every PNG name ExternalSkinManager lists. Each
 * change builds a new OutfitSelection, uploads the normalized PNG bytes of any "skin:" value, then
 * sends the encoded selection with the close flag false. Closing through the Exit button or
 * onClose hands off to ClosetExitScreen and leaves the camera in front view. Any other removal
 * sends one close packet and restores the camera mode passed to the constructor.
 */
package com.example.bodycloset.client;

import com.example.bodycloset.OutfitSelection;
import com.example.bodycloset.OutfitSlot;
import com.example.bodycloset.network.ClosetActionPayload;
import com.example.bodycloset.network.SkinUploadPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class ClosetScreen extends Screen {
    /**
     * Closet block position echoed in every ClosetActionPayload this screen sends.
     */
    private final BlockPos pos;
    private OutfitSelection selection = OutfitSelection.NORMAL;
    /**
     * Camera mode to put back when leaving; the constructor always overwrites this initializer.
     */
    private CameraType previousCameraType = CameraType.FIRST_PERSON;
    /**
     * Guards sendClose so the close packet goes out at most once per screen instance.
     */
    private boolean sentClose;
    /**
     * Set once the hand-off to ClosetExitScreen starts; it blocks a second hand-off and makes
     * removed() skip the close packet and camera restore.
     */
    private boolean exitingWithAnimation;
    /**
     * Ticks since this screen was created; render only uses values below 16.
     */
    private int animationTicks;

    public ClosetScreen(BlockPos pos, CameraType previousCameraType) {
        super(Component.translatable("screen.bodycloset.closet.title"));
        this.pos = pos;
        this.previousCameraType = previousCameraType;
    }

    @Override
    protected void init() {
        // Forces front third-person so the player faces their own model, and starts from the
        // outfit ClientOutfitState already holds for this player's UUID.
        if (minecraft != null) {
            minecraft.options.setCameraType(CameraType.THIRD_PERSON_FRONT);
            if (minecraft.player != null) {
                selection = ClientOutfitState.getSelection(minecraft.player.getUUID());
            }
        }
        // Control rows sit at centerY-64, -28 and +8, the same y values render uses for the slot
        // labels, so each arrow pair frames its value text.
        int panelX = this.width / 2 + 18;
        int panelTop = this.height / 2 - 62;
        addSetControls(panelX, panelTop - 2);
        addSkinControls(panelX, panelTop + 34, OutfitSlot.BODY);
        addSkinControls(panelX, panelTop + 70, OutfitSlot.PANTS);

        // Resets every slot at once to the NORMAL constant rather than stepping a list.
        addRenderableWidget(Button.builder(Component.translatable("screen.bodycloset.button.normal"), button -> {
            selection = OutfitSelection.NORMAL;
            sendSelection();
        }).bounds(panelX, panelTop + 112, 116, 20).build());

        // Goes through onClose so the button takes the same animated exit path as any other
        // onClose call.
        addRenderableWidget(Button.builder(Component.translatable("screen.bodycloset.button.exit"), button -> onClose())
                .bounds(panelX, panelTop + 136, 116, 20).build());
    }

    /**
     * The two arrows are 92 px apart; the gap holds the value text drawn at width/2+76, midway
     * between them.
     */
    private void addSetControls(int panelX, int y) {
        addRenderableWidget(Button.builder(Component.literal("<"), button -> cycleFullSet(-1))
                .bounds(panelX, y + 12, 24, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), button -> cycleFullSet(1))
                .bounds(panelX + 92, y + 12, 24, 20).build());
    }

    private void addSkinControls(int panelX, int y, OutfitSlot slot) {
        addRenderableWidget(Button.builder(Component.literal("<"), button -> cycleSlot(slot, -1))
                .bounds(panelX, y + 12, 24, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), button -> cycleSlot(slot, 1))
                .bounds(panelX + 92, y + 12, 24, 20).build());
    }

    /**
     * The list is "normal" followed by "skin:<name>" for each file; names() rescans the folder, so
     * the list follows the disk at click time. A value not in the list, such as a deleted skin,
     * counts as index 0. With skins a and b the list is [normal, skin:a, skin:b]; from normal,
     * direction -1 gives floorMod(-1, 3) = 2, so skin:b. The list always holds "normal", so its
     * size is never zero.
     */
    private void cycleSlot(OutfitSlot slot, int direction) {
        List<String> values = new ArrayList<>();
        values.add("normal");
        for (String skin : ExternalSkinManager.names()) {
            values.add("skin:" + skin);
        }
        String current = selection.get(slot);
        int index = values.indexOf(current);
        if (index < 0) {
            index = 0;
        }
        selection = selection.with(slot, values.get(Math.floorMod(index + direction, values.size())));
        sendSelection();
    }

    private void cycleFullSet(int direction) {
        List<String> values = new ArrayList<>();
        values.add("normal");
        for (String skin : ExternalSkinManager.names()) {
            values.add("skin:" + skin);
        }
        // The two slots count as one set only when they hold the same value; a mixed outfit starts
        // from "normal", so ">" lands on the first skin. The new selection's third constructor
        // argument is always "normal" here, whatever the old selection held there.
        String current = selection.body().equals(selection.pants()) ? selection.body() : "normal";
        int index = values.indexOf(current);
        if (index < 0) {
            index = 0;
        }
        String next = values.get(Math.floorMod(index + direction, values.size()));
        selection = new OutfitSelection(next, next, "normal");
        sendSelection();
    }

    /**
     * Both uploads are queued before the selection packet. When shirt and pants use the same skin,
     * its bytes are sent twice.
     */
    private void sendSelection() {
        uploadSkin(selection.body());
        uploadSkin(selection.pants());
        PacketDistributor.sendToServer(new ClosetActionPayload(pos, selection.encode(), false));
    }

    /**
     * Values without the "skin:" prefix, such as "normal", send nothing. normalizedSkinBytes
     * returns null for a missing, unreadable or too-small file, and then no upload is sent.
     */
    private void uploadSkin(String value) {
        if (!value.startsWith("skin:")) {
            return;
        }
        String skinName = value.substring("skin:".length());
        byte[] pngBytes = ExternalSkinManager.normalizedSkinBytes(skinName);
        if (pngBytes != null) {
            PacketDistributor.sendToServer(new SkinUploadPayload(skinName, pngBytes));
        }
    }

    @Override
    public void tick() {
        animationTicks++;
    }

    @Override
    public void onClose() {
        if (!exitingWithAnimation && minecraft != null) {
            exitingWithAnimation = true;
            minecraft.setScreen(new ClosetExitScreen(pos, previousCameraType));
        }
    }

    @Override
    public void removed() {
        // Only reached without the hand-off; for example, when another screen replaces this one
        // directly.
        if (!exitingWithAnimation) {
            sendClose();
        }
        if (!exitingWithAnimation && minecraft != null) {
            minecraft.options.setCameraType(previousCameraType);
        }
        super.removed();
    }

    private void sendClose() {
        if (!sentClose) {
            sentClose = true;
            // An empty selection string with the close flag true marks this packet as the close
            // notice rather than an outfit change.
            PacketDistributor.sendToServer(new ClosetActionPayload(pos, "", true));
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        int centerY = this.height / 2;
        // The panel is 332 px wide and 242 px tall, centred horizontally, from 116 px above centre
        // to 126 px below.
        int panelLeft = this.width / 2 - 166;
        int panelTop = this.height / 2 - 116;
        int panelRight = this.width / 2 + 166;
        int panelBottom = this.height / 2 + 126;
        drawVanillaPanel(guiGraphics, panelLeft, panelTop, panelRight, panelBottom);
        guiGraphics.drawCenteredString(this.font,
                Component.translatable("screen.bodycloset.closet.title").withStyle(ChatFormatting.DARK_GRAY,
                        ChatFormatting.BOLD),
                this.width / 2, centerY - 92, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font,
                Component.translatable("screen.bodycloset.closet.subtitle").withStyle(ChatFormatting.DARK_GRAY),
                this.width / 2, centerY - 76, 0xFFFFFF);

        if (minecraft != null && minecraft.player != null) {
            // Short hop of the preview model during the first ticks after opening
            int bob = animationTicks < 16 ? (int) Math.round(Math.sin((animationTicks / 16.0D) * Math.PI) * 8.0D) : 0;
            // Worked values: at tick 8 the offset peaks at 8 px up (sin(π/2)·8); at tick 4 it is
            // round(0.707·8) = 6; from tick 16 on it is 0. Both box edges shift by the same
            // amount, so the model moves without resizing.
            InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, this.width / 2 - 128, centerY - 58 - bob,
                    this.width / 2 - 34, centerY + 86 - bob, 48, 0.0625F, mouseX, mouseY, minecraft.player);
        }

        // Rows are 36 px apart with the value 18 px under each label, in line with the button rows
        // built in init.
        int textX = this.width / 2 + 76;
        int y = centerY - 64;
        drawSlotText(guiGraphics, textX, y, Component.translatable("screen.bodycloset.slot.full_set"),
                fullSetDisplay());
        drawSlotText(guiGraphics, textX, y + 36, Component.translatable("screen.bodycloset.slot.shirt"),
                displayName(selection.body()));
        drawSlotText(guiGraphics, textX, y + 72, Component.translatable("screen.bodycloset.slot.pants"),
                displayName(selection.pants()));
        guiGraphics.drawCenteredString(this.font,
                Component.translatable("screen.bodycloset.folder").withStyle(ChatFormatting.DARK_GRAY), this.width / 2,
                centerY + 94, 0xFFFFFF);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, this.width, this.height, 0xAA101010);
    }

    /**
     * Fills are layered, each over the last: light base, 1 px white top and left edges, 1 px dark
     * bottom and right edges, then a mid-grey inset at 3 px covered by a light inset at 5 px,
     * which leaves a 2 px grey frame.
     */
    private void drawVanillaPanel(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
        guiGraphics.fill(left, top, right, bottom, 0xFFC6C6C6);
        guiGraphics.fill(left, top, right, top + 1, 0xFFFFFFFF);
        guiGraphics.fill(left, top, left + 1, bottom, 0xFFFFFFFF);
        guiGraphics.fill(left, bottom - 1, right, bottom, 0xFF555555);
        guiGraphics.fill(right - 1, top, right, bottom, 0xFF555555);
        guiGraphics.fill(left + 3, top + 3, right - 3, bottom - 3, 0xFF8B8B8B);
        guiGraphics.fill(left + 5, top + 5, right - 5, bottom - 5, 0xFFC0C0C0);
    }

    private void drawSlotText(GuiGraphics guiGraphics, int x, int y, Component label, Component value) {
        guiGraphics.drawCenteredString(font, label.copy().withStyle(ChatFormatting.DARK_GRAY), x, y, 0xFFFFFF);
        guiGraphics.drawCenteredString(font, value.copy().withStyle(ChatFormatting.BLACK), x, y + 18, 0xFFFFFF);
    }

    /**
     * "skin:x" becomes the translated skin template with x; "normal" uses its own key; any other
     * value is shown raw.
     */
    private Component displayName(String value) {
        if (value.startsWith("skin:")) {
            return Component.translatable("screen.bodycloset.skin_name",
                    value.substring("skin:".length()));
        }
        return "normal".equals(value)
                ? Component.translatable("screen.bodycloset.normal")
                : Component.literal(value);
    }

    private Component fullSetDisplay() {
        // Shows the mixed label when the slots differ, the same case cycleFullSet treats as
        // starting from "normal".
        if (selection.body().equals(selection.pants())) {
            return displayName(selection.body());
        }
        return Component.translatable("screen.bodycloset.mixed");
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
