// Stand-in for Minecraft's ClientCommandSource, the FabricClientCommandSource the game hands to the commands.
package net.minecraft;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;

public class class_637 implements FabricClientCommandSource {
    @Override
    public void sendFeedback(class_2561 message) {
        System.out.println("[CHAT] " + message.getString());
    }

    @Override
    public class_310 getClient() {
        return class_310.method_1551();
    }
}
