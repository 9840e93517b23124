/*
 * Defines the closet block: a block that faces one of four horizontal directions, has an open or
 * closed door, and carries a block entity. When placed, it turns to face the player. When a player
 * uses it with an empty hand on the server, the player, position and state go to
 * BodyClosetState.enterCloset. The scheduled tick only sets an open door back to closed.
 */
package com.example.bodycloset;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ClosetBlock extends Block implements EntityBlock {
    /**
     * HORIZONTAL_FACING allows only north, south, east and west, so the closet can never face up
     * or down.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

    public ClosetBlock(Properties properties) {
        super(properties);
        // This default is north and closed. getStateForPlacement replaces the facing when a player
        // places the block, so only the door value stays from it.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or setValue in the constructor would fail on a
        // property the state does not have.
        builder.add(FACING, OPEN);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block faces against the placer's look. A player looking north gives NORTH, and its
        // opposite SOUTH puts the door toward that player, as ClosetTest expects.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server side reaches enterCloset, and only for a ServerPlayer. The client just
        // gets the result below.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            BodyClosetState.enterCloset(serverPlayer, pos, state);
        }
        // sidedSuccess gives SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    // Closes the door that enterCloset opened once its scheduled tick comes.
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The guard skips the block update when the door is already closed.
        if (state.getValue(OPEN)) {
            // UPDATE_ALL tells neighbours about the change and sends the new state to clients.
            level.setBlock(pos, state.setValue(OPEN, false), UPDATE_ALL);
        }
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The holder in ModContent must be registered before get() is called, which is the case by
        // the time the world makes block entities.
        return ModContent.CLOSET_BLOCK_ENTITY.get().create(pos, state);
    }
}
