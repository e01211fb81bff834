// Stand-in for Minecraft's EntityArgumentType: suggests the names in the lobby.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class class_2186 {
    public static class_2186 method_9305() {
        return new class_2186();
    }

    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        for (class_640 entry : class_310.method_1551().method_1562().method_2880()) {
            String name = entry.method_2966().getName();
            if (name.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) builder.suggest(name);
        }
        return builder.buildFuture();
    }
}
