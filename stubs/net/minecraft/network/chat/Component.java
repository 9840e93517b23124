// Stand-in for Minecraft's Component (stubs/): not the real game.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    @Override
    String getString();

    MutableComponent copy();
}
