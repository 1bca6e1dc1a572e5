// Stand-in for Minecraft's GuiGraphics: prints what it would draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }
    /**
     * Each render type serves as its own buffer, so only its texture is kept.
     */
    public MultiBufferSource m_280091_() { return type -> type; }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.printf("text '%s' centred at %d,%d%n", text.getString(), x, y);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text '%s' at %d,%d%n", text, x, y);
        return x + font.m_92895_(text);
    }
}
