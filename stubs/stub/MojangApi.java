// Stand-in for the Mojang API: answers the two requests PlayerInfo makes, for the players in stubs/players.txt.
package stub;

import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@SuppressWarnings("unchecked")
public class MojangApi {
    /** Each player's UUID, and the names, oldest first. */
    private static final Map<String, List<String>> PLAYERS = new LinkedHashMap<>();

    public static void start(String address) throws IOException {
        // The players come from stubs/players.txt rather than from Mojang's accounts: each line is
        // a dashed UUID followed by that player's names, and the last name is the current one.
        for (String line : Files.readAllLines(Path.of("stubs/players.txt"))) {
            List<String> words = List.of(line.trim().split("\\s+"));
            PLAYERS.put(words.get(0), words.subList(1, words.size()));
        }
        URI uri = URI.create(address);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/users/profiles/minecraft/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            GameProfile profile = profile(path.substring(path.lastIndexOf('/') + 1));
            JSONObject json = new JSONObject();
            if (profile != null) {
                json.put("id", profile.getId().toString().replace("-", ""));
                json.put("name", profile.getName());
            }
            answer(exchange, profile == null ? null : json.toJSONString());
        });
        server.createContext("/user/profiles/", exchange -> {
            // Takes the third path segment as the UUID without dashes, so in
            // /user/profiles/<id>/names the trailing names segment is never checked.
            String id = exchange.getRequestURI().getPath().split("/")[3];
            JSONArray json = new JSONArray();
            PLAYERS.forEach((uuid, names) -> {
                if (uuid.replace("-", "").equals(id)) names.forEach(name -> json.add(new JSONObject(Map.of("name", name))));
            });
            answer(exchange, json.isEmpty() ? null : json.toJSONString());
        });
        server.start();
    }

    /** The profile of the player whose current name this is, matched without regard to case, or null. */
    public static GameProfile profile(String name) {
        for (Map.Entry<String, List<String>> player : PLAYERS.entrySet()) {
            String current = player.getValue().get(player.getValue().size() - 1);
            if (current.equalsIgnoreCase(name)) return new GameProfile(UUID.fromString(player.getKey()), current);
        }
        return null;
    }

    /** 200 with the JSON, or 204 with no body when there is none. */
    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(json == null ? 204 : 200, json == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
