/*
 * Tells clients whether a given player's closet is hidden, as a UUID plus a boolean. On the
 * client, handleClient looks up a client-side class by name and calls its static setHidden with
 * the two fields.
 */
package com.example.bodycloset.network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ClosetVisibilityPayload(UUID playerId, boolean hidden) implements CustomPacketPayload {
    public static final Type<ClosetVisibilityPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bodycloset", "closet_visibility"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ClosetVisibilityPayload> STREAM_CODEC = CustomPacketPayload.codec(ClosetVisibilityPayload::write, ClosetVisibilityPayload::new);

    private ClosetVisibilityPayload(RegistryFriendlyByteBuf buffer) {
        this(buffer.readUUID(), buffer.readBoolean());
    }

    private void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeUUID(playerId);
        buffer.writeBoolean(hidden);
    }

    public void handleClient() {
        try {
            // The class is resolved by name at run time, so this record holds no compile-time
            // reference to client code. If the class or method can't be found, the second catch
            // swallows the failure.
            Class<?> stateClass = Class.forName("com.example.bodycloset.client.ClientClosetVisibility");
            Method method = stateClass.getMethod("setHidden", UUID.class, boolean.class);
            method.invoke(null, playerId, hidden);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception.getCause());
        } catch (ReflectiveOperationException ignored) {
            // Client class not reachable; the update is dropped.
        }
    }

    @Override
    public Type<ClosetVisibilityPayload> type() {
        return TYPE;
    }
}
