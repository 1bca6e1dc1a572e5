/*
 * Maps a player name to a cape texture location and registers at most one HttpTexture per exact
 * name string. The texture's file lives in the obrivia/capes folder under the game directory, and
 * its URL is built from ObriViaApi.api(). Both PlayerInfoMixin and the title-screen preview call
 * this class, so its static cache is the state they share.
 */
package obrivia;

import obrivia.api.ObriViaApi;
import obrivia.config.ConfigHandler;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.HttpTexture;
import net.minecraft.resources.ResourceLocation;

public class CapeManager {
    /**
     * Keyed by the exact name. A null value marks a rejected name, and the containsKey check
     * returns that null without retrying.
     */
    private static final Map<String, ResourceLocation> CAPE_CACHE = new HashMap<>();

    public static ResourceLocation getCapeLocation(String username) {
        if (CAPE_CACHE.containsKey(username)) return CAPE_CACHE.get(username);

        // The path is lower-cased, so "Steve" and "steve" share one location even though they are
        // cached under separate keys.
        ResourceLocation rl = ResourceLocation.fromNamespaceAndPath("obrivia", "obrivia/capes/" + username.toLowerCase());
        
        // Downloaded capes are cached under the game directory
        File cacheDir = new File(Minecraft.m_91087_().f_91069_, "obrivia/capes");
        File cacheFile = new File(cacheDir, username + ".png");
        // Rejects names whose file would land outside the folder: "../x" normalizes to
        // obrivia/x.png, which is outside obrivia/capes, so null is cached for it.
        if (!isInsideDir(cacheDir, cacheFile)) {
            CAPE_CACHE.put(username, null);
            return null;
        }
        
        String url = ObriViaApi.api() + "/applied/" + URLEncoder.encode(username, StandardCharsets.UTF_8) + ".png";
        // The URL is passed only when redownload is on or no file is cached yet; otherwise the URL
        // argument is null.
        boolean redownload = ConfigHandler.shouldRedownload();
        
        HttpTexture httpTexture = new HttpTexture(
            cacheFile,
            (redownload || !cacheFile.exists()) ? url : null, 
            ResourceLocation.withDefaultNamespace("textures/entity/cape.png"), 
            false, 
            null
        );

        Minecraft.m_91087_().m_91097_().m_118495_(rl, httpTexture);
        CAPE_CACHE.put(username, rl);
        return rl;
    }

    public static ResourceLocation getCustomCape(String username) {
        return getCapeLocation(username);
    }

    private static boolean isInsideDir(File dir, File file) {
        Path base = dir.toPath().toAbsolutePath().normalize();
        Path target = file.toPath().toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }
}
