// Stand-in for Brigadier's StringArgumentType: one word, or the whole rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String read(String rest) {
        // Here word() reads to the next space; Brigadier's stops earlier, at most punctuation.
        return greedy ? rest : ArgumentType.super.read(rest);
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
