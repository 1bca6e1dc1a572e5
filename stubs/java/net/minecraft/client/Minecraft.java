// Stand-in for Minecraft's client; its main reads typed commands in place of a window.
package net.minecraft.client;

import com.mojang.authlib.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.*;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Font f_91062_ = new Font();
    private final User user;
    private final SkinManager skins;
    private final TextureManager textures = new TextureManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final int width, height;
    public Screen screen;
    private boolean running = true;

    public Minecraft(File gameDirectory, User user, String skinModel, int width, int height) {
        f_91069_ = gameDirectory;
        this.user = user;
        skins = new SkinManager(skinModel);
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public TextureManager m_91097_() { return textures; }
    /**
     * Builds a new model set on each call, where Minecraft returns the one it holds.
     */
    public EntityModelSet m_167973_() { return new EntityModelSet(); }
    public User m_91094_() { return user; }
    public SkinManager m_91109_() { return skins; }
    /**
     * Always queues the task until runTasks; Minecraft runs it at once when called on its own
     * thread outside a task.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public void stop() { running = false; }

    /**
     * Sets the screen and calls its init directly; Minecraft also removes the old screen first.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        screen.m_6575_(this, width, height);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        String name = options.getOrDefault("--username", "Player");
        UUID id = UUID.fromString(options.getOrDefault("--uuid", UUID.nameUUIDFromBytes(name.getBytes()).toString()));
        new Minecraft(new File(options.getOrDefault("--gameDir", ".")), new User(name, id), options.get("--skinModel"),
                Integer.parseInt(options.getOrDefault("--width", "320")), Integer.parseInt(options.getOrDefault("--height", "240"))).run();
    }

    private void run() throws Exception {
        m_91152_(new TitleScreen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; running && (line = in.readLine()) != null; runTasks()) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "render" -> screen.m_88315_(new GuiGraphics(), 0, 0, 0);
                case "player" -> System.out.println("cape of " + words[1] + ": " + new PlayerInfo(new GameProfile(null, words[1])).m_105338_());
                case "wait" -> Thread.sleep(Long.parseLong(words[1]));
                case "click", "drag" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    for (GuiEventListener child : screen.m_6702_()) {
                        if (child instanceof AbstractWidget widget && widget.m_5953_(x, y)) {
                            if (words[0].equals("click")) widget.m_5716_(x, y);
                            else widget.m_7979_(x, y, 0, Double.parseDouble(words[3]), 0);
                            break;
                        }
                    }
                }
            }
        }
    }
}
