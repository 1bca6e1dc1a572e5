package obrivia.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public class ObriViaApi {
    // The cape server's base URL.
    public static String api() {
        return System.getProperty("obrivia.api", "https://cape.skyforge.example/api");
    }

    // Asks off the client thread; true only on 200. The answer reaches the callback on the client thread.
    public static void checkUserExists(Consumer<Boolean> callback) {
        Minecraft mc = Minecraft.m_91087_();
        String url = api() + "/applied/" + URLEncoder.encode(mc.m_91094_().m_92546_(), StandardCharsets.UTF_8) + ".png";
        CompletableFuture.supplyAsync(() -> {
            try {
                return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
            } catch (IOException e) {
                return false;
            }
        }).thenAccept(exists -> mc.execute(() -> callback.accept(exists)));
    }
}
