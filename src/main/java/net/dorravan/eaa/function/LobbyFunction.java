/*
 * Scans every entry of the client's player list on a background thread and reduces the cached tags
 * of those players to one danger level, then shows a single notice for it. Cache misses are filled
 * synchronously by running TagFunction.LoadTag on this same thread, so each player is checked
 * against freshly loaded data. Only the newest tag per UUID, as cached by TagFunction, is
 * consulted.
 */
package net.dorravan.eaa.function;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.dorravan.eaa.util.database.DB_Tag;

public class LobbyFunction {
    public static void checkLobby(FabricClientCommandSource source) {
        new Thread(new CheckLobby(source)).start();
    }

    private static class CheckLobby implements Runnable {
        FabricClientCommandSource source;

        public CheckLobby(FabricClientCommandSource source) {
            this.source = source;
        }

        public void run() {
            try {
                List<String> uuids = new ArrayList<>();
                // UUIDs are copied up front, so the slow lookups that follow iterate a local list
                // rather than the client's collection.
                class_310.method_1551().method_1562().method_2880().forEach(entry -> uuids.add(entry.method_2966().getId().toString()));
                // 0 = nothing found, 1 = idiot or noob present, 2 = hacker present
                int dangerLvl = 0;
                for (String uuid : uuids) {
                    // run() is called directly rather than on a new thread, so the cache is filled
                    // before the check on the next line.
                    if (!TagFunction.getHashMap().containsKey(uuid))
                        new TagFunction.LoadTag(uuid).run();
                    // Still absent means the player has a row but no tags, since LoadTag stores
                    // nothing in that case; such players leave the level unchanged.
                    if (!TagFunction.getHashMap().containsKey(uuid)) {
                        continue;
                    }
                    // Types other than HACKER, NOOB and IDIOT leave the level as it is; a NOOB or
                    // IDIOT can never lower a level of 2, because the loop stops as soon as one is
                    // reached.
                    switch (TagFunction.getHashMap().get(uuid).getType()) {
                        case HACKER:
                            dangerLvl = 2;
                            break;
                        case NOOB:
                        case IDIOT:
                            dangerLvl = 1;
                            break;
                    }
                    // Nothing can raise the level above 2, so the remaining players are skipped.
                    if (dangerLvl == 2)
                        break;
                }
                // Each level maps to one notice; for example, players tagged FRIENDLY and NOOB
                // give level 1 and the "MEH!" notice.
                switch (dangerLvl) {
                    case 0:
                        class_370.method_27024(source.getClient().method_1566(), class_370.class_371.field_2220, class_2561.method_30163("OKAY!"), class_2561.method_30163("No Hackers found"));
                        break;
                    case 1:
                        class_370.method_27024(source.getClient().method_1566(), class_370.class_371.field_2218, class_2561.method_30163("MEH!"), class_2561.method_30163("There is an Idiot or Noob!"));
                        break;
                    case 2:
                        class_370.method_27024(source.getClient().method_1566(), class_370.class_371.field_23774, class_2561.method_30163("ALARM!"), class_2561.method_30163("There is a Hacker!"));
                        break;
                }
            } catch (Exception e) {
                source.sendFeedback(class_2561.method_30163(e.toString()));
            }
        }
    }
}
