/*
 * Registers "/tag <player> <tag> <grade>" as three nested arguments, so it executes only once all
 * three are present. It then passes the parsed values and the source to TagFunction.tagPlayer.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_2186;
import net.dorravan.eaa.function.TagFunction;
import net.dorravan.eaa.util.database.DB_Tag;

public class TagCommand extends EaaModCommand {
    public TagCommand() {
        super();
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        FabricClientCommandSource source = context.getSource();
        String player = StringArgumentType.getString(context, "player");
        // valueOf needs the exact, case-sensitive constant name. For any other word it throws
        // IllegalArgumentException out of run, because suggestions do not restrict what can be
        // typed.
        DB_Tag.Type tag = DB_Tag.Type.valueOf(StringArgumentType.getString(context, "tag"));
        // The parser already limits this to 0..10, so an input such as 11 is rejected before run
        // is called.
        int grade = IntegerArgumentType.getInteger(context, "grade");

        TagFunction.tagPlayer(player, tag, grade, source);
        return 1;
    }

    @Override
    public LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification() {
        return ClientCommandManager.literal("/tag")
                .then(ClientCommandManager.argument("player", StringArgumentType.word()).suggests((ctx, builder) -> class_2186.method_9305().listSuggestions(ctx, builder))
                        .then(ClientCommandManager.argument("tag", StringArgumentType.word()).suggests((context, builder) -> {
                            // Offers every DB_Tag.Type constant name, in declaration order.
                            for (DB_Tag.Type tag : DB_Tag.Type.values()) builder.suggest(tag.name());
                            return builder.buildFuture();
                        }).then(ClientCommandManager.argument("grade", IntegerArgumentType.integer(0, 10))
                                .suggests((ctx, builder) ->
                                        IntegerArgumentType.integer(0, 10).listSuggestions(ctx, builder))
                                .executes(this)))
                );
    }
}
