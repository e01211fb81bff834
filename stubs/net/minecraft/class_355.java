// Stand-in for Minecraft's PlayerListHud; Mixin makes it implement the mod's PlayerListHudAccessor.
package net.minecraft;

import net.dorravan.eaa.mixin.PlayerListHudAccessor;

public class class_355 implements PlayerListHudAccessor {
    public class_2561 header;
    public class_2561 footer;

    @Override
    public void invokeRenderLatencyIcon(class_4587 matrices, int width, int x, int y, class_640 entry) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        String latency = entry.method_2959() + "ms";
        // Prints the latency as green text at the row's right end, where the game draws a
        // signal-bars icon.
        textRenderer.method_1729(matrices, latency, x + width - textRenderer.method_1727(latency), y, 0x55FF55);
    }

    @Override
    public void invokeRenderScoreboardObjective(class_266 objective, int y, String playerName, int startX, int endX, class_640 entry, class_4587 matrices) {
        class_310.method_1551().field_1772.method_1729(matrices, String.valueOf(objective.scores.getOrDefault(playerName, 0)), startX, y, 0xFFFF55);
    }

    @Override
    public class_2561 getHeader() {
        return header;
    }

    @Override
    public class_2561 getFooter() {
        return footer;
    }
}
