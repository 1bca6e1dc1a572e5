// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    private int x, y;
    protected int f_93618_, f_93619_;
    public boolean f_93623_ = true;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public void m_252865_(int x) { this.x = x; }
    public void m_253211_(int y) { this.y = y; }
    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_5716_(double mouseX, double mouseY) {}
    /**
     * Does nothing and returns false; Minecraft's runs the drag handler and returns true for a
     * valid button.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_87963_(graphics, mouseX, mouseY, partialTick); }
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
    protected abstract void m_168797_(NarrationElementOutput output);

    /**
     * Checks only active, where Minecraft also requires the widget to be visible.
     */
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }
}
