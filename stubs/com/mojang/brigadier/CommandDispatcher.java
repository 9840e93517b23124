// Stand-in for Mojang's Brigadier CommandDispatcher (stubs/): not the real game. Runs a command typed as
// space-separated literals through the registered nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(() -> "Unknown command");

    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.getChild(word);
            if (node == null) {
                throw UNKNOWN.create();
            }
        }
        if (node.getCommand() == null) {
            throw UNKNOWN.create();
        }
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
