/*
 * Holds one lazily created JDBC connection built from the url, user, password and db_name
 * settings, and hands out prepared statements on it to DB_Player and DB_Tag. The connection URL is
 * "jdbc:" followed by the url setting and the database name joined directly, so the url setting
 * must end where the name begins. cleanUp closes the connection, and reload closes it and opens a
 * new one.
 */
package net.dorravan.eaa.util.database;

import com.mysql.cj.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import net.dorravan.eaa.EaaMod;

public class Postgre {
    private String url;

    private String user;

    private String password;

    private String db_name;

    private final String driverName = "com.mysql.cj.jdbc.Driver";

    /**
     * Created by the first getInstance call and reused from then on.
     */
    private static Postgre postgre;

    private Connection connection;

    public Postgre() {
        this.url = EaaMod.getSettings().getProperty("url");
        this.user = EaaMod.getSettings().getProperty("user");
        this.password = EaaMod.getSettings().getProperty("password");
        this.db_name = EaaMod.getSettings().getProperty("db_name");
        try {
            EaaMod.LOGGER.debug("Lade DB Treiber");
            // Creating the driver class loads it, and its static initialiser registers it with
            // DriverManager before getConnection runs.
            new Driver();
            // A failure is logged rather than thrown, so the constructor returns an instance even
            // without a connection.
            this.connection = DriverManager.getConnection("jdbc:" + this.url + this.db_name, this.user, this.password);
        } catch (SQLException e) {
            EaaMod.LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
    }

    static Postgre getInstance() {
        if (postgre == null)
            postgre = new Postgre();
        return postgre;
    }

    static PreparedStatement getStatement(String statement) throws SQLException {
        return getInstance().connection.prepareStatement(statement);
    }

    /**
     * Closes any current connection first, then registers a new driver instance and reconnects
     * with the stored settings; errors in either step are only logged.
     */
    private void reload() {
        cleanUp();
        try {
            EaaMod.LOGGER.debug("Lade DB Treiber");
            Class<?> driver_class = Class.forName(driverName);
            Driver dbdriver = (Driver) driver_class.newInstance();
            DriverManager.registerDriver(dbdriver);
            try {
                EaaMod.LOGGER.debug("Create connection to Database");
                this.connection = DriverManager.getConnection("jdbc:" + this.url + this.db_name, this.user, this.password);
            } catch (SQLException e) {
                EaaMod.LOGGER.error(e.getMessage());
            }
        } catch (Exception e) {
            EaaMod.LOGGER.error(e.getMessage());
        }
    }

    /**
     * Auto-commit is switched back on before closing, and the field ends up null whether or not a
     * connection existed.
     */
    public void cleanUp() {
        EaaMod.LOGGER.debug("Close database connection");
        try {
            if (this.connection != null) {
                this.connection.setAutoCommit(true);
                this.connection.close();
            }
            this.connection = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
