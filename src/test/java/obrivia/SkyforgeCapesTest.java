/*
 * Runs the game once through Launcher with the mod's mixins, drives it with a typed command script
 * and keeps everything it printed in shown, which most tests search. playThroughTheHost runs
 * first, filling the CapeServer folder and the stored-cape cache and pointing obrivia.api at the
 * server; the account-check test builds its own client instead.
 */
package obrivia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import obrivia.gui.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import stubs.*;

class SkyforgeCapesTest {
    @TempDir static Path capes;
    @TempDir static Path game;
    static String api, shown;

    @BeforeAll
    static void playThroughTheHost() throws Exception {
        Files.createDirectories(game.resolve("obrivia/capes"));
        // Each served file holds its own name as text, so a cache file that reads Dora shows a
        // download, while old marks a file stored beforehand.
        for (String name : new String[] {"Steve", "Dora", "Fetched", "Kept"}) Files.writeString(capes.resolve(name + ".png"), name);
        for (String name : new String[] {"Fetched", "Kept"}) Files.writeString(game.resolve("obrivia/capes/" + name + ".png"), "old");
        api = "http://127.0.0.1:" + CapeServer.start(0, capes).getAddress().getPort() + "/api";
        System.setProperty("obrivia.api", api);
        // Queued tasks run after every command; the click at 300,200 lands on the Skyforge Capes
        // button drawn at 264,192 100x20, and the later clicks hit the config screen's rows at y
        // 80 and 110.
        System.setIn(new ByteArrayInputStream(("render\ndrag 300 100 36\nrender\nplayer Kept\nplayer ../x\nplayer Dora\nplayer Dora\nclick 300 200\nrender\n"
                + "click 200 80\nplayer Fetched\nrender\nclick 200 80\nrender\nclick 200 110\nrender\nwait 900\nrender\nwait 4000\nrender\nclick 200 140\nrender\n").getBytes()));
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.main(("--mixin.config obrivia.mixins.json --mod obrivia.ObriviaMod --username Steve --skinModel slim --uuid "
                    + new UUID(0, 0) + " --gameDir " + game).split(" "));
        } finally {
            System.setOut(console);
        }
        shown = out.toString();
    }

    /**
     * Each search starts where the previous part began, not where it ended, so a later part may
     * overlap the earlier match.
     */
    static void assertShownInOrder(String... parts) {
        int at = 0;
        for (String part : parts) assertTrue((at = shown.indexOf(part, at)) >= 0, part);
    }

    static int count(String part) {
        // The part is read as a regular expression; limit -1 keeps trailing empty pieces, so a
        // match at the very end still counts.
        return shown.split(part, -1).length - 1;
    }

    @Test
    void titleScreenHasTheButtonOnceAndMovesAccessibility() {
        assertShownInOrder("'options.accessibility' at 36,168", "text 'Skyforge Capes' centred", "'Skyforge Capes' at 264,192 100x20 active");
        assertEquals(3, count("'Skyforge Capes' at 264,192 100x20 active"));
    }

    @Test
    void previewTurnsSlimWhenTheSkinSaysSoAndTurnsOnDrag() {
        assertShownInOrder("model player skin minecraft:skins/steve rotation 0.0", "cape obrivia:obrivia/capes/steve\ntext 'Steve' at 299,82",
                "model player_slim skin minecraft:skins/steve rotation 90.0");
    }

    @Test
    void redownloadTogglesIntoTheConfigFile() throws IOException {
        assertShownInOrder("'Redownload: OFF' at 60,80 200x20 active", "Redownload: ON", "Redownload: OFF");
        assertTrue(Files.readString(game.resolve("config/obrivia.properties")).contains("redownload=false"));
    }

    @Test
    void checkAccountStatusFindsTheCapeThenResets() {
        assertShownInOrder("'§aUser Account & Cape Found!' at 60,110 200x20 inactive",
                "'Check Account Status' at 60,110 200x20 active");
    }

    @Test
    void checkAccountStatusWithoutCapeOrServer() throws Exception {
        // Alex.png is absent, so the server answers 404; port 1 is expected to refuse the
        // connection; either case must end in the same label.
        for (String[] user : new String[][] {{"Alex", api}, {"Steve", "http://127.0.0.1:1"}}) {
            System.setProperty("obrivia.api", user[1]);
            // These classes load through the test's own class loader, not the launcher's, so this
            // client and its static instance are separate from the launched game.
            Minecraft mc = new Minecraft(game.toFile(), new User(user[0], new UUID(0, 0)), null, 320, 240);
            mc.m_91152_(new CapesConfigScreen(null));
            Button check = (Button) mc.screen.m_6702_().get(1);
            check.m_5716_(0, 0);
            assertEquals("Checking...", check.m_6035_().getString());
            // The answer arrives through execute, so queued tasks are run between 50 ms sleeps,
            // for about 5 s at most.
            for (int i = 0; i < 100 && check.m_6035_().getString().equals("Checking..."); i++, mc.runTasks()) Thread.sleep(50);
            assertEquals("§cUser Account Not Found & or No Cape Found", check.m_6035_().getString());
        }
    }

    @Test
    void capesAreFetchedOnceOrTakenFromTheStoredFile() throws IOException {
        Path cache = game.resolve("obrivia/capes");
        // A bare path means the stored file was used; into marks a download, of Dora and then of
        // Fetched once Redownload was on.
        assertShownInOrder("capes/kept from " + cache.resolve("Kept.png"), "cape of Kept: obrivia:obrivia/capes/kept\n", "cape of ../x: null",
                "capes/dora from " + api + "/applied/Dora.png into", "cape of Dora: obrivia:obrivia/capes/dora", "capes/fetched from " + api);
        assertEquals(1, count("texture obrivia:obrivia/capes/dora"));
        assertEquals("Dora", Files.readString(cache.resolve("Dora.png")));
    }
}
