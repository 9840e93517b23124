/*
 * Tests external skins from the game folder's bodycloset/skins directory. It covers listing and
 * cleaning file names, picking outfits on the closet screen and syncing them to other clients,
 * drawing the outfit and skipping players in closets, turning PNGs into 64x64 skins, parsing
 * outfit strings, and the upload size limits. Each test writes its PNGs with TestGame.skin after
 * the folder has been wiped, then reads results through ExternalSkinManager, the client state or
 * the payloads the server sent.
 */
package com.example.bodycloset;

import static com.example.bodycloset.TestGame.received;
import static com.example.bodycloset.TestGame.skin;
import static com.example.bodycloset.example.BodyClosetExample.drawPlayer;
import static com.example.bodycloset.example.BodyClosetExample.placeCloset;
import static com.example.bodycloset.example.BodyClosetExample.press;
import static com.example.bodycloset.example.BodyClosetExample.rightClick;
import static com.example.bodycloset.example.BodyClosetExample.screenText;
import static com.example.bodycloset.example.BodyClosetExample.tickClient;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bodycloset.client.ClientOutfitState;
import com.example.bodycloset.client.ExternalSkinManager;
import com.example.bodycloset.network.OutfitSyncPayload;
import com.example.bodycloset.network.SkinDataPayload;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkinsTest {
    /**
     * Red in ARGB, the form BufferedImage.setRGB takes when writing the test PNGs.
     */
    private static final int RED = 0xFFC81E1E;
    /**
     * The same red as NativeImage.getPixelRGBA returns it, with red and blue bytes swapped:
     * 0xFFC81E1E becomes 0xFF1E1EC8.
     */
    private static final int RED_ABGR = 0xFF1E1EC8;
    private static final Path FOLDER = TestGame.GAME_DIRECTORY.resolve("bodycloset/skins");
    private final TestGame game = new TestGame();
    private final Minecraft minecraft = Minecraft.getInstance();

    @BeforeEach
    void removeSkinsFolder() throws IOException {
        if (Files.exists(FOLDER)) {
            try (Stream<Path> files = Files.walk(FOLDER)) {
                // In reverse order, deeper paths come before their parent folder, so each folder
                // is already empty when File.delete reaches it.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    private void openClosetScreen() {
        placeCloset(game.alex, game.pos);
        rightClick(game.alex, game.pos);
        // 34 client ticks let the entry screen give way to ClosetScreen.
        tickClient(34);
    }

    private static <T> T last(List<T> values) {
        return values.get(values.size() - 1);
    }

    @Test
    void skinsFolderIsMadeWithItsReadmeAndListsCleanedPngNames() throws IOException {
        // With no folder present, listing returns nothing and creates the folder along with its
        // README.
        assertEquals(List.of(), ExternalSkinManager.names());
        assertTrue(Files.exists(FOLDER.resolve("README.txt")));

        for (String name : List.of("Red Hoodie.png", "A very long skin name.png", "a very long skin name 2.PNG", "jeans.png")) {
            skin(name, 64, 64, (x, y) -> RED);
        }
        Files.writeString(FOLDER.resolve("notes.txt"), "not a skin");
        // The names are lower case, use underscores, are at most 18 characters and are sorted.
        // jeans.png and the text file are not listed, while the upper-case .PNG extension is
        // accepted.
        assertEquals(List.of("a_very_long_skin_2", "a_very_long_skin_n", "red_hoodie"), ExternalSkinManager.names());
    }

    @Test
    void arrowsAndNormalChangeTheOutfitTheServerKeepsAndEveryClientSees() throws IOException {
        skin("red.png", 64, 64, (x, y) -> RED);
        openClosetScreen();
        // The first ">" arrow picks the only skin, red, giving the stored string checked below.
        press(">", 0);

        String red = "skin:red,skin:red,normal";
        assertEquals(red, game.alex.getPersistentData().getString("bodycloset.outfit"));
        assertEquals(new OutfitSyncPayload(game.alex.getUUID(), red), last(received(game.steve, OutfitSyncPayload.class)));
        assertEquals("red", last(received(game.steve, SkinDataPayload.class)).skinName());
        assertEquals(OutfitSelection.decode(red), ClientOutfitState.getSelection(game.alex.getUUID()));
        // Steve's side registered Alex's red skin as a dynamic texture under this path. Its pixel
        // reads back as RED_ABGR.
        ResourceLocation remote = ResourceLocation.withDefaultNamespace("dynamic/bodycloset/remote/" + game.alex.getUUID() + "/red_1");
        assertEquals(RED_ABGR, minecraft.getTextureManager().getTexture(remote).getPixels().getPixelRGBA(20, 20));
        // Items 2 to 7 of the screen text are the label and value pairs for full set, shirt and
        // pants.
        assertEquals(List.of("Full set", "red", "Shirt", "red", "Pants", "red"), screenText().subList(2, 8));

        // The shirt's arrow moves past the only skin back to Normal, so the full-set label reads
        // Mixed.
        press(">", 1);
        assertEquals(List.of("Full set", "Mixed", "Shirt", "Normal", "Pants", "red"), screenText().subList(2, 8));
        // The Normal button clears the whole outfit to "", both in storage and in the sync sent to
        // Steve.
        press("Normal", 0);
        assertEquals("", game.alex.getPersistentData().getString("bodycloset.outfit"));
        assertEquals(new OutfitSyncPayload(game.alex.getUUID(), ""), last(received(game.steve, OutfitSyncPayload.class)));
        assertTrue(ClientOutfitState.getSelection(game.alex.getUUID()).isNormal());
    }

    @Test
    void outfitIsDrawnFromTheSkinOverHiddenVanillaPartsAndPlayersInClosetsAreNotDrawn() throws IOException {
        // This coat is red over the top half and over x 16 to 39, y 32 to 47, and transparent over
        // the trouser-layer area.
        skin("coat.png", 64, 64, (x, y) -> y < 32 || x >= 16 && x < 40 && y < 48 ? RED : 0);
        openClosetScreen();
        press(">", 0);

        List<String> drawn = drawPlayer(minecraft.player).buffers.stream().map(buffer -> buffer.renderType.name() + " " + buffer.parts).toList();
        // Each entry is one buffer's render type and the parts drawn into it. No pants parts are
        // expected, matching the coat's empty trouser area.
        assertEquals(List.of("entity_translucent [head, hat]", "entity_solid [body, right_arm, left_arm]",
                "entity_cutout_no_cull [left_sleeve, right_sleeve, jacket]", "entity_solid [right_leg, left_leg]"), drawn);
        ResourceLocation coat = ExternalSkinManager.texture(game.alex.getUUID(), "coat");
        // The last buffer, the legs, draws with the coat texture that ExternalSkinManager
        // registered for Alex.
        assertEquals(coat, last(drawPlayer(minecraft.player).buffers).renderType.texture());
        PlayerModel<?> model = minecraft.getEntityRenderDispatcher().getSkinMap().get(PlayerSkin.Model.WIDE).getModel();
        // The shared wide player model's parts are visible again after drawing.
        assertTrue(model.body.visible && model.leftLeg.visible && model.jacket.visible && model.rightPants.visible);

        BlockPos secondCloset = new BlockPos(3, 64, 0);
        placeCloset(game.steve, secondCloset);
        rightClick(game.steve, secondCloset);
        // Steve inside the second closet draws nothing. Alex is also inside a closet, yet the
        // client's own player is still drawn.
        assertEquals(List.of(), drawPlayer(new RemotePlayer(minecraft.level, game.steve.getGameProfile())).buffers);
        assertFalse(drawPlayer(minecraft.player).buffers.isEmpty());
    }

    @Test
    void skinsAreNormalisedTo64x64WithFilledBaseAndOuterLayersFoundWhereTheyAre() throws IOException {
        // Legacy skins are 64x32, HD skins are 128x128, and a 32x32 image is too small.
        skin("legacy.png", 64, 32, (x, y) -> RED);
        skin("hd.png", 128, 128, (x, y) -> x < 64 ? RED : 0xFF0000FF);
        skin("tiny.png", 32, 32, (x, y) -> RED);
        skin("pants.png", 64, 64, (x, y) -> y < 32 || x < 16 && y < 48 ? RED : 0);

        NativeImage legacy = NativeImage.read(ExternalSkinManager.normalizedSkinBytes("legacy"));
        assertEquals(List.of(64, 64), List.of(legacy.getWidth(), legacy.getHeight()));
        // The 64x32 skin becomes 64x64. The lower base area at 20,50 is filled red, while the
        // outer layer at 2,60 stays transparent.
        assertEquals(List.of(RED_ABGR, RED_ABGR, 0), List.of(legacy.getPixelRGBA(20, 20), legacy.getPixelRGBA(20, 50), legacy.getPixelRGBA(2, 60)));
        NativeImage hd = NativeImage.read(ExternalSkinManager.normalizedSkinBytes("hd"));
        // The 128-wide skin is halved, so source column 64, where red turns to blue, becomes
        // column 32. That puts red at 31 and blue, 0xFFFF0000 in ABGR, at 32.
        assertEquals(List.of(64, RED_ABGR, 0xFFFF0000), List.of(hd.getWidth(), hd.getPixelRGBA(31, 5), hd.getPixelRGBA(32, 5)));
        // An image smaller than 64x32 gives null instead of a skin.
        assertNull(ExternalSkinManager.normalizedSkinBytes("tiny"));
        UUID someone = UUID.randomUUID();
        // The pants skin is red only in x 0 to 15, y 32 to 47 of the outer area. This finds lower
        // outer layers but no upper ones for any player id.
        assertFalse(ExternalSkinManager.hasUpperOuterLayers(someone, "pants"));
        assertTrue(ExternalSkinManager.hasLowerOuterLayers(someone, "pants"));
    }

    @Test
    void outfitIdsAreSkinIdsOnlyAndSurviveEncoding() {
        // Normalising trims the id, lower-cases it and turns spaces into underscores, keeping the
        // skin: prefix.
        assertEquals("skin:red_hoodie", BodyOutfits.normalizeSkin(" skin:Red Hoodie "));
        // An id without skin: or with an empty name becomes normal.
        assertEquals(List.of("normal", "normal"), List.of(BodyOutfits.normalizeSkin("jeans"), BodyOutfits.normalizeSkin("skin:")));
        // A single part is decoded as the full set, with shirt and pants normal.
        assertEquals(new OutfitSelection("skin:a", "normal", "normal"), OutfitSelection.decode("skin:a"));
        OutfitSelection mixed = OutfitSelection.decode("skin:a,skin:b,skin:c");
        // This three-skin string encodes with normal as its third part, and decoding that again
        // gives an equal selection.
        assertEquals("skin:a,skin:b,normal", mixed.encode());
        assertEquals(mixed, OutfitSelection.decode(mixed.encode()));
        // When every part ends up normal, the selection encodes to the empty string.
        assertEquals("", OutfitSelection.decode("jeans,normal,normal").encode());
    }

    @Test
    void uploadedSkinsMustBeNonEmptyAndAtMost256KiB() {
        // Sizes of 0 bytes and 262145 bytes are dropped, while exactly 262144 bytes (256 KiB) is
        // accepted, so only "largest" reaches Steve.
        BodyClosetState.setUploadedSkin(game.alex, "empty", new byte[0]);
        BodyClosetState.setUploadedSkin(game.alex, "big", new byte[256 * 1024 + 1]);
        BodyClosetState.setUploadedSkin(game.alex, "largest", new byte[256 * 1024]);

        assertEquals(List.of("largest"), received(game.steve, SkinDataPayload.class).stream()
                .filter(skin -> skin.playerId().equals(game.alex.getUUID())).map(SkinDataPayload::skinName).toList());
    }
}
