/*
 * main plays one scripted session, printing each step's result: client and mod, a server with two
 * players, Alex placing and using a closet, server then client ticks, screen button presses,
 * drawing Alex and the door, Steve using the same closet, exit and a command. Each helper wraps
 * one step or reads state back as text. All reach the client through Minecraft.getInstance(), so
 * startClient must run first, then startServer before join.
 */
package com.example.bodycloset.example;

import com.example.bodycloset.BodyClosetMod;
import com.example.bodycloset.ClosetBlock;
import com.example.bodycloset.ModContent;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Does the game's part for Body Closet on the stand-in host in stubs/: loads the mod, opens a level with the
 * client's player and a second player beside him, and acts as they would. Not part of the mod jar.
 */
public final class BodyClosetExample {
    private BodyClosetExample() {
    }

    public static void main(String[] args) throws Exception {
        // First argument, else run under the working directory; the skins path is only printed.
        Path gameDirectory = Path.of(args.length > 0 ? args[0] : "run");
        startClient(gameDirectory);
        MinecraftServer server = startServer();
        // Only Alex gets a LocalPlayer; Steve exists on the server alone.
        ServerPlayer alex = join(server, "Alex", 0.5D, true);
        ServerPlayer steve = join(server, "Steve", 1.5D, false);
        // Both players stand at z 2.5 facing north, two blocks from the closet centre at z 0.5.
        BlockPos pos = new BlockPos(0, 64, 0);
        System.out.println("Skins folder: " + gameDirectory.resolve("bodycloset/skins").toAbsolutePath());

        placeCloset(alex, pos);
        System.out.println("Alex places a closet: " + door(server, pos));
        rightClick(alex, pos);
        System.out.println("Alex right-clicks it: at " + position(alex) + ", " + door(server, pos));
        // Server and client tick in separate batches, never interleaved; a client tick only ticks
        // the open screen.
        tickServer(server, 8);
        System.out.println("8 ticks later: " + door(server, pos));
        tickClient(34);
        System.out.println("34 client ticks later, the screen shows: " + screenText());
        press(">", 0);
        System.out.println("Alex presses the full set's >: " + screenText());
        System.out.println("Alex is drawn: " + drawPlayer(Minecraft.getInstance().player).buffers);

        rightClick(steve, pos);
        System.out.println("Steve right-clicks the closet: stays at " + position(steve) + ", sees " + text(steve.connection.actionBarMessages));
        System.out.println("The closet door reads: " + drawCloset(pos));

        press("Exit", 0);
        tickClient(24);
        System.out.println("Alex presses Exit: at " + position(alex) + ", " + door(server, pos) + ", camera "
                + Minecraft.getInstance().options.getCameraType() + "; Steve sees " + text(steve.connection.actionBarMessages));
        // Runs as Alex; replies come back in his connection's chat list.
        server.getCommands().performPrefixedCommand(alex.createCommandSourceStack(), "/bodycloset clear");
        System.out.println("Alex types /bodycloset clear: " + text(alex.connection.chatMessages));
    }

    // Makes the client with its game folder and loads the mod into it; once a run.
    public static Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> startClient(Path gameDirectory) throws Exception {
        // The constructor becomes what Minecraft.getInstance() returns for every helper; load
        // returns the creative tab events, by tab key.
        new Minecraft(gameDirectory.toFile());
        return ModLoader.load(BodyClosetMod.class);
    }

    // A new server with its level, and a new client copy of that level.
    public static MinecraftServer startServer() {
        // The level must exist before join builds the LocalPlayer in it; clearing the field skips
        // removed() on an open screen.
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().screen = null;
        return new MinecraftServer();
    }

    // Logs in a player standing at (x, 64, 2.5), looking north; the client's player if clientPlayer.
    public static ServerPlayer join(MinecraftServer server, String name, double x, boolean clientPlayer) {
        // Random UUID per call: the same name twice gives two players.
        ServerPlayer player = new ServerPlayer(server.overworld(), new GameProfile(UUID.randomUUID(), name));
        player.setPos(x, 64.0D, 2.5D);
        player.setYRot(180.0F);
        if (clientPlayer) {
            // Shares the GameProfile, so client and server player have the same UUID.
            Minecraft.getInstance().player = new LocalPlayer(Minecraft.getInstance().level, player.getGameProfile());
        }
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /**
     * Places through BlockItem.place; the cast fails if CLOSET_ITEM is not a BlockItem.
     */
    public static void placeCloset(ServerPlayer player, BlockPos pos) {
        ((BlockItem) ModContent.CLOSET_ITEM.get()).place(new BlockPlaceContext(player, pos));
    }

    public static void rightClick(ServerPlayer player, BlockPos pos) {
        // Empty-hand use of whatever block is at pos, hit on its top face at the centre.
        player.level().getBlockState(pos).useWithoutItem(player.level(), player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    public static void tickServer(MinecraftServer server, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            server.tickServer();
        }
    }

    public static void tickClient(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            Minecraft.getInstance().tick();
        }
    }

    // Presses the index-th button of the current screen with this label.
    public static void press(String label, int index) {
        // Searches children() in order: press("Exit", 0) hits the first Exit; too few matches make
        // orElseThrow throw NoSuchElementException.
        Minecraft.getInstance().screen.children().stream()
                .filter(button -> button.getMessage().getString().equals(label))
                .skip(index)
                .findFirst()
                .orElseThrow()
                .onPress();
    }

    public static List<String> screenText() {
        // Renders at mouse (0, 0) into a new GuiGraphics and returns what it recorded; a null
        // screen throws.
        GuiGraphics guiGraphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 1.0F);
        return guiGraphics.drawn;
    }

    public static MultiBufferSource.BufferSource drawPlayer(AbstractClientPlayer player) {
        // A new BufferSource keeps only this draw's buffers, one per getBuffer call, each naming
        // the parts drawn.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().getEntityRenderDispatcher()
                .render(player, player.getX(), player.getY(), player.getZ(), 0.0F, 1.0F, new PoseStack(), buffers, LightTexture.FULL_BRIGHT);
        return buffers;
    }

    // Draws the client's copy of the closet at pos and returns the text drawn.
    public static List<String> drawCloset(BlockPos pos) {
        // The font's drawn list is shared, so it is cleared first and copied on return to keep
        // later draws out.
        Minecraft.getInstance().font.drawn.clear();
        BlockEntityRenderers.render(Minecraft.getInstance().level.getBlockEntity(pos), new PoseStack(), new MultiBufferSource.BufferSource());
        return List.copyOf(Minecraft.getInstance().font.drawn);
    }

    private static String door(MinecraftServer server, BlockPos pos) {
        BlockState state = server.overworld().getBlockState(pos);
        // Reads the server's block, so the closet must already be placed at pos.
        return "facing " + state.getValue(ClosetBlock.FACING) + ", door " + (state.getValue(ClosetBlock.OPEN) ? "open" : "closed");
    }

    private static String position(ServerPlayer player) {
        // Alex fresh from join prints (0.50, 64.00, 2.50) yaw 180.
        return String.format("(%.2f, %.2f, %.2f) yaw %.0f", player.getX(), player.getY(), player.getZ(), player.getYRot());
    }

    public static List<String> text(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }
}
