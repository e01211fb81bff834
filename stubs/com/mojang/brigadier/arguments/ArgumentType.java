// Stand-in for Brigadier's ArgumentType: reads and parses one argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader instead.
     */
    T parse(String word) throws CommandSyntaxException;

    /** The part of the rest of the input that the argument takes: one word. */
    default String read(String rest) {
        return rest.split(" ", 2)[0];
    }

    default <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return builder.buildFuture();
    }
}
