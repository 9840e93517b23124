package com.example.bodycloset;

import com.example.bodycloset.example.BodyClosetExample;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

// One client with the mod loaded (once a run, as in the game) in a temporary game folder, and for each test a
// new server where the client's player Alex and Steve stand side by side in front of the closet's place.
final class TestGame {
    /**
     * Shared by every test in the run, like the one client.
     */
    static final Path GAME_DIRECTORY;
    static final Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> TABS;

    static {
        try {
            GAME_DIRECTORY = Files.createTempDirectory("bodycloset-game");
            TABS = BodyClosetExample.startClient(GAME_DIRECTORY);
        } catch (Exception exception) {
            // Checked exceptions cannot leave a static initializer, so they are wrapped.
            throw new ExceptionInInitializerError(exception);
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets a new server and new
     * players.
     */
    final MinecraftServer server = BodyClosetExample.startServer();
    /**
     * Alex, given true, is the client's own player, and Steve stands one block further along x.
     */
    final ServerPlayer alex = BodyClosetExample.join(server, "Alex", 0.5D, true);
    final ServerPlayer steve = BodyClosetExample.join(server, "Steve", 1.5D, false);
    final BlockPos pos = new BlockPos(0, 64, 0);

    ClosetBlockEntity closet() {
        return (ClosetBlockEntity) server.overworld().getBlockEntity(pos);
    }

    /**
     * Keeps the payloads in the order they were sent.
     */
    static <T extends CustomPacketPayload> List<T> received(ServerPlayer player, Class<T> type) {
        return player.connection.payloads.stream().filter(type::isInstance).map(type::cast).toList();
    }

    // Writes a skin PNG into the skins folder; argb gives each pixel's colour.
    static void skin(String fileName, int width, int height, IntBinaryOperator argb) throws IOException {
        // TYPE_INT_ARGB keeps alpha, so a colour of 0 gives a fully transparent pixel.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb.applyAsInt(x, y));
            }
        }
        // The folder is made again here, since a test's setup may have removed it.
        Path folder = Files.createDirectories(GAME_DIRECTORY.resolve("bodycloset/skins"));
        ImageIO.write(image, "png", folder.resolve(fileName).toFile());
    }
}
