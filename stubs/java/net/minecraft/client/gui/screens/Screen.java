// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {}
    public List<? extends GuiEventListener> m_6702_() { return children; }
    public void m_280039_(GuiGraphics graphics) {}

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws every child, while Minecraft draws a separate renderables list; a child that is
        // not Renderable throws here.
        for (GuiEventListener child : children) ((Renderable) child).m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
