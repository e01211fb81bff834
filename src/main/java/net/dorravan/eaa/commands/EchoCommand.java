/*
 * Registers "/echo <nachricht>". It shows the text through class_370.method_27024 under the title
 * "ECHO", then sends chat feedback of a "You said: " prefix followed by the text.
 */
package net.dorravan.eaa.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_370;

public class EchoCommand extends EaaModCommand {

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        FabricClientCommandSource source = context.getSource();
        // greedyString takes the rest of the input including spaces. For example, "/echo hi there"
        // yields "hi there".
        String nachricht = StringArgumentType.getString(context, "nachricht");

        // Uses the client reached through source.getClient().method_1566() together with
        // class_370.class_371.field_2218.
        class_370.method_27024(source.getClient().method_1566(), class_370.class_371.field_2218, class_2561.method_30163("ECHO"), class_2561.method_30163(nachricht));

        // The class_124.field_1061 style is set on the prefix component, and the message is
        // attached as a separate component after it.
        source.sendFeedback(new class_2585("You said: ").method_27692(class_124.field_1061).method_10852(
                new class_2585(nachricht))
        );
        return 1;
    }

    @Override
    public LiteralArgumentBuilder<FabricClientCommandSource> getCommandSpecification() {
        return ClientCommandManager.literal("/echo")
                .then(ClientCommandManager.argument("nachricht", StringArgumentType.greedyString())
                        .executes(this));
    }
}
