/*
 * Draws a centred 150-pixel column: the header if set, then one 10-pixel row per entry of the
 * client's player list with name, tag, latency and any objective score, then the footer if set.
 * Latency, score, header and footer go through PlayerListHudUtil with the given hud.
 */
package net.dorravan.eaa.custom.ping;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_355;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.dorravan.eaa.function.TagFunction;

//Draws the player list in place of the game's own, with each player's tag beside the name
public class CustomPlayerListHud {
    private static final int ROW_WIDTH = 150;

    public static void render(class_355 hud, class_4587 matrices, int width, class_269 scoreboard, class_266 objective) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        // Centres the column, so a 320-pixel-wide screen gives x = (320 - 150) / 2 = 85.
        int x = (width - ROW_WIDTH) / 2;
        int y = 10;
        class_2561 header = PlayerListHudUtil.getHeader(hud);
        if (header != null) {
            textRenderer.method_1729(matrices, header.getString(), x, y, 0xFFFFFF);
            y += 10;
        }
        for (class_640 entry : class_310.method_1551().method_1562().method_2880()) {
            String name = entry.method_2966().getName();
            TagDTO tag = TagFunction.getScoreboardTag(entry.method_2966().getId().toString());
            textRenderer.method_1729(matrices, name, x, y, 0xFFFFFF);
            // The tag starts 4 pixels after the name's drawn width and is coloured by its grade.
            textRenderer.method_1729(matrices, tag.getType().getTag(), x + textRenderer.method_1727(name) + 4, y, tag.getGradeColor());
            PlayerListHudUtil.renderLatencyIcon(hud, matrices, ROW_WIDTH, x, y, entry);
            // With no objective there is no score column; otherwise the score spans x + 100 to x +
            // 120.
            if (objective != null)
                PlayerListHudUtil.renderScoreboardObjective(hud, matrices, objective, y, name, x + 100, x + ROW_WIDTH - 30, entry);
            y += 10;
        }
        class_2561 footer = PlayerListHudUtil.getFooter(hud);
        if (footer != null)
            textRenderer.method_1729(matrices, footer.getString(), x, y, 0xFFFFFF);
    }
}
