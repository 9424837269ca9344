// Stand-in for Brigadier (host): holds the literal command trees and runs typed lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.removeIf(r -> ((LiteralArgumentBuilder<S>) r).literal.equals(command.literal));
        roots.add(command);
    }

    /** Plain: runs a typed line (words split on spaces, a leading "/" ignored) and returns the command's result. */
    public int execute(String line, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : line.trim().replaceFirst("^/", "").split(" +")) {
            node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (((LiteralArgumentBuilder<S>) child).literal.equals(word) && child.requirement.test(source)) node = child;
            }
            if (node == null) throw new CommandSyntaxException("Unknown or refused command: " + line);
            children = node.children;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + line);
        return node.command.run(new CommandContext<>(source));
    }
}
