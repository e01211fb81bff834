/*
 * Client entry point that builds the five chat commands and holds a shared logger and lazily
 * loaded settings. Each command registers itself with the client dispatcher from its EaaModCommand
 * constructor, so constructing it is enough to make it available.
 */
package net.dorravan.eaa;

import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.dorravan.eaa.commands.CheckLobbyCommand;
import net.dorravan.eaa.commands.CheckPlayerCommand;
import net.dorravan.eaa.commands.EchoCommand;
import net.dorravan.eaa.commands.ReloadCommand;
import net.dorravan.eaa.commands.TagCommand;
import net.dorravan.eaa.util.io.PropertieLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Environment(EnvType.CLIENT)
public final class EaaMod implements ClientModInitializer {
    private static final String SETTINGS_FILE_NAME = "settings.properties";

    public static final Logger LOGGER = LogManager.getLogger("EAA-MOD");

    /**
     * Cached settings; null until the first getSettings call loads them.
     */
    private static Properties settings;

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Properties getSettings() {
        // If loadProperties returns null, the field stays null and the load is attempted again on
        // the next call.
        if (settings == null) settings = PropertieLoader.loadProperties(SETTINGS_FILE_NAME);
        return settings;
    }

    @Override
    public void onInitializeClient() {
        // The instances are not kept; registration happens inside each constructor.
        new EchoCommand();
        new TagCommand();
        new CheckPlayerCommand();
        new CheckLobbyCommand();
        new ReloadCommand();
    }
}
