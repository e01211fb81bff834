/*
 * Registers "/reload", which empties the map returned by TagFunction.getHashMap and confirms in
 * chat. Any exception raised while doing so is shown to the user as text instead of leaving the
 * command.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.dorravan.eaa.function.TagFunction;

public class ReloadCommand extends EaaModCommand {
    public ReloadCommand() {
        super();
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {

        FabricClientCommandSource source = context.getSource();
        try {
            // Only the entries are removed; the map object returned by getHashMap is left in
            // place.
            TagFunction.getHashMap().clear();
            source.sendFeedback(class_2561.method_30163("Reloaded!"));

        } catch (Exception e) {
            // Failure is reported only through this message. The method still returns 1 below.
            source.sendFeedback(class_2561.method_30163(e.toString()));

        }


        return 1;
    }

    @Override
    public LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification() {
        return ClientCommandManager.literal("/reload")
                .executes(this);
    }
}
