/*
 * Registers "/check <player>" and passes the typed name with the command source to
 * CheckFunction.checkPlayer. Name completion comes from the argument type returned by
 * class_2186.method_9305(), while the value itself is parsed as a plain word.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_2186;
import net.dorravan.eaa.function.CheckFunction;

public class CheckPlayerCommand extends EaaModCommand {

    public CheckPlayerCommand() {
        // Calling super() registers the command tree, so each construction registers it once more.
        super();
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        FabricClientCommandSource source = context.getSource();
        // StringArgumentType.word() stops at the first space. The name is not checked against the
        // suggestions, so any word reaches checkPlayer.
        String player = StringArgumentType.getString(context, "player");

        CheckFunction.checkPlayer(player, source);
        return 1;
    }

    @Override
    public LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification() {
        return ClientCommandManager.literal("/check")
                .then(ClientCommandManager.argument("player", StringArgumentType.word())
                        .suggests((ctx, builder) -> class_2186.method_9305().listSuggestions(ctx, builder))
                        .executes(this));
    }
}
