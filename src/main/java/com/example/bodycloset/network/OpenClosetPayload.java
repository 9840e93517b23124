/*
 * Tells one client to open the closet screen for a block position and facing direction.
 * handleClient finds a client-side screens class by name and calls its static open method with
 * both fields. A missing class or method drops the request, while an exception from open itself is
 * rethrown wrapped in a RuntimeException.
 */
package com.example.bodycloset.network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenClosetPayload(BlockPos pos, Direction facing) implements CustomPacketPayload {
    public static final Type<OpenClosetPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "open_closet"));
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenClosetPayload> STREAM_CODEC = CustomPacketPayload.codec(OpenClosetPayload::write, OpenClosetPayload::new);

    private OpenClosetPayload(RegistryFriendlyByteBuf buffer) {
        // The position travels as the packed long from BlockPos.asLong and the facing as its 3D
        // data value in a VarInt, read back in the order write puts them.
        this(BlockPos.of(buffer.readLong()), Direction.from3DDataValue(buffer.readVarInt()));
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeLong(pos.asLong());
        buffer.writeVarInt(facing.get3DDataValue());
    }

    public void handleClient() {
        try {
            Class<?> screensClass = Class.forName("com.example.bodycloset.client.ClientClosetScreens");
            Method method = screensClass.getMethod("open", BlockPos.class, Direction.class);
            method.invoke(null, pos, facing);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception.getCause());
        } catch (ReflectiveOperationException ignored) {
            // Client class not reachable; the request is dropped.
        }
    }

    @Override
    public Type<OpenClosetPayload> type() {
        return TYPE;
    }
}
