/*
 * Each helper casts the given class_355 to PlayerListHudAccessor, which succeeds only if that
 * instance implements the interface; otherwise a ClassCastException is thrown. The helpers are
 * package-private, so only code in this package can use them.
 */
package net.dorravan.eaa.custom.ping;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_355;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.dorravan.eaa.mixin.PlayerListHudAccessor;

//Utility class to proxy method calls and field access to the PlayerListHud through its accessor
public class PlayerListHudUtil {
    static void renderLatencyIcon(class_355 hud, class_4587 matrices, int width, int x, int y, class_640 entry) {
        ((PlayerListHudAccessor)hud).invokeRenderLatencyIcon(matrices, width, x, y, entry);
    }

    /**
     * The accessor takes the arguments in a different order, with matrices passed last instead of
     * second.
     */
    static void renderScoreboardObjective(class_355 hud, class_4587 matrices, class_266 objective, int y, String playerName, int startX, int endX, class_640 entry) {
        ((PlayerListHudAccessor)hud).invokeRenderScoreboardObjective(objective, y, playerName, startX, endX, entry, matrices);
    }

    static class_2561 getHeader(class_355 hud) {
        return ((PlayerListHudAccessor)hud).getHeader();
    }

    static class_2561 getFooter(class_355 hud) {
        return ((PlayerListHudAccessor)hud).getFooter();
    }
}
