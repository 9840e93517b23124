// Stand-in for Mojang's Brigadier CommandNode (stubs/): not the real game.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Command<S> command;

    protected CommandNode(Command<S> command) {
        this.command = command;
    }

    public abstract String getName();

    public Command<S> getCommand() {
        return command;
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public void addChild(CommandNode<S> node) {
        children.put(node.getName(), node);
    }
}
