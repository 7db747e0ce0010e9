// Stand-in for Brigadier's CommandDispatcher (Brigadier, used by Minecraft 1.20.1); not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> nodes = roots;
        LiteralArgumentBuilder<S> node = null;
        // Only literal words match here; Brigadier also parses argument nodes, so commands with
        // arguments fail in this stub.
        for (String word : input.trim().split(" +")) {
            node = nodes.stream().filter(n -> n.getLiteral().equals(word) && n.getRequirement().test(source)).findFirst().orElse(null);
            if (node == null)
                break;
            nodes = node.getChildren();
        }
        if (node == null || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
