/*
 * Carries a client-to-server closet request: a block position, an outfit id string and a flag
 * saying whether the player is closing the closet. The stream codec writes and reads the three
 * fields in the same order, so the private constructor and write must stay in step.
 */
package com.example.bodycloset.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ClosetActionPayload(BlockPos pos, String outfitId, boolean closing) implements CustomPacketPayload {
    public static final Type<ClosetActionPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "closet_action"));
    /**
     * Caps the outfit id at 256 characters on both encode and decode, because writeUtf and readUtf
     * throw on longer strings.
     */
    private static final int MAX_OUTFIT_ID_LENGTH = 256;
    public static final StreamCodec<RegistryFriendlyByteBuf, ClosetActionPayload> STREAM_CODEC = CustomPacketPayload.codec(ClosetActionPayload::write, ClosetActionPayload::new);

    private ClosetActionPayload(RegistryFriendlyByteBuf buffer) {
        this(BlockPos.of(buffer.readLong()), buffer.readUtf(MAX_OUTFIT_ID_LENGTH), buffer.readBoolean());
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeLong(pos.asLong());
        buffer.writeUtf(outfitId, MAX_OUTFIT_ID_LENGTH);
        buffer.writeBoolean(closing);
    }

    @Override
    public Type<ClosetActionPayload> type() {
        return TYPE;
    }
}
