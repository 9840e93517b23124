/*
 * Carries a skin chosen on the client, a name and raw PNG bytes, to the server, where
 * ModNetworking stores it for the sender. Its two limits are public because SkinDataPayload
 * decodes with the same bounds.
 */
package com.example.bodycloset.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SkinUploadPayload(String skinName, byte[] pngBytes) implements CustomPacketPayload {
    public static final int MAX_SKIN_NAME_LENGTH = 64;
    /**
     * 256 * 1024 = 262144 bytes. readByteArray rejects a longer array during decode, and readUtf
     * rejects a name over 64 characters.
     */
    public static final int MAX_SKIN_BYTES = 256 * 1024;
    public static final Type<SkinUploadPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "skin_upload"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SkinUploadPayload> STREAM_CODEC = CustomPacketPayload.codec(SkinUploadPayload::write, SkinUploadPayload::new);

    private SkinUploadPayload(RegistryFriendlyByteBuf buffer) {
        this(buffer.readUtf(MAX_SKIN_NAME_LENGTH), buffer.readByteArray(MAX_SKIN_BYTES));
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeUtf(skinName, MAX_SKIN_NAME_LENGTH);
        buffer.writeByteArray(pngBytes);
    }

    @Override
    public Type<SkinUploadPayload> type() {
        return TYPE;
    }
}
