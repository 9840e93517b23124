/*
 * Keeps per-player outfit, skin and closet state on the server in static maps keyed by UUID, and
 * tells clients about changes through ModNetworking. Outfits are stored both in memory and in the
 * player's persistent data, while skins live only in memory. enterCloset records the closet in
 * ACTIVE_CLOSETS and stamps the block entity's occupant; leaveCloset and logout remove the record
 * and clear the occupant. Login replays every stored outfit and skin to the joining player.
 */
package com.example.bodycloset;

import com.example.bodycloset.network.ModNetworking;
import com.example.bodycloset.network.SkinUploadPayload;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class BodyClosetState {
    /**
     * Persistent-data key holding the same encoded string as SERVER_OUTFITS, so the outfit
     * survives relogging.
     */
    private static final String PERSISTENT_OUTFIT_KEY = "bodycloset.outfit";
    /**
     * Holds only non-empty encoded selections; a missing key means the default look.
     */
    private static final Map<UUID, String> SERVER_OUTFITS = new HashMap<>();
    private static final Map<UUID, SyncedSkin> SERVER_SKINS = new HashMap<>();
    /**
     * Closet each player is inside; leaveCloset trusts this over the client-sent position.
     */
    private static final Map<UUID, BlockPos> ACTIVE_CLOSETS = new HashMap<>();

    private BodyClosetState() {
    }

    public static void setOutfit(ServerPlayer player, String outfitId) {
        setSelection(player, OutfitSelection.set(outfitId));
    }

    public static void setSelection(ServerPlayer player, OutfitSelection selection) {
        String encodedSelection = selection.encode();
        // The default selection encodes to empty, so choosing it clears the outfit instead of
        // storing an empty value.
        if (encodedSelection.isEmpty()) {
            clearOutfit(player);
            return;
        }

        SERVER_OUTFITS.put(player.getUUID(), encodedSelection);
        player.getPersistentData().putString(PERSISTENT_OUTFIT_KEY, encodedSelection);
        ModNetworking.broadcastOutfit(player, encodedSelection);
    }

    public static void clearOutfit(ServerPlayer player) {
        SERVER_OUTFITS.remove(player.getUUID());
        player.getPersistentData().remove(PERSISTENT_OUTFIT_KEY);
        ModNetworking.broadcastOutfit(player, "");
    }

    public static void setUploadedSkin(ServerPlayer player, String skinName, byte[] pngBytes) {
        String cleanName = cleanSkinName(skinName);
        // Bad uploads are dropped silently: a name that cleans to blank, no bytes, or more than
        // MAX_SKIN_BYTES.
        if (cleanName.isBlank() || pngBytes == null || pngBytes.length == 0 || pngBytes.length > SkinUploadPayload.MAX_SKIN_BYTES) {
            return;
        }

        // Stores and sends a private copy, so later writes to the caller's array cannot alter the
        // saved skin.
        byte[] copiedBytes = Arrays.copyOf(pngBytes, pngBytes.length);
        SERVER_SKINS.put(player.getUUID(), new SyncedSkin(cleanName, copiedBytes));
        ModNetworking.broadcastSkinData(player, cleanName, copiedBytes);
    }

    public static void enterCloset(ServerPlayer player, BlockPos pos, BlockState state) {
        // Only another player's name blocks entry, with an action-bar notice; a closet holding
        // this player's own name lets them back in.
        if (player.level().getBlockEntity(pos) instanceof ClosetBlockEntity closet && closet.isOccupied() && !closet.occupantName().equals(player.getGameProfile().getName())) {
            Component message = Component.translatable("message.bodycloset.occupied", playerName(closet.occupantName()))
                .withStyle(isObsidianName(closet.occupantName()) ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GRAY);
            player.displayClientMessage(message, true);
            return;
        }

        ACTIVE_CLOSETS.put(player.getUUID(), pos.immutable());
        if (player.level().getBlockEntity(pos) instanceof ClosetBlockEntity closet) {
            closet.setOccupantName(player.getGameProfile().getName());
        }
        ModNetworking.broadcastClosetVisibility(player, true);
        spawnObsidianParticles(player, pos);

        // Centres the player on the block, facing the closet's direction with level pitch; a
        // WEST-facing closet gives yaw 90.
        player.connection.teleport(
                pos.getX() + 0.5,
                pos.getY(),
                pos.getZ() + 0.5,
                yawForFacing(state.getValue(ClosetBlock.FACING)),
                0.0F
        );

        // Opens the closet and schedules a tick on its block 8 game ticks later.
        player.level().setBlock(pos, state.setValue(ClosetBlock.OPEN, true), Block.UPDATE_ALL);
        player.level().scheduleTick(pos, state.getBlock(), 8);
        ModNetworking.openCloset(player, pos, state.getValue(ClosetBlock.FACING));
    }

    public static void leaveCloset(ServerPlayer player, BlockPos requestedPos) {
        // Removing first means a repeated call finds no active closet and falls back to the
        // requested position.
        BlockPos activePos = ACTIVE_CLOSETS.remove(player.getUUID());
        BlockPos pos = activePos == null ? requestedPos : activePos;

        // A client-supplied position is used only if it is within interaction range plus 1.0 of
        // the player; the stored position needs no check.
        boolean reachable = activePos != null || player.canInteractWithBlock(pos, 1.0D);
        if (reachable && player.level().getBlockState(pos).getBlock() instanceof ClosetBlock) {
            BlockState state = player.level().getBlockState(pos);
            if (player.level().getBlockEntity(pos) instanceof ClosetBlockEntity closet) {
                closet.setOccupantName("");
            }
            player.level().setBlock(pos, state.setValue(ClosetBlock.OPEN, false), Block.UPDATE_ALL);

            // Place the player just outside the closet, in front of its facing side.
            double outX = pos.getX() + 0.5 + state.getValue(ClosetBlock.FACING).getStepX() * 1.15D;
            // Example: a closet at (10, 64, 20) facing north has step (0, -1), so the player lands
            // at x 10.5, z 19.35.
            double outZ = pos.getZ() + 0.5 + state.getValue(ClosetBlock.FACING).getStepZ() * 1.15D;
            player.connection.teleport(outX, pos.getY(), outZ, player.getYRot(), player.getXRot());
        }

        // This and the exit message below run whether or not a closet was found and reached.
        ModNetworking.broadcastClosetVisibility(player, false);
        spawnObsidianParticles(player, pos);
        Component exitMessage = Component.translatable("message.bodycloset.exited", playerName(player.getGameProfile().getName()))
            .withStyle(isObsidianName(player.getGameProfile().getName()) ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.AQUA);
        // Only players in this level within 5 blocks, squared distance 25, see the message, the
        // leaving player included.
        for (ServerPlayer nearby : player.serverLevel().players()) {
            if (nearby.distanceToSqr(player) <= 25.0D) {
                nearby.displayClientMessage(exitMessage, true);
            }
        }
    }

    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Decoding then encoding normalizes what was saved; a missing key reads as empty and
            // encodes back to empty.
            String savedOutfit = OutfitSelection.decode(player.getPersistentData().getString(PERSISTENT_OUTFIT_KEY)).encode();
            if (!savedOutfit.isEmpty()) {
                SERVER_OUTFITS.put(player.getUUID(), savedOutfit);
            }

            // The joining player's own saved outfit is already in the map, so this replay includes
            // it.
            SERVER_OUTFITS.forEach((playerId, outfitId) -> ModNetworking.sendOutfit(player, playerId, outfitId));
            SERVER_SKINS.forEach((playerId, skin) -> ModNetworking.sendSkinData(player, playerId, skin.skinName(), skin.pngBytes()));
            ModNetworking.broadcastOutfit(player, savedOutfit);
        }
    }

    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only memory is cleared; the persistent tag stays, so the next login restores the
            // outfit.
            SERVER_OUTFITS.remove(player.getUUID());
            SERVER_SKINS.remove(player.getUUID());
            // Frees any closet the player was inside so others can enter it.
            BlockPos pos = ACTIVE_CLOSETS.remove(player.getUUID());
            if (pos != null && player.level().getBlockEntity(pos) instanceof ClosetBlockEntity closet) {
                closet.setOccupantName("");
            }
            ModNetworking.broadcastClosetVisibility(player, false);
            ModNetworking.broadcastOutfit(player, "");
        }
    }

    private static float yawForFacing(Direction facing) {
        // Yaw that looks toward the facing, e.g. SOUTH 0, NORTH 180; vertical facings fall back to
        // 0.
        return switch (facing) {
            case SOUTH -> 0.0F;
            case WEST -> 90.0F;
            case NORTH -> 180.0F;
            case EAST -> -90.0F;
            default -> 0.0F;
        };
    }

    private static Component playerName(String name) {
        return Component.literal(name).withStyle(isObsidianName(name) ? ChatFormatting.DARK_PURPLE : ChatFormatting.GOLD);
    }

    private static boolean isObsidianName(String name) {
        return "Obsidian".equalsIgnoreCase(name);
    }

    private static void spawnObsidianParticles(ServerPlayer player, BlockPos pos) {
        // Particles show only for a player named Obsidian in any letter case, and only in a
        // ServerLevel.
        if (!isObsidianName(player.getGameProfile().getName()) || !(player.level() instanceof ServerLevel level)) {
            return;
        }

        level.sendParticles(
                new BlockParticleOption(ParticleTypes.BLOCK, Blocks.OBSIDIAN.defaultBlockState()),
                pos.getX() + 0.5D,
                pos.getY() + 1.1D,
                pos.getZ() + 0.5D,
                36,
                0.42D,
                0.65D,
                0.42D,
                0.08D
        );
        level.sendParticles(
                ParticleTypes.PORTAL,
                pos.getX() + 0.5D,
                pos.getY() + 1.2D,
                pos.getZ() + 0.5D,
                28,
                0.55D,
                0.75D,
                0.55D,
                0.05D
        );
    }

    private static String cleanSkinName(String skinName) {
        // Trims, lowercases and turns each character outside a-z, 0-9, underscore, hyphen and dot
        // into an underscore, so "My Skin!" becomes "my_skin_"; null gives empty, which
        // setUploadedSkin rejects.
        return skinName == null ? "" : skinName.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_\\-.]", "_");
    }

    private record SyncedSkin(String skinName, byte[] pngBytes) {
    }
}
