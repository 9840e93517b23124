// Stand-in for Minecraft's CommandSourceStack (stubs/): not the real game.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    private final CommandSource source;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, @Nullable Entity entity) {
        this.source = source;
        this.entity = entity;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
    }

    /**
     * allowLogging is ignored; the game may echo the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        source.sendSystemMessage(message.get());
    }

    /**
     * Not coloured red, unlike the game.
     */
    public void sendFailure(Component message) {
        source.sendSystemMessage(message);
    }
}
