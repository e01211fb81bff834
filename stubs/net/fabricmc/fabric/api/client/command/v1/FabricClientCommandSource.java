// Stand-in for the Fabric API's FabricClientCommandSource; net.minecraft.class_637 is the game's.
package net.fabricmc.fabric.api.client.command.v1;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public interface FabricClientCommandSource {
    void sendFeedback(class_2561 message);

    class_310 getClient();
}
