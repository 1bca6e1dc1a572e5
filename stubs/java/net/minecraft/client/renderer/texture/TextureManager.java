// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureManager {
    public void m_118495_(ResourceLocation id, HttpTexture texture) {
        // Loads at once and stores nothing, unlike Minecraft's registry.
        System.out.println("texture " + id + " from " + texture.load());
    }
}
