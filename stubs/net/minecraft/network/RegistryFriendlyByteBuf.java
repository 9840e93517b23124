// Stand-in for Minecraft's RegistryFriendlyByteBuf (stubs/): not the real game. Minecraft's varint, UTF,
// UUID and byte-array forms over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf {
    private final ByteBuf source;

    /**
     * registryAccess is dropped here, while the game's buffer keeps it and returns it from
     * registryAccess(); the game's class also extends ByteBuf itself rather than wrapping one.
     */
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
        this.source = source;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = source.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public String readUtf(int maxLength) {
        int byteLength = readVarInt();
        // Unlike the game, a negative length is not refused here, and too-long input throws
        // IllegalStateException where the game throws netty's DecoderException.
        if (byteLength > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed");
        }
        String value = source.readCharSequence(byteLength, StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed");
        }
        return value;
    }

    public void writeUtf(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        writeByteArray(value.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] readByteArray(int maxLength) {
        int length = readVarInt();
        if (length > maxLength) {
            throw new IllegalStateException("ByteArray with size " + length + " is bigger than allowed " + maxLength);
        }
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
    }

    public UUID readUUID() {
        return new UUID(source.readLong(), source.readLong());
    }

    public void writeUUID(UUID value) {
        source.writeLong(value.getMostSignificantBits());
        source.writeLong(value.getLeastSignificantBits());
    }

    public long readLong() {
        return source.readLong();
    }

    public void writeLong(long value) {
        source.writeLong(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }
}
