// Stand-in for Minecraft's Button, and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(0, 0, 0, 0, message);
        this.onPress = onPress;
    }

    /**
     * Unlike Minecraft, the builder is the button itself, so the build call just returns it.
     */
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button m_253136_() { return this; }
    public void m_5716_(double mouseX, double mouseY) { onPress.m_93750_(this); }
    protected void m_168797_(NarrationElementOutput output) {}

    public Button m_252987_(int x, int y, int width, int height) {
        m_252865_(x);
        m_253211_(y);
        f_93618_ = width;
        f_93619_ = height;
        return this;
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        System.out.printf("button '%s' at %d,%d %dx%d %s%n", m_6035_().getString(), m_252754_(), m_252907_(), f_93618_, f_93619_, f_93623_ ? "active" : "inactive");
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
