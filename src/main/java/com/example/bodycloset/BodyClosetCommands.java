/*
 * Registers the /bodycloset clear command, which resets the calling player's outfit through
 * BodyClosetState and answers with a translated success message. Only a player source can run it;
 * register has to be hooked to the command registration event, as the mod's constructor does.
 */
package com.example.bodycloset;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class BodyClosetCommands {
    private BodyClosetCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.literal("bodycloset")
            .then(Commands.literal("clear")
                .executes(context -> clearOutfit(context.getSource())))
        );
    }

    private static int clearOutfit(CommandSourceStack source) throws CommandSyntaxException {
        // Throws CommandSyntaxException when the command comes from a non-player source such as
        // the server console, so nothing is cleared.
        ServerPlayer player = source.getPlayerOrException();
        BodyClosetState.clearOutfit(player);
        source.sendSuccess(() -> Component.translatable("message.bodycloset.cleared"), false);
        return 1;
    }
}
