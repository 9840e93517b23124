// Stand-in for NeoForge's PayloadRegistrar (stubs/): not the real game. Keeps each payload's codec and handler
// per direction; a payload sent is written through its codec, read back, and handled at once.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<ResourceLocation, Registration<?>> TO_CLIENT = new HashMap<>();
    private static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();

    public PayloadRegistrar versioned(String version) {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    // Writes the payload through its codec and reads it back: the copy that arrives.
    public static CustomPacketPayload transfer(CustomPacketPayload payload, boolean toClient) {
        return registration(payload, toClient).transfer(payload);
    }

    public static void handle(CustomPacketPayload payload, boolean toClient, Player receiver) {
        registration(payload, toClient).handle(payload, receiver);
    }

    private static Registration<?> registration(CustomPacketPayload payload, boolean toClient) {
        Registration<?> registration = (toClient ? TO_CLIENT : TO_SERVER).get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for that direction");
        }
        return registration;
    }

    private record Registration<T extends CustomPacketPayload>(
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        CustomPacketPayload transfer(CustomPacketPayload payload) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
            codec.encode(buffer, (T) payload);
            return codec.decode(buffer);
        }

        @SuppressWarnings("unchecked")
        void handle(CustomPacketPayload payload, Player receiver) {
            handler.handle((T) payload, new IPayloadContext() {
                @Override
                public Player player() {
                    return receiver;
                }

                @Override
                public CompletableFuture<Void> enqueueWork(Runnable task) {
                    task.run();
                    return CompletableFuture.completedFuture(null);
                }
            });
        }
    }
}
