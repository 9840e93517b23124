// Stand-in for Minecraft's MinecraftServer (stubs/): not the real game. One level, its player list, its
// commands and a console whose messages are kept.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer implements CommandSource {
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList(overworld);
    private final Commands commands = new Commands();
    public final List<Component> consoleMessages = new ArrayList<>();

    public MinecraftServer() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null);
    }

    public void tickServer() {
        // Only the overworld is ticked, and with unlimited time, whereas the game's tickServer
        // takes a time budget and ticks every level.
        overworld.tick(() -> true);
    }

    @Override
    public void sendSystemMessage(Component message) {
        consoleMessages.add(message);
    }
}
