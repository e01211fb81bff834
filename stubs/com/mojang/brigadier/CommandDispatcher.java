// Stand-in for Brigadier's CommandDispatcher: a tree of builders walked word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        // Replaces any command with the same name, whereas Brigadier's register merges the new
        // node's children and command into the existing node.
        root.getChildren().remove(root.getChild(command.getName()));
        root.then(command);
    }

    public LiteralArgumentBuilder<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input, context);
        if (node.getCommand() == null)
            throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(context);
    }

    /** The suggestions for the last, partly typed word of the input. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input.substring(0, Math.max(start - 1, 0)), context);
        List<String> list = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : node.getChildren())
            list.addAll(child.listSuggestions(context, new SuggestionsBuilder(input.substring(start))).join().getList());
        return CompletableFuture.completedFuture(new Suggestions(list));
    }

    private ArgumentBuilder<S, ?> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        String rest = input;
        while (!rest.isEmpty()) {
            ArgumentBuilder<S, ?> next = null;
            String word = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                word = child.read(rest);
                // A child whose argument fails to parse throws here and ends the walk; Brigadier
                // tries the other children before failing.
                if (child.parse(word, context)) {
                    next = child;
                    break;
                }
            }
            if (next == null)
                throw new CommandSyntaxException((node == root ? "Unknown command: " : "Unknown argument: ") + rest);
            node = next;
            rest = rest.substring(word.length());
            if (rest.startsWith(" ")) rest = rest.substring(1);
        }
        return node;
    }
}
