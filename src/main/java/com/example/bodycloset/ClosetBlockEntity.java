/*
 * Block entity that remembers which player name currently occupies a closet, with an empty string
 * meaning free. The name is saved with the chunk and mirrored to clients: setOccupantName marks
 * the entity dirty and requests a block update, which sends getUpdatePacket, and clients apply it
 * in onDataPacket.
 */
package com.example.bodycloset;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ClosetBlockEntity extends BlockEntity {
    /**
     * Never null; setOccupantName and loading both keep it a string.
     */
    private String occupantName = "";

    public ClosetBlockEntity(BlockPos pos, BlockState state) {
        super(ModContent.CLOSET_BLOCK_ENTITY.get(), pos, state);
    }

    public String occupantName() {
        return occupantName;
    }

    public boolean isOccupied() {
        // Blank, not just empty, counts as free, so a whitespace-only name is unoccupied.
        return !occupantName.isBlank();
    }

    public void setOccupantName(String occupantName) {
        this.occupantName = occupantName == null ? "" : occupantName;
        setChanged();
        // level is null before the entity is placed in a world; then only the field is set.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("OccupantName", occupantName);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        occupantName = tag.getString("OccupantName");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Chunk sync sends the full saved data, so clients loading the chunk also see the
        // occupant.
        return saveWithoutMetadata(registries);
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        loadAdditional(packet.getTag(), registries);
    }
}
