// Stand-in for Minecraft's CommandSource (stubs/): not the real game.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component message);
}
