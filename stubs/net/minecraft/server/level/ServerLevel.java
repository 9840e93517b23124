// Stand-in for Minecraft's ServerLevel (stubs/): not the real game. Keeps its players, runs scheduled block
// ticks, counts the particles sent and hands block updates to the client's copy of the level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final Map<ParticleType<?>, Integer> particlesSent = new HashMap<>();
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    public List<ServerPlayer> players() {
        return players;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Scheduling the same block at the same position twice keeps both ticks here, while the
        // game keeps only one.
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.triggerTick() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.getBlock() == tick.block()) {
                state.tick(this, tick.pos(), RandomSource.create());
            }
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount,
            double xOffset, double yOffset, double zOffset, double speed) {
        particlesSent.merge(type.getType(), particleCount, Integer::sum);
        // Every player in the level is counted, while the game counts only the players close
        // enough to be sent the particles.
        return players.size();
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level clientLevel = Minecraft.getInstance().level;
        clientLevel.setBlock(pos, newState, 0);
        BlockEntity blockEntity = getBlockEntity(pos);
        if (blockEntity != null && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            clientLevel.getBlockEntity(pos).onDataPacket(new Connection(), packet, clientLevel.registryAccess());
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }
}
