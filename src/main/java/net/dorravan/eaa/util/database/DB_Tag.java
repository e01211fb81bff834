/*
 * Maps rows of the Tag table, each tying a grade, a Type and a date to a Player id, and defines
 * Type, the fixed set of tag kinds, each with a short label, a description and a colour. putTag
 * inserts a new row stamped with the current date, and getTagsFromPlayer reads all of a player's
 * rows oldest first. Callers rely on that order when they take the last element as the newest tag.
 * Rows are only ever inserted here, so tagging a player again adds to the history.
 */
package net.dorravan.eaa.util.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DB_Tag {
    public static final String tableName = "Tag";

    /**
     * Set only when the tag is read from the database; objects built for insertion keep 0.
     */
    int id;

    DB_Player player;

    int grade;

    Type type;

    /**
     * Null until the tag is loaded from the database; putTag stamps the current date and ignores
     * this field.
     */
    Date tagDate;

    public DB_Tag(DB_Player db_player) {
        this.player = db_player;
    }

    public DB_Tag(DB_Player db_player, Type type, int grade) {
        this.player = db_player;
        this.type = type;
        this.grade = grade;
    }

    public void put() {
        putTag(this);
    }

    public static void putTag(DB_Tag tag) {
        try {
            PreparedStatement ps = Postgre.getStatement("INSERT INTO Tag (Player_ID, Grade, TagType, TagDate) VALUES (?, ?, ?, ?);");
            // Precondition: the player must already have a database id; a DB_Player that was never
            // stored carries -1.
            ps.setInt(1, tag.player.getId());
            ps.setInt(2, tag.grade);
            // The type is stored by its enum name, so Type.valueOf can restore it on read.
            ps.setString(3, tag.type.name());
            // java.sql.Date holds only the day, so tags written on the same day share a TagDate,
            // and their order among themselves is up to the database.
            ps.setDate(4, new java.sql.Date(new Date().getTime()));
            ps.execute();
        } catch (SQLException e) {
            throw new RuntimeException("Could not save Tag!", e);
        }
    }

    public static List<DB_Tag> getTagsFromPlayer(DB_Player player) {
        // A null player, as getPlayer returns for an unknown UUID, gives an empty list without
        // querying.
        if (player == null)
            return new ArrayList<>();
        try {
            PreparedStatement ps = Postgre.getStatement("SELECT * FROM Tag WHERE Player_ID = ? ORDER BY TagDate ASC;");
            ps.setInt(1, player.getId());
            ResultSet rs = ps.executeQuery();
            List<DB_Tag> tags = new ArrayList<>();
            while (rs.next()) {
                DB_Tag tag = new DB_Tag(player);
                tag.id = rs.getInt("ID");
                tag.grade = rs.getInt("Grade");
                // valueOf throws IllegalArgumentException for a name that matches no constant;
                // that is not an SQLException, so it leaves this method unwrapped.
                tag.type = Type.valueOf(rs.getString("TagType"));
                tag.tagDate = rs.getDate("TagDate");
                tags.add(tag);
            }
            return tags;
        } catch (SQLException e) {
            throw new RuntimeException("Error getting Tag!", e);
        }
    }

    public DB_Player getPlayer() {
        return this.player;
    }

    public int getGrade() {
        return this.grade;
    }

    public Type getType() {
        return this.type;
    }

    public Date getTagDate() {
        return this.tagDate;
    }

    /**
     * TagFunction writes NOTTAGGED for players with no row and NOTLOADED for cache misses; the
     * label appears in CheckFunction output, and the colour is passed to class_5251.method_27717.
     */
    public enum Type {
        HACKER("HAX", "PLayer who hacks", 0xAA0000),
        FRIENDLY("FND", "Player you like", 0x55FF55),
        GOODPLAYER("PRO", "Fair player with good skill", 0xFFAA00),
        IDIOT("A$$", "Person who is annoying and bad", 0x55FFFF),
        NOOB("BAD", "Person with low skill", 0xFF55FF),
        NOTTAGGED("NaN", "Player is not tagged", 0x555555),
        NOTLOADED("---", "PLayer not loaded", 0xFFFFFF);

        String tag;

        String description;

        int color;

        Type(String tag, String description, int color) {
            this.tag = tag;
            this.description = description;
            this.color = color;
        }

        public String getTag() {
            return this.tag;
        }

        public String getDescription() {
            return this.description;
        }

        public int getColor() {
            return this.color;
        }
    }
}
