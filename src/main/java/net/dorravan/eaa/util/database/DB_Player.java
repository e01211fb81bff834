/*
 * Maps rows of the Player table, an id and a UUID string, to objects, with static helpers that
 * read and write them through prepared statements from Postgre. A lookup by UUID can insert a
 * missing row and then read it back, so the caller gets the id the database assigned.
 * SQLExceptions are rethrown unchecked, so callers see database failures as RuntimeException.
 */
package net.dorravan.eaa.util.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DB_Player {
    public static final String tableName = "Player";

    /**
     * -1 marks an object that was never read from the database; putPlayer uses it to choose INSERT
     * over UPDATE.
     */
    int id = -1;

    String uuid;

    public DB_Player(String uuid) {
        this.uuid = uuid;
    }

    private DB_Player(int id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    public void put() {
        putPlayer(this);
    }

    public DB_Player get() {
        return getPlayer(this.uuid);
    }

    public static void putPlayer(DB_Player player) {
        try {
            PreparedStatement ps;
            // A known id selects an UPDATE of that row, and the id column is set to its own value.
            if (player.id != -1) {
                ps = Postgre.getStatement("UPDATE Player SET id = ?, UUID = ? WHERE id = ?;");
                ps.setInt(1, player.id);
                ps.setString(2, player.uuid);
                ps.setInt(3, player.id);
            } else {
                // The new id is not read back here, so the object keeps -1; this is why
                // getPlayer(uuid, true) queries again after inserting.
                ps = Postgre.getStatement("INSERT INTO Player (UUID) VALUES(?);");
                ps.setString(1, player.uuid);
            }
            ps.execute();
        } catch (SQLException e) {
            throw new RuntimeException("Could not safe Player", e);
        }
    }

    public static DB_Player getPlayer(int id) {
        try {
            PreparedStatement ps = Postgre.getStatement("SELECT * FROM Player WHERE id = ?");
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            // Precondition: the row must exist; with no row, next() returns false and getInt
            // throws an SQLException, which is rethrown as RuntimeException.
            rs.next();
            return new DB_Player(rs.getInt("id"), rs.getString("UUID"));
        } catch (SQLException e) {
            throw new RuntimeException("Could not put Player into Database!", e);
        }
    }

    public static DB_Player getPlayer(String uuid) {
        return getPlayer(uuid, false);
    }

    public static DB_Player getPlayer(String uuid, boolean createIfNull) {
        try {
            PreparedStatement ps = Postgre.getStatement("SELECT * FROM Player WHERE UUID = ?");
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return new DB_Player(rs.getInt("id"), rs.getString("UUID"));
            } else {
                // Without createIfNull an unknown UUID yields null, which getTagsFromPlayer treats
                // as having no tags.
                if (!createIfNull)
                    return null;
                DB_Player db_player = new DB_Player(uuid);
                db_player.put();
                // Reading the row again returns an object carrying the database-assigned id.
                return getPlayer(uuid);
            }
        } catch (SQLException e) {
            throw new RuntimeException("Could not get Player from Database!", e);
        }
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Builds JSON-like text in which the uuid value is not quoted.
     */
    public String toString() {
        return "{ \"id\" : " + this.id + ",\"uuid\" :" + this.uuid + "}";
    }
}
