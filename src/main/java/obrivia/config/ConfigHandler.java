/*
 * Keeps the single redownload switch in a shared Properties map that both public methods reach
 * through load(), so the first call of either reads the file, and setRedownload then writes out
 * the whole map.
 */
package obrivia.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class ConfigHandler {
    private static final Properties PROPERTIES = new Properties();
    // <game dir>/config/obrivia.properties, read on first use and written on every change.
    private static Path file;

    public static boolean shouldRedownload() {
        // Any stored text other than true in any letter case, or no key at all, reads as false.
        return Boolean.parseBoolean(load().getProperty("redownload", "false"));
    }

    public static void setRedownload(boolean redownload) {
        load().setProperty("redownload", String.valueOf(redownload));
        // Runs after load() on the line above, which is what sets file; mkdirs creates config/ in
        // a fresh game directory.
        file.getParent().toFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file)) {
            PROPERTIES.store(out, null);
        } catch (IOException e) {
            System.err.println("obrivia: config not saved: " + e);
        }
    }

    private static synchronized Properties load() {
        if (file == null) {
            file = Minecraft.m_91087_().f_91069_.toPath().resolve("config/obrivia.properties");
            // A missing file leaves the defaults.
            try (Reader in = Files.newBufferedReader(file)) {
                PROPERTIES.load(in);
            } catch (IOException ignored) {}
        }
        return PROPERTIES;
    }
}
