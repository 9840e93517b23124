/*
 * Relays one player's uploaded skin, a name plus PNG bytes, from the server to clients. It reuses
 * the name and size limits declared on SkinUploadPayload, so an unchanged skin that passed the
 * upload decoder also passes this one. handleClient hands the three fields to a static
 * registerRemoteSkin method on a client class looked up by name.
 */
package com.example.bodycloset.network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SkinDataPayload(UUID playerId, String skinName, byte[] pngBytes) implements CustomPacketPayload {
    public static final Type<SkinDataPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "skin_data"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SkinDataPayload> STREAM_CODEC = CustomPacketPayload.codec(SkinDataPayload::write, SkinDataPayload::new);

    private SkinDataPayload(RegistryFriendlyByteBuf buffer) {
        this(
                buffer.readUUID(),
                buffer.readUtf(SkinUploadPayload.MAX_SKIN_NAME_LENGTH),
                buffer.readByteArray(SkinUploadPayload.MAX_SKIN_BYTES));
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeUUID(playerId);
        buffer.writeUtf(skinName, SkinUploadPayload.MAX_SKIN_NAME_LENGTH);
        buffer.writeByteArray(pngBytes);
    }

    public void handleClient() {
        try {
            Class<?> managerClass = Class.forName("com.example.bodycloset.client.ExternalSkinManager");
            Method method = managerClass.getMethod("registerRemoteSkin", UUID.class, String.class, byte[].class);
            method.invoke(null, playerId, skinName, pngBytes);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception.getCause());
        } catch (ReflectiveOperationException ignored) {
            // Client class not reachable; the skin is dropped.
        }
    }

    @Override
    public Type<SkinDataPayload> type() {
        return TYPE;
    }
}
