package net.dorravan.eaa.util.mojangApi;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.dorravan.eaa.EaaMod;
import net.minecraft.class_310;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/** A Class to get info from Players via the Mojang API */
@SuppressWarnings("unused")
public class PlayerInfo {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Read once when the class initializes; the paths appended below start with "/", so the base
     * should have no trailing slash.
     */
    private static final String API = EaaMod.getSettings().getProperty("mojang_api", "https://api.mojang.com");

    /** This Method converts a Username into their UUID
     * it does it local or via the Mojang API.
     * It returns the UUID in a String.
     *
     * @param playerName the Username to convert
     * @return The UUID matching to the Username, or null if the Username doesn't match any UUID
     *         or the lookup failed
     */
    @Nullable
    public static String playerNameToUUID(String playerName) {
        String playerUUID = null;
        try {
            // A null anywhere in this call chain surfaces as NullPointerException, which sends the
            // lookup to the API instead.
            playerUUID = class_310.method_1551().method_1562().method_2874(playerName).method_2966().getId().toString() ;
        } catch (NullPointerException e) {
            try {
                // API errors are swallowed here, so a null result means either no match or a
                // failed lookup.
                playerUUID = playerNameToUUIDbyAPI(playerName);
            } catch (MojangUtilException ex) {
                // API lookup failed, leave null
            }
        }
        return playerUUID;
    }

    /** This Method converts a Username into their UUID and only via the Mojang API
     * It returns the UUID in a String.
     * It will contact the Mojang Api, so if there's no Internet connection it won't work.
     *
     * @param playerName the Username to convert
     * @return The UUID matching to the Username, or null if the Username doesn't match any UUID
     * @throws MojangUtilException If there was an error while creating the return value, so something
     *         in this Method could not be completed
     */
    @Nullable
    private static String playerNameToUUIDbyAPI(String playerName) throws MojangUtilException {
        try {
            HttpClient httpClient = HttpClientBuilder.create().build();
            HttpGet request = new HttpGet(API + "/users/profiles/minecraft/" + URLEncoder.encode(playerName, "UTF-8"));
            HttpResponse response = httpClient.execute(request);
            // Any status other than 200 counts as no match and returns null rather than throwing.
            if(response.getStatusLine().getStatusCode() != 200){
                return null;
            }
            JSONObject responseJSON = (JSONObject) new JSONParser().parse(EntityUtils.toString(response.getEntity()));
            // A returned name that differs from the request, ignoring case, is treated as no
            // match.
            if(responseJSON.containsKey("name") && !((String) responseJSON.get("name")).equalsIgnoreCase(playerName)){
                return null;
            }
            // Inserts dashes into the 32-character id in 8-4-4-4-12 groups, e.g.
            // "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef";
            // an id that does not match is returned unchanged.
            return ((String) responseJSON.get("id")).replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");

        } catch (Exception ex) {
            LOGGER.error("Error parsing playername to UUID while contacting API: ", ex);
            throw new MojangUtilException("Could not parse Username to UUID!", ex);
        }
    }

    /** This Method will return all past usernames of the Player in a List with the oldest username first
     * To Only get the Curent Name use this method {@link PlayerInfo#playerUUIDToCurrentName(String)}
     *
     * @param playerUUID the UUID of the Player to get the usernames from
     * @return A list with Usernames in order of date(old to new)
     * @throws MojangUtilException if there was a problem getting the playernames
     *          use {@link MojangUtilException#getCause()} to print out the problem
     */
    public static List<String> playerUUIDToNames(String playerUUID) throws MojangUtilException {
        try {
            HttpClient httpClient = HttpClientBuilder.create().build();
            // Dashes are stripped, so dashed and undashed UUIDs build the same request.
            HttpGet request = new HttpGet(API + "/user/profiles/" + URLEncoder.encode(playerUUID.replaceAll("-", ""), "UTF-8") + "/names");
            HttpResponse response = httpClient.execute(request);
            List<String> names = new ArrayList<>();
            // The status code is not checked; a body that is not a JSON array fails the cast and
            // is wrapped below.
            for (Object nameJSON : (JSONArray) new JSONParser().parse(EntityUtils.toString(response.getEntity()))) {
                names.add((String) ((JSONObject) nameJSON).get("name"));
            }
            return names;
        } catch (Exception e) {
            LOGGER.error("Could not parse UUID to username!", e);
            throw new MojangUtilException("Could not parse UUID to username!", e);
        }
    }

    /** This method will get the Curent Username of a Player Via UUID
     *
     * @param playerUUID the UUID of the Player to get the curent username from
     * @return the Curent Username
     * @throws MojangUtilException if there was a problem getting the playernames
     *          use {@link MojangUtilException#getCause()} to print out the problem
     */
    public static String playerUUIDToCurrentName(String playerUUID) throws MojangUtilException{
        List<String> playernames = playerUUIDToNames(playerUUID);
        // Takes the last entry as newest, relying on the oldest-first order; an empty list throws
        // IndexOutOfBoundsException, which is not wrapped.
        return playernames.get(playernames.size()-1);
    }
}
