// Stand-in for Minecraft's Component; with no language loaded, a translated text is its key.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237119_() { return new Component(""); }
}
