/*
 * Registers the argument-free "/lobby" client command and hands its command source to
 * LobbyFunction.checkLobby, which does the actual work and any output.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.dorravan.eaa.function.LobbyFunction;
import net.dorravan.eaa.util.database.DB_Tag;

public class CheckLobbyCommand extends EaaModCommand {
    private static final Map<String, DB_Tag> player_tags = new HashMap<>();
    public static final SimpleDateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        FabricClientCommandSource source = context.getSource();
        // Whatever checkLobby reports goes through the source it is given.
        LobbyFunction.checkLobby(source);
        // Returns 1 on every path, so the dispatcher always sees one successful execution.
        return 1;
    }

    @Override
    public LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification() {
        return ClientCommandManager.literal("/lobby")
                .executes(this);
    }
}
