/*
 * Runs the closet's whole visit against a fresh server and the shared client through the
 * BodyClosetExample helpers. It covers placing, entering (position, door timing, hiding, client
 * screens and camera), a second player being turned away, leaving with the camera handed back, and
 * the name "Obsidian" getting particles and purple text. Server and client are ticked on their
 * own, so each assertion pins the exact tick count at which a step happens.
 */
package com.example.bodycloset;

import static com.example.bodycloset.example.BodyClosetExample.drawCloset;
import static com.example.bodycloset.example.BodyClosetExample.placeCloset;
import static com.example.bodycloset.example.BodyClosetExample.press;
import static com.example.bodycloset.example.BodyClosetExample.rightClick;
import static com.example.bodycloset.example.BodyClosetExample.tickClient;
import static com.example.bodycloset.example.BodyClosetExample.tickServer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bodycloset.client.ClosetEntryScreen;
import com.example.bodycloset.client.ClosetExitScreen;
import com.example.bodycloset.client.ClosetScreen;
import com.example.bodycloset.example.BodyClosetExample;
import com.example.bodycloset.network.ClosetVisibilityPayload;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class ClosetTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own server with Alex
     * and Steve. The client behind minecraft is the one shared instance.
     */
    private final TestGame game = new TestGame();
    private final Minecraft minecraft = Minecraft.getInstance();

    /**
     * The state is read fresh each time because setBlock puts a new state object in the level.
     */
    private BlockState state() {
        return game.server.overworld().getBlockState(game.pos);
    }

    @Test
    void placedClosetFacesThePlayerWithItsDoorClosed() {
        placeCloset(game.alex, game.pos);

        assertEquals(Direction.SOUTH, state().getValue(ClosetBlock.FACING));
        assertFalse(state().getValue(ClosetBlock.OPEN));
        assertFalse(game.closet().isOccupied());
    }

    @Test
    void enteringMovesThePlayerInOpensTheDoorForEightTicksHidesHimAndOpensTheScreens() {
        placeCloset(game.alex, game.pos);
        rightClick(game.alex, game.pos);

        // Alex is moved to the centre of block 0,64,0 with yaw 0, which in Minecraft looks south,
        // the same way the placed door faces.
        assertEquals(List.of(0.5D, 64.0D, 0.5D, 0.0F), List.of(game.alex.getX(), game.alex.getY(), game.alex.getZ(), game.alex.getYRot()));
        assertEquals("Alex", game.closet().occupantName());
        assertTrue(state().getValue(ClosetBlock.OPEN));
        // After 7 server ticks the door is still open, and the 8th closes it, so the door's close
        // tick is scheduled 8 ticks ahead.
        tickServer(game.server, 7);
        assertTrue(state().getValue(ClosetBlock.OPEN));
        tickServer(game.server, 1);
        assertFalse(state().getValue(ClosetBlock.OPEN));
        // Steve must have received exactly one visibility payload, marking Alex as hidden.
        assertEquals(List.of(new ClosetVisibilityPayload(game.alex.getUUID(), true)), TestGame.received(game.steve, ClosetVisibilityPayload.class));
        // Alex is an ordinary name, so no particles are sent. The Obsidian test below shows the
        // other case.
        assertTrue(game.server.overworld().particlesSent.isEmpty());

        assertInstanceOf(ClosetEntryScreen.class, minecraft.screen);
        // Entering switches the client to the third-person front camera at once.
        assertEquals(CameraType.THIRD_PERSON_FRONT, minecraft.options.getCameraType());
        // The entry screen lasts 33 client ticks and becomes ClosetScreen on the 34th. That is why
        // the other tests tick the client 34 times before using the closet screen.
        tickClient(33);
        assertInstanceOf(ClosetEntryScreen.class, minecraft.screen);
        tickClient(1);
        assertInstanceOf(ClosetScreen.class, minecraft.screen);
    }

    @Test
    void anOccupiedClosetTurnsOthersAwayAndItsDoorNamesTheOccupant() {
        placeCloset(game.alex, game.pos);
        rightClick(game.alex, game.pos);
        rightClick(game.steve, game.pos);

        // Steve is not pulled in: he stays at x 1.5 and z 2.5, and the closet still names Alex.
        assertEquals(List.of(1.5D, 2.5D), List.of(game.steve.getX(), game.steve.getZ()));
        assertEquals("Alex", game.closet().occupantName());
        assertEquals("Alex is using this closet.", game.steve.connection.actionBarMessages.get(0).getString());
        // drawCloset gives two identical labels for an occupied closet, and an empty list once the
        // closet is free, as the exit test shows.
        assertEquals(List.of("Occupied by Alex", "Occupied by Alex"), drawCloset(game.pos));
    }

    @Test
    void exitPlacesThePlayerInFrontOfTheClosedDoorAndGivesTheCameraBack() {
        placeCloset(game.alex, game.pos);
        rightClick(game.alex, game.pos);
        // Eight server ticks close the door and 34 client ticks reach ClosetScreen, whose first
        // Exit button is then pressed.
        tickServer(game.server, 8);
        tickClient(34);
        press("Exit", 0);

        assertInstanceOf(ClosetExitScreen.class, minecraft.screen);
        // The exit screen keeps Alex as occupant through 11 client ticks. The 12th tick frees the
        // closet and moves him out.
        tickClient(11);
        assertEquals("Alex", game.closet().occupantName());
        tickClient(1);
        // A z of 1.65 is 0.65 past the block's south face at z 1.0, in front of the south-facing
        // door. x and y keep the closet's centre and floor.
        assertEquals(List.of(0.5D, 64.0D, 1.65D), List.of(game.alex.getX(), game.alex.getY(), game.alex.getZ()));
        assertFalse(game.closet().isOccupied());
        assertFalse(state().getValue(ClosetBlock.OPEN));
        // The newest payload Steve received shows Alex again, following the earlier hidden one.
        assertEquals(new ClosetVisibilityPayload(game.alex.getUUID(), false), game.steve.connection.payloads.get(game.steve.connection.payloads.size() - 1));
        // Index 0 is the leave message because Steve never tried this closet, so this test gives
        // him no turned-away message.
        assertEquals("Alex left the closet.", game.steve.connection.actionBarMessages.get(0).getString());
        assertEquals(List.of(), drawCloset(game.pos));
        // The camera stays in front view while the exit screen runs. 12 more client ticks close
        // the screen and restore first person.
        assertEquals(CameraType.THIRD_PERSON_FRONT, minecraft.options.getCameraType());
        tickClient(12);
        assertEquals(null, minecraft.screen);
        assertEquals(CameraType.FIRST_PERSON, minecraft.options.getCameraType());
    }

    @Test
    void obsidianSendsParticlesAndIsNamedInPurple() {
        ServerPlayer obsidian = BodyClosetExample.join(game.server, "Obsidian", 0.5D, false);
        placeCloset(obsidian, game.pos);
        rightClick(obsidian, game.pos);
        rightClick(game.steve, game.pos);

        // Once Obsidian has entered and Steve has tried the same closet, the level has recorded 36
        // block particles and 28 portal particles.
        assertEquals(36, game.server.overworld().particlesSent.get(ParticleTypes.BLOCK));
        assertEquals(28, game.server.overworld().particlesSent.get(ParticleTypes.PORTAL));
        MutableComponent message = (MutableComponent) game.steve.connection.actionBarMessages.get(0);
        // The whole message is light purple, while the name passed as its first argument is dark
        // purple.
        assertEquals(List.of(ChatFormatting.LIGHT_PURPLE), message.styles());
        assertEquals(List.of(ChatFormatting.DARK_PURPLE), ((MutableComponent) message.args().get(0)).styles());
    }
}
