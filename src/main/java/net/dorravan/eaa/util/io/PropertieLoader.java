package net.dorravan.eaa.util.io;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

import net.dorravan.eaa.EaaMod;

public class PropertieLoader {
    /**
     * @param fileName The name of the File in the mods folder of the working directory you want loaded
     * @return the Properties File loaded
     */
    public static Properties loadProperties(String fileName){
        Properties p = new Properties();
        try (FileReader reader = new FileReader(System.getProperty("user.dir")+"/mods/"+fileName)){
            p.load(reader);
        } catch (Exception e) {
            // Any read failure, including a missing file, writes an empty file holding only the
            // header comment and then loads it again.
            try (FileWriter writer = new FileWriter(System.getProperty("user.dir")+"/mods/"+fileName)) {
                p.store(writer, "init config file");
            } catch (Exception ex) {
                EaaMod.getLogger().error("Cant save Properties" + fileName, ex);
                // If the file cannot be written either, the empty Properties is returned, so
                // callers fall back to their defaults.
                return p;
            }
            return loadProperties(fileName);
        }

        return p;
    }
}
