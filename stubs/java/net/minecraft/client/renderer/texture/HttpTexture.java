// Stand-in for Minecraft's HttpTexture.
package net.minecraft.client.renderer.texture;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import net.minecraft.resources.*;

public record HttpTexture(File file, String url, ResourceLocation fallback, boolean legacy, Runnable callback) {
    /**
     * Downloads inline, even over a stored file; Minecraft uses an existing file and downloads
     * off-thread.
     */
    String load() {
        String source = "";
        if (url != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == 200) {
                    file.getParentFile().mkdirs();
                    Files.copy(connection.getInputStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    source = url + " into ";
                }
            } catch (IOException ignored) {}
        }
        return file.isFile() ? source + file : fallback.toString();
    }
}
