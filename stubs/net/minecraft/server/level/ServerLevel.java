// Stand-in for Minecraft's ServerLevel (stubs/): not the real game. Keeps its players, runs scheduled
// block ticks, counts the particles sent and hands block updates to the client's copy of the level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    public final Map<ParticleType<?>, Integer> particlesSent = new HashMap<>();
    private long gameTime;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public List<ServerPlayer> players() {
        return players;
    }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
    }

    public void removePlayerImmediately(ServerPlayer player) {
        players.remove(player);
    }

    public long getGameTime() {
        return gameTime;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> iterator = scheduledTicks.iterator(); iterator.hasNext(); ) {
            ScheduledTick tick = iterator.next();
            if (tick.triggerTick() <= gameTime) {
                iterator.remove();
                due.add(tick);
            }
        }
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), random);
            }
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount,
            double xOffset, double yOffset, double zOffset, double speed) {
        particlesSent.merge(type.getType(), particleCount, Integer::sum);
        return players.size();
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null || minecraft.level == null) {
            return;
        }
        minecraft.level.setBlock(pos, newState, 0);
        BlockEntity blockEntity = getBlockEntity(pos);
        BlockEntity clientCopy = minecraft.level.getBlockEntity(pos);
        if (blockEntity != null && clientCopy != null
                && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            clientCopy.onDataPacket(new Connection(), packet, minecraft.level.registryAccess());
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }
}
