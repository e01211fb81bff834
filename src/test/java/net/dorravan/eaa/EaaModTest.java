/*
 * Runs the mod's commands and tab list against the stubbed game, with System.out captured in one
 * buffer that each test polls for the toast, chat or [TAB] lines it expects. Before each test,
 * background threads are awaited, the Tag and Player tables and the tag cache are emptied, and the
 * lobby is reset to Notch and jeb_. All tests share the dispatcher, the source and the buffer.
 */
package net.dorravan.eaa;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import net.dorravan.eaa.custom.ping.CustomPlayerListHud;
import net.dorravan.eaa.function.CheckFunction;
import net.dorravan.eaa.function.TagFunction;
import net.dorravan.eaa.util.database.DB_Tag;
import net.dorravan.eaa.util.io.PropertieLoader;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_4587;
import net.minecraft.class_637;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stub.Game;
import stub.MojangApi;

import static net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.DISPATCHER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

class EaaModTest {
    /**
     * UUIDs of the lobby's Notch and jeb_, the keys of TagFunction's cache once their tags load.
     */
    private static final String NOTCH = "069a79f4-44e9-4726-a5be-fca90e38aaf5";
    private static final String JEB = "853c80ef-3c37-49fd-aa49-938b674adae6";
    /**
     * Holds all printed output once start redirects System.out; resets keep older output from
     * satisfying a later await.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final class_637 source = new class_637();

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        MojangApi.start(EaaMod.getSettings().getProperty("mojang_api"));
        Game.loadMod();
    }

    @BeforeEach
    void emptyDatabase() throws Exception {
        // Unnamed Java threads are called Thread-N, so this waits out the previous test's
        // background threads before the tables are emptied.
        awaitLoaders();
        sql("TRUNCATE Tag", "TRUNCATE Player");
        TagFunction.getHashMap().clear();
        // Output from this join is discarded so that tests see only their own lines.
        Game.join("Notch", "jeb_");
        out.reset();
    }

    @Test
    void echo() throws Exception {
        DISPATCHER.execute("/echo hi there", source);
        await("[TOAST] ECHO | hi there");
        await("[CHAT] You said: hi there");
    }

    @Test
    void tagInLobbyThenCheckOnceGone() throws Exception {
        DISPATCHER.execute("/tag Notch HACKER 7", source);
        await("[TOAST] Player Tagged | Notch | HACKER | 7");
        // The lobby now holds only jeb_, so /check must find Notch while he is absent.
        Game.join("jeb_");
        DISPATCHER.execute("/check Notch", source);
        await("[CHAT] 1. Notch");
        // HACKER shows as HAX with its grade in brackets, after today's date in CheckFunction's
        // format.
        await("[CHAT] " + CheckFunction.dateformat.format(new Date()) + " | HAX (7) ");
    }

    @Test
    void checkListsNamesOfUntaggedPlayer() throws Exception {
        DISPATCHER.execute("/check Grumm", source);
        await("[CHAT] 1. Kaboom\n[CHAT] 2. Grumm\n[CHAT] No Tags Set!");
    }

    @Test
    void lobbyWarnsOfWorstTag() throws Exception {
        // A NOOB tag alone gives MEH!, but once Notch has a HACKER tag, ALARM! wins.
        tagAndLoad("jeb_ NOOB 3", JEB, DB_Tag.Type.NOOB);
        DISPATCHER.execute("/lobby", source);
        await("[TOAST] MEH! | There is an Idiot or Noob!");
        tagAndLoad("Notch HACKER 9", NOTCH, DB_Tag.Type.HACKER);
        DISPATCHER.execute("/lobby", source);
        await("[TOAST] ALARM! | There is a Hacker!");
        // After /reload has emptied the cache, the hacker must still be found.
        DISPATCHER.execute("/reload", source);
        out.reset();
        DISPATCHER.execute("/lobby", source);
        await("[TOAST] ALARM! | There is a Hacker!");
        Game.join("Dinnerbone");
        DISPATCHER.execute("/lobby", source);
        await("[TOAST] OKAY! | No Hackers found");
    }

    @Test
    void reloadEmptiesTheCache() throws Exception {
        tagAndLoad("Notch FRIENDLY 5", NOTCH, DB_Tag.Type.FRIENDLY);
        DISPATCHER.execute("/reload", source);
        await("[CHAT] Reloaded!");
        assertTrue(TagFunction.getHashMap().isEmpty());
    }

    @Test
    void suggestsLobbyNamesAndTagTypes() throws Exception {
        assertEquals(List.of("Notch"), DISPATCHER.getCompletionSuggestions("/tag No", source).join().getList());
        assertTrue(DISPATCHER.getCompletionSuggestions("/tag Notch ", source).join().getList().contains("HACKER"));
    }

    @Test
    void refusesUnknownPlayerGradeAndTagType() throws Exception {
        DISPATCHER.execute("/tag Nobody HACKER 3", source);
        await("[TOAST] ERROR! | Player does not exist");
        out.reset();
        DISPATCHER.execute("/check Nobody", source);
        await("[TOAST] ERROR! | Player does not exist");
        // Grade 11 fails while the line is parsed, so no command runs and the exception reaches
        // the caller.
        assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute("/tag Notch HACKER 11", source));
        assertThrows(IllegalArgumentException.class, () -> DISPATCHER.execute("/tag Notch FOO 3", source));
        DISPATCHER.execute("/echo still here", source);
        await("[CHAT] You said: still here");
    }

    @Test
    void tabListShowsTagsInGradedColour() throws Exception {
        tagAndLoad("Notch HACKER 7", NOTCH, DB_Tag.Type.HACKER);
        class_266 objective = new class_266();
        objective.scores.put("jeb_", 12);
        // The list is redrawn until jeb_'s tag appears at x 85 + 6 × 4 + 4 = 113 (the stub's
        // characters are 6 pixels wide) and y 10 + 2 × 10 = 30, below the header and Notch's row.
        await(() -> {
            out.reset();
            CustomPlayerListHud.render(Game.HUD, new class_4587(), 320, new class_269(), objective);
            return out.toString().contains("[TAB] 113,30 #aaaaaa NaN");
        });
        String drawn = out.toString();
        // The header is at 85,10, and Notch's tag is at 85 + 6 × 5 + 4 = 119 on the first row, y
        // 20.
        assertTrue(drawn.contains("[TAB] 85,10 #ffffff Lobby"), drawn);
        assertTrue(drawn.contains("[TAB] 119,20 #aa3333 HAX"), drawn);
        assertTrue(drawn.contains("#ffff55 12"), drawn);
    }

    @Test
    void tabListLoadsAgainAfterAFailedLoad() throws Exception {
        // Notch gets a SPAMMER tag directly in the database, on the assumption that his row is
        // Player_ID 1 in the emptied table.
        sql("INSERT INTO Player (UUID) VALUES ('" + NOTCH + "')", "INSERT INTO Tag (Player_ID, Grade, TagType, TagDate) VALUES (1, 7, 'SPAMMER', CURDATE())");
        // This render starts a load, which awaitLoaders lets finish before the row changes to
        // HACKER; the loop then needs a later render to load the tag again.
        CustomPlayerListHud.render(Game.HUD, new class_4587(), 320, new class_269(), null);
        awaitLoaders();
        sql("UPDATE Tag SET TagType = 'HACKER'");
        await(() -> {
            out.reset();
            CustomPlayerListHud.render(Game.HUD, new class_4587(), 320, new class_269(), null);
            return out.toString().contains("[TAB] 119,20 #aa3333 HAX");
        });
    }

    @Test
    void settingsAreEmptyWhenTheirFileCannotBeWritten() {
        String dir = System.getProperty("user.dir");
        // Pointing user.dir at a missing folder keeps the settings file from being written;
        // finally restores it for the other tests.
        System.setProperty("user.dir", dir + "/target/no-such-folder");
        try {
            assertTrue(PropertieLoader.loadProperties("settings.properties").isEmpty());
        } finally {
            System.setProperty("user.dir", dir);
        }
    }

    private static void sql(String... statements) throws Exception {
        Properties settings = EaaMod.getSettings();
        // The URL is jdbc: followed by the url and db_name settings; try-with-resources closes the
        // statement and the connection.
        try (Connection connection = DriverManager.getConnection("jdbc:" + settings.getProperty("url") + settings.getProperty("db_name"),
                settings.getProperty("user"), settings.getProperty("password"));
             Statement statement = connection.createStatement()) {
            for (String sql : statements)
                statement.execute(sql);
        }
    }

    private static void awaitLoaders() throws InterruptedException {
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith("Thread-")));
    }

    private static void tagAndLoad(String arguments, String uuid, DB_Tag.Type type) throws Exception {
        DISPATCHER.execute("/tag " + arguments, source);
        // The tag may reach the cache only after /tag returns, so this polls until that UUID's
        // entry has the expected type.
        await(() -> TagFunction.getHashMap().containsKey(uuid) && TagFunction.getHashMap().get(uuid).getType() == type);
    }

    private static void await(String text) throws InterruptedException {
        await(() -> out.toString().contains(text));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, then fails and shows all output so far.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; the game printed:\n" + out);
            Thread.sleep(20);
        }
    }
}
