/*
 * Base for the mod's client commands: each subclass supplies its command tree and also serves as
 * the Command that the tree executes. Construction registers that tree at once.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;

public abstract class EaaModCommand implements Command<FabricClientCommandSource> {
    public EaaModCommand() {
        // With no dispatcher given, it registers with ClientCommandManager.DISPATCHER.
        this(ClientCommandManager.DISPATCHER);
    }

    public EaaModCommand(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // This runs before subclass field initializers, so getCommandSpecification must not depend
        // on subclass instance fields.
        register(dispatcher);
    }

    public void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(getCommandSpecification());
    }

    public abstract LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification();
}
