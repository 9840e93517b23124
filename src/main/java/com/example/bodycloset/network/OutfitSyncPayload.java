/*
 * Carries one player's outfit id from server to client. On receipt, handleClient passes the UUID
 * and id to the static setOutfit method of a client state class found by name, so the record
 * itself has no compile-time tie to client code.
 */
package com.example.bodycloset.network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OutfitSyncPayload(UUID playerId, String outfitId) implements CustomPacketPayload {
    public static final Type<OutfitSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "outfit_sync"));
    /**
     * Matches the 256-character cap in ClosetActionPayload: writeUtf throws when encoding a longer
     * id, and readUtf rejects one on decode.
     */
    private static final int MAX_OUTFIT_ID_LENGTH = 256;
    public static final StreamCodec<RegistryFriendlyByteBuf, OutfitSyncPayload> STREAM_CODEC = CustomPacketPayload.codec(OutfitSyncPayload::write, OutfitSyncPayload::new);

    private OutfitSyncPayload(RegistryFriendlyByteBuf buffer) {
        this(buffer.readUUID(), buffer.readUtf(MAX_OUTFIT_ID_LENGTH));
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeUUID(playerId);
        buffer.writeUtf(outfitId, MAX_OUTFIT_ID_LENGTH);
    }

    public void handleClient() {
        try {
            Class<?> stateClass = Class.forName("com.example.bodycloset.client.ClientOutfitState");
            Method method = stateClass.getMethod("setOutfit", UUID.class, String.class);
            method.invoke(null, playerId, outfitId);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception.getCause());
        } catch (ReflectiveOperationException ignored) {
            // Client class not reachable; the update is dropped.
        }
    }

    @Override
    public Type<OutfitSyncPayload> type() {
        return TYPE;
    }
}
