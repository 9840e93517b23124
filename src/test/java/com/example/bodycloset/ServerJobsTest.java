/*
 * Tests server-side jobs: the /bodycloset clear command, freeing the closet on logout and
 * resending outfits and skins on login, the guide's tooltip, saving and loading the closet's
 * occupant, and the limits the network payload codecs enforce. Outfits live in each player's
 * persistent data under bodycloset.outfit and reach other clients as OutfitSyncPayload, with skins
 * sent as SkinDataPayload.
 */
package com.example.bodycloset;

import static com.example.bodycloset.TestGame.received;
import static com.example.bodycloset.example.BodyClosetExample.drawCloset;
import static com.example.bodycloset.example.BodyClosetExample.placeCloset;
import static com.example.bodycloset.example.BodyClosetExample.rightClick;
import static com.example.bodycloset.example.BodyClosetExample.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bodycloset.client.ClientClosetVisibility;
import com.example.bodycloset.client.ClientOutfitState;
import com.example.bodycloset.network.ClosetActionPayload;
import com.example.bodycloset.network.ClosetVisibilityPayload;
import com.example.bodycloset.network.OpenClosetPayload;
import com.example.bodycloset.network.OutfitSyncPayload;
import com.example.bodycloset.network.SkinDataPayload;
import com.example.bodycloset.network.SkinUploadPayload;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final TestGame game = new TestGame();

    /**
     * roundTrip writes into a new unpooled buffer with an empty registry access and reads back
     * from the same buffer. Errors from either encode or decode reach the caller, which is what
     * the assertThrows lines rely on.
     */
    private static <T> T roundTrip(StreamCodec<RegistryFriendlyByteBuf, T> codec, T payload) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }

    @Test
    void clearRemovesThePlayersOutfitAndFailsFromTheConsole() {
        BodyClosetState.setOutfit(game.alex, "skin:red");
        game.server.getCommands().performPrefixedCommand(game.alex.createCommandSourceStack(), "/bodycloset clear");

        // CompoundTag.getString also returns "" for a missing key, so this line accepts either a
        // cleared or a removed outfit.
        assertEquals("", game.alex.getPersistentData().getString("bodycloset.outfit"));
        List<OutfitSyncPayload> syncs = received(game.steve, OutfitSyncPayload.class);
        // The newest sync Steve got for Alex carries an empty string, which the client reads as
        // the normal look.
        assertEquals(new OutfitSyncPayload(game.alex.getUUID(), ""), syncs.get(syncs.size() - 1));
        assertTrue(ClientOutfitState.getSelection(game.alex.getUUID()).isNormal());
        assertEquals(List.of("Your closet outfit was cleared."), text(game.alex.connection.chatMessages));

        // The server console has no player, so the command fails with the vanilla translation key
        // permissions.requires.player.
        game.server.getCommands().performPrefixedCommand(game.server.createCommandSourceStack(), "/bodycloset clear");
        assertEquals(List.of("permissions.requires.player"), text(game.server.consoleMessages));
    }

    @Test
    void logoutFreesTheClosetAndLoginBringsTheSavedOutfitBack() {
        BodyClosetState.setOutfit(game.alex, "skin:red");
        // Alex's uploaded skin is set before Steve logs back in, so the login can be checked for
        // sending it.
        BodyClosetState.setUploadedSkin(game.alex, "red", new byte[] {1, 2, 3});
        BodyClosetState.setOutfit(game.steve, "skin:blue");
        placeCloset(game.steve, game.pos);
        rightClick(game.steve, game.pos);
        // Removing Steve from the player list is his logout. It must free the closet he entered,
        // show him again and reset his outfit on the client.
        game.server.getPlayerList().remove(game.steve);

        assertFalse(game.closet().isOccupied());
        assertEquals(List.of(), drawCloset(game.pos));
        assertFalse(ClientClosetVisibility.isHidden(game.steve.getUUID()));
        assertTrue(ClientOutfitState.getSelection(game.steve.getUUID()).isNormal());

        // The payload list is cleared so the checks below see only what the login sent.
        game.steve.connection.payloads.clear();
        game.server.getPlayerList().placeNewPlayer(game.steve);
        // Steve's saved "skin:blue" comes back on login as a full three-part selection, with the
        // other two parts normal.
        assertEquals("skin:blue,normal,normal", ClientOutfitState.getSelection(game.steve.getUUID()).encode());
        // The arriving player is also sent the outfits and uploaded skins of players already
        // online.
        assertTrue(received(game.steve, OutfitSyncPayload.class).contains(new OutfitSyncPayload(game.alex.getUUID(), "skin:red,normal,normal")));
        assertTrue(received(game.steve, SkinDataPayload.class).stream().anyMatch(skin -> skin.playerId().equals(game.alex.getUUID())));
    }

    @Test
    void guideTooltipTellsHowTheClosetIsUsed() {
        // The tooltip is built with no level. Its first line is the item's name, followed by the
        // three usage lines.
        List<String> lines = text(new ItemStack(ModContent.CLOSET_GUIDE.get()).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL));

        assertEquals(List.of("Closet Guide", "Place a closet and right-click it to step inside.",
                "Put skin PNGs in your game folder's bodycloset/skins to wear them.", "Use /bodycloset clear to take the outfit off."), lines);
    }

    @Test
    void closetOccupantIsSavedLoadedAndSentToClients() {
        placeCloset(game.alex, game.pos);
        // The occupant is set directly, without entering, so only saving, loading and client sync
        // are tested.
        game.closet().setOccupantName("Steve");

        ClosetBlockEntity loaded = new ClosetBlockEntity(game.pos, game.closet().getBlockState());
        // saveWithoutMetadata writes only the entity's own data. Loading it into a new entity at
        // the same position must bring back the occupant name.
        loaded.loadWithComponents(game.closet().saveWithoutMetadata(RegistryAccess.EMPTY), RegistryAccess.EMPTY);
        assertEquals("Steve", loaded.occupantName());
        assertEquals(List.of("Occupied by Steve", "Occupied by Steve"), drawCloset(game.pos));
    }

    @Test
    void payloadsSurviveTheirCodecsUpToTheirLimits() {
        UUID id = UUID.randomUUID();
        // A 256-character id is the longest accepted. The 257-character one further down must
        // fail.
        String longestId = "s".repeat(256);
        byte[] largest = new byte[SkinUploadPayload.MAX_SKIN_BYTES];
        // These coordinates lie near the world's edges and the lowest build height, to check that
        // positions keep their sign and size.
        BlockPos pos = new BlockPos(-30000000, -64, 29999999);
        assertEquals(new ClosetActionPayload(pos, longestId, true), roundTrip(ClosetActionPayload.STREAM_CODEC, new ClosetActionPayload(pos, longestId, true)));
        assertEquals(new OpenClosetPayload(pos, Direction.WEST), roundTrip(OpenClosetPayload.STREAM_CODEC, new OpenClosetPayload(pos, Direction.WEST)));
        assertEquals(new ClosetVisibilityPayload(id, true), roundTrip(ClosetVisibilityPayload.STREAM_CODEC, new ClosetVisibilityPayload(id, true)));
        assertEquals(new OutfitSyncPayload(id, longestId), roundTrip(OutfitSyncPayload.STREAM_CODEC, new OutfitSyncPayload(id, longestId)));
        // A 64-character skin name passes. The upload with a 65-character name must fail.
        SkinDataPayload skin = roundTrip(SkinDataPayload.STREAM_CODEC, new SkinDataPayload(id, "n".repeat(64), largest));
        assertEquals(List.of(id, "n".repeat(64)), List.of(skin.playerId(), skin.skinName()));
        assertArrayEquals(largest, skin.pngBytes());
        // MAX_SKIN_BYTES bytes pass both skin codecs, and one byte more must fail.
        assertArrayEquals(largest, roundTrip(SkinUploadPayload.STREAM_CODEC, new SkinUploadPayload("n", largest)).pngBytes());

        // Each of these fails when the payload is encoded or decoded, which assertThrows accepts
        // as any RuntimeException.
        assertThrows(RuntimeException.class, () -> roundTrip(OutfitSyncPayload.STREAM_CODEC, new OutfitSyncPayload(id, longestId + "s")));
        assertThrows(RuntimeException.class, () -> roundTrip(SkinUploadPayload.STREAM_CODEC, new SkinUploadPayload("n".repeat(65), largest)));
        assertThrows(RuntimeException.class, () -> roundTrip(SkinDataPayload.STREAM_CODEC, new SkinDataPayload(id, "n", new byte[largest.length + 1])));
    }
}
