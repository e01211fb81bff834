/*
 * Resolves a player name to a UUID on a background thread, then prints that UUID's name history
 * and its stored tags as chat feedback through the command source. checkPlayer only starts a
 * thread running Check, so the command returns at once while the network and database lookups run
 * elsewhere. Check also calls TagFunction.loadPlayer with reload set, so the shared tag cache is
 * refreshed alongside the listing. getScaleFormat picks the formatting applied to each grade.
 */
package net.dorravan.eaa.function;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ListIterator;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_5251;
import net.dorravan.eaa.util.database.DB_Player;
import net.dorravan.eaa.util.database.DB_Tag;
import net.dorravan.eaa.util.mojangApi.PlayerInfo;

public class CheckFunction {
    /**
     * Shared pattern for every tag date line: two-digit day and month and a four-digit year,
     * separated by dots.
     */
    public final static SimpleDateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");

    public static void checkPlayer(String player, FabricClientCommandSource source) {
        new Thread(new Check(player, source)).start();
    }

    private static class Check implements Runnable {
        String player;
        FabricClientCommandSource source;

        public Check(String player, FabricClientCommandSource source) {
            this.player = player;
            this.source = source;
        }

        public void run() {
            try {
                String playerUUID = PlayerInfo.playerNameToUUID(player);
                // A null UUID means the name lookup found no player; the method stops after the
                // ERROR! notice and sends no chat lines.
                if (playerUUID == null) {
                    class_370.method_27024(class_310.method_1551().method_1566(), class_370.class_371.field_23774, class_2561.method_30163("ERROR!"), class_2561.method_30163("Player does not exist"));
                    return;
                }
                // reload=true starts a fresh LoadTag thread even when the UUID is already cached,
                // so the cache picks up any tag written since the last load.
                TagFunction.loadPlayer(playerUUID, true);
                List<String> names = PlayerInfo.playerUUIDToNames(playerUUID);
                // Numbering starts at 1 while list indexes start at 0, hence i - 1; with names [a,
                // b] the lines are "1. a" and "2. b".
                for (int i = 1; i <= names.size(); i++) {
                    source.sendFeedback(class_2561.method_30163(i + ". " + names.get(i - 1)));
                }
                // When getPlayer finds no row it returns null, and getTagsFromPlayer turns that
                // into an empty list, so an unknown player reaches the "No Tags Set!" branch
                // instead of throwing.
                List<DB_Tag> tags = DB_Tag.getTagsFromPlayer(DB_Player.getPlayer(playerUUID));
                if (tags.size() > 0) {
                    // newest tag first
                    ListIterator<DB_Tag> it = tags.listIterator(tags.size());
                    // The iterator starts past the last element because tags come back sorted by
                    // TagDate ascending.
                    while (it.hasPrevious()) {
                        DB_Tag curr = it.previous();
                        // Each line is the date in field_1080 format, a separator, the type's
                        // short label in the type's colour, then the grade in parentheses styled
                        // by getScaleFormat.
                        source.sendFeedback(new class_2585(CheckFunction.dateformat.format(curr.getTagDate())).method_27692(class_124.field_1080)
                                .method_10852(new class_2585(" | "))
                                .method_10852(new class_2585(curr.getType().getTag())
                                        .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(curr.getType().getColor()))))
                                .method_10852(new class_2585(" (" + curr.getGrade() + ") ")
                                        .method_27692(CheckFunction.getScaleFormat(curr.getGrade()))));
                    }
                } else {
                    source.sendFeedback(class_2561.method_30163("No Tags Set!"));
                }
            } catch (Exception e) {
                // Any failure, including database errors rethrown as RuntimeException, is shown as
                // the exception text in chat.
                source.sendFeedback(class_2561.method_30163(e.toString()));
            }
        }
    }

    /**
     * Three bands: grade 5 or lower gives field_1068, 6 to 8 gives field_1062, 9 and above gives
     * field_1078; for example, grade 7 gives field_1062, and negative grades fall in the first
     * band.
     */
    public static class_124 getScaleFormat(int grade) {
        return (grade <= 5) ? class_124.field_1068 : ((grade < 9) ? class_124.field_1062 : class_124.field_1078);
    }
}
