// Stand-in for Mojang's Brigadier CommandDispatcher (stubs/): not the real game. Runs a command of literals.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        // Matches literal words only; real Brigadier also parses typed arguments.
        for (String word : input.trim().split(" +")) {
            node = node == null ? null : node.getArgument(word);
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException(() -> "Unknown command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
