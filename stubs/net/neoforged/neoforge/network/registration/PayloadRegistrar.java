// Stand-in for NeoForge's PayloadRegistrar (stubs/): not the real game. Keeps each payload's codec and handler per
// direction; deliver() writes a payload through its codec, reads it back and hands the copy to the handler.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<String, Registration<?>> REGISTERED = new HashMap<>();

    public PayloadRegistrar versioned(String version) {
        // The version is ignored, so payloads are never checked against it, unlike the game, which
        // checks it when a connection is made.
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        REGISTERED.put("client " + type.id(), new Registration<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        REGISTERED.put("server " + type.id(), new Registration<>(codec, handler));
        return this;
    }

    // Returns the copy that arrived; it is handled only when there is a receiving player.
    public static CustomPacketPayload deliver(CustomPacketPayload payload, boolean toClient, Player receiver) {
        return REGISTERED.get((toClient ? "client " : "server ") + payload.type().id()).deliver(payload, receiver);
    }

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        T deliver(CustomPacketPayload payload, Player receiver) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
            codec.encode(buffer, (T) payload);
            T received = codec.decode(buffer);
            if (receiver != null) {
                handler.handle(received, new Context(receiver));
            }
            return received;
        }
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the caller's thread, while the game queues it for the main
            // thread and completes the future later.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
