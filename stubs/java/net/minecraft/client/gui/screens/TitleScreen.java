// Stand-in for Minecraft's TitleScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Title Screen"));
    }

    /**
     * Adds only the quit, language and accessibility row, unlike Minecraft's full menu.
     */
    protected void m_7856_() {
        int row = f_96544_ / 4 + 48 + 84;
        m_142416_(Button.m_253074_(Component.m_237115_("menu.quit"), b -> Minecraft.m_91087_().stop()).m_252987_(f_96543_ / 2 + 2, row, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("options.language"), b -> {}).m_252987_(f_96543_ / 2 - 124, row, 20, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("options.accessibility"), b -> {}).m_252987_(f_96543_ / 2 + 104, row, 20, 20).m_253136_());
    }
}
