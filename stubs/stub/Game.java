// Stand-in for the game and Fabric Loader: starts the Mojang API stand-in and the mod, joins a lobby of
// the players named on the command line and reads chat lines from standard input.
package stub;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.dorravan.eaa.EaaMod;
import net.dorravan.eaa.custom.ping.CustomPlayerListHud;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_4587;
import net.minecraft.class_634;
import net.minecraft.class_637;
import net.minecraft.class_640;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import static net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.DISPATCHER;

public class Game {
    public static final class_355 HUD = new class_355();

    public static void main(String[] args) throws Exception {
        MojangApi.start(EaaMod.getSettings().getProperty("mojang_api"));
        loadMod();
        join(args);
        ThreadGroup commands = new ThreadGroup("chat");
        Thread chat = new Thread(commands, Game::chat);
        chat.start();
        chat.join();
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getThreadGroup() == commands && !thread.isDaemon()))
            Thread.sleep(20);
        System.exit(0);
    }

    /** Creates the client entrypoint that fabric.mod.json names and initializes it, as Fabric Loader does. */
    public static void loadMod() throws Exception {
        JSONObject mod = (JSONObject) new JSONParser().parse(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")));
        // Only plain class-name entries work here; Fabric Loader also accepts entry objects that
        // name an adapter and a value.
        for (Object entrypoint : (JSONArray) ((JSONObject) mod.get("entrypoints")).get("client"))
            ((ClientModInitializer) Class.forName((String) entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    /** Joins a lobby of these players, each with a latency of its own; the lobby sets the player list's header and footer. */
    public static void join(String... names) {
        List<class_640> entries = new ArrayList<>();
        for (String name : names)
            entries.add(new class_640(MojangApi.profile(name), 25 * (entries.size() + 1)));
        class_310.method_1551().join(new class_634(entries));
        HUD.header = class_2561.method_30163("Lobby");
        HUD.footer = class_2561.method_30163(names.length + " players");
    }

    /** A line ending in TAB prints its suggestions; "tab" shows the player list as the injected mixin draws it;
     * a client command runs; anything else goes to the server. */
    private static void chat() {
        class_637 source = new class_637();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                if (line.startsWith("/") && line.endsWith("\t")) {
                    List<String> suggestions = DISPATCHER.getCompletionSuggestions(line.substring(1, line.length() - 1), source).join().getList();
                    System.out.println("[SUGGEST] " + String.join(" ", suggestions));
                } else if (line.equals("tab")) {
                    CustomPlayerListHud.render(HUD, new class_4587(), 320, new class_269(), null);
                } else if (line.startsWith("/") && DISPATCHER.getRoot().getChild(line.substring(1).split(" ")[0]) != null) {
                    DISPATCHER.execute(line.substring(1), source);
                } else {
                    System.out.println("[SENT] " + line);
                }
            } catch (Exception e) {
                source.sendFeedback(class_2561.method_30163(e.getMessage()));
            }
        }
    }
}
