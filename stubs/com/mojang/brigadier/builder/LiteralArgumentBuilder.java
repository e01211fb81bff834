// Stand-in for Brigadier's LiteralArgumentBuilder: a node matching its exact word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    public boolean parse(String word, CommandContext<S> context) {
        return word.equals(getName());
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // The match is case-sensitive here; Brigadier compares the literal and the typed text in
        // lower case.
        if (getName().startsWith(builder.getRemaining())) builder.suggest(getName());
        return builder.buildFuture();
    }
}
