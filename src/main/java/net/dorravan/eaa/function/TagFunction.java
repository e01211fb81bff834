/*
 * Keeps a process-wide cache from UUID string to that player's newest DB_Tag, filled by LoadTag
 * runs and read by scoreboard tags, lobby checks and player checks. On a miss, getScoreboardTag
 * starts a load and returns a NOTLOADED placeholder. The volatile free flag lets only one miss
 * start a thread until LoadTag sets the flag back in its finally block. tagPlayer writes a new tag
 * to the database on a background thread and then reloads that player's cache entry.
 */
package net.dorravan.eaa.function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_370;
import net.dorravan.eaa.custom.ping.TagDTO;
import net.dorravan.eaa.util.database.DB_Player;
import net.dorravan.eaa.util.database.DB_Tag;
import net.dorravan.eaa.util.mojangApi.PlayerInfo;

public class TagFunction {
    /**
     * Loader threads write this map while other threads read it, hence a concurrent map; each
     * value is either the newest tag or a NOTTAGGED placeholder.
     */
    private static final Map<String, DB_Tag> player_tags = new ConcurrentHashMap<>();

    /**
     * Cleared by getScoreboardTag when it starts a load, and set again when any LoadTag run
     * finishes.
     */
    private static volatile boolean free = true;

    public static void loadPlayer(String uuid, boolean reload) {
        // Without reload, a UUID already in the cache is not loaded again.
        if (!player_tags.containsKey(uuid) || reload)
            new Thread(new LoadTag(uuid)).start();
    }

    /**
     * Callers get grade -1 and type NOTLOADED until the entry is cached; while free is false a
     * miss starts no thread, and a later call retries once the flag is back to true.
     */
    public static TagDTO getScoreboardTag(String uuid) {
        if (player_tags.containsKey(uuid)) {
            DB_Tag tag = player_tags.get(uuid);
            return new TagDTO(tag.getGrade(), tag.getType());
        } else {
            if (free) {
                free = false;
                loadPlayer(uuid, false);
            }
            return new TagDTO(-1, DB_Tag.Type.NOTLOADED);
        }
    }

    public static void tagPlayer(String player, DB_Tag.Type tag, int grade, FabricClientCommandSource source) {
        new Thread(new TagPlayer(player, tag, grade, source)).start();
    }

    /**
     * Returns the live map itself, so LobbyFunction reads and fills the same cache.
     */
    public static Map<String, DB_Tag> getHashMap() {
        return player_tags;
    }

    private static class TagPlayer implements Runnable {
        String player;

        DB_Tag.Type tag;

        int grade;

        FabricClientCommandSource source;

        public TagPlayer(String player, DB_Tag.Type tag, int grade, FabricClientCommandSource source) {
            this.player = player;
            this.tag = tag;
            this.grade = grade;
            this.source = source;
        }

        public void run() {
            try {
                String playerUUID = PlayerInfo.playerNameToUUID(player);
                if (playerUUID != null) {
                    // createIfNull=true inserts a Player row for a UUID seen for the first time,
                    // so the new tag always has a player id to reference.
                    DB_Player db_player = DB_Player.getPlayer(playerUUID, true);
                    new DB_Tag(db_player, this.tag, this.grade).put();
                    // The reload is forced so that the cached entry becomes the tag just written.
                    TagFunction.loadPlayer(playerUUID, true);
                    class_370.method_27024(this.source.getClient().method_1566(), class_370.class_371.field_2218, class_2561.method_30163("Player Tagged"), class_2561.method_30163(this.player + " | " + this.tag.name() + " | " + this.grade));
                } else {
                    class_370.method_27024(this.source.getClient().method_1566(), class_370.class_371.field_23774, class_2561.method_30163("ERROR!"), class_2561.method_30163("Player does not exist"));
                }
            } catch (Exception e) {
                source.sendFeedback(class_2561.method_30163(e.toString()));
            }
        }
    }

    /**
     * Package-private so that LobbyFunction can run it inline on its own thread.
     */
    static class LoadTag implements Runnable {
        String uuid;

        public LoadTag(String uuid) {
            this.uuid = uuid;
        }

        public void run() {
            try {
                DB_Player db_player = DB_Player.getPlayer(this.uuid);
                // A UUID with no Player row is cached as NOTTAGGED with grade 0, so it is not
                // looked up again.
                if (db_player == null) {
                    TagFunction.player_tags.put(this.uuid, new DB_Tag(null, DB_Tag.Type.NOTTAGGED, 0));
                } else {
                    List<DB_Tag> tags = DB_Tag.getTagsFromPlayer(db_player);
                    // Tags arrive ordered by TagDate ascending, so the last element is the newest;
                    // with no tags nothing is stored and the UUID stays uncached.
                    if (tags.size() > 0)
                        TagFunction.player_tags.put(this.uuid, tags.get(tags.size() - 1));
                }
            } finally {
                // Runs even when the database call throws, so a failed load never leaves free
                // stuck at false.
                TagFunction.free = true;
            }
        }
    }
}
