/*
 * Settings screen with three centred buttons. The first flips the redownload flag that CapeManager
 * reads. The second asks ObriViaApi whether the account has a cape and shows the answer for three
 * seconds. The third returns to the screen that opened this one. Rendering draws the background,
 * then the widgets, then the title on top.
 */
package obrivia.gui;

import obrivia.api.ObriViaApi;
import obrivia.config.ConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CapesConfigScreen extends Screen {
    private final Screen parent;
    private Button checkButton;

    public CapesConfigScreen(Screen parent) {
        super(Component.m_237113_("Skyforge Capes"));
        this.parent = parent;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280039_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
    }

    @Override
    protected void m_7856_() {
        // Rows sit at a third of the height, 30 px apart, each 200 px wide and centred: with width
        // 400 and height 300 they span x 100 to 300 at y 100, 130 and 160.
        int buttonY = this.f_96544_ / 3;

        boolean currentSetting = ConfigHandler.shouldRedownload();
        String toggleLabel = "Redownload: " + (currentSetting ? "ON" : "OFF");
        
        Button toggleButton = Button.m_253074_(Component.m_237113_(toggleLabel), (button) -> {
            // Reads the stored flag again instead of using currentSetting, so each click flips
            // whatever is saved at that moment.
            boolean newSetting = !ConfigHandler.shouldRedownload();
            ConfigHandler.setRedownload(newSetting);
            button.m_93666_(Component.m_237113_("Redownload: " + (newSetting ? "ON" : "OFF")));
        }).m_252987_(this.f_96543_ / 2 - 100, buttonY, 200, 20).m_253136_();
        this.m_142416_(toggleButton);

        this.checkButton = Button.m_253074_(Component.m_237113_("Check Account Status"), (button) -> {
            // f_93623_ stays false from the click until the reset three seconds after the answer
            // arrives.
            this.checkButton.f_93623_ = false;
            this.checkButton.m_93666_(Component.m_237113_("Checking..."));
            ObriViaApi.checkUserExists((exists) -> {
                if (exists) {
                    this.checkButton.m_93666_(Component.m_237113_("§aUser Account & Cape Found!"));
                } else {
                    this.checkButton.m_93666_(Component.m_237113_("§cUser Account Not Found & or No Cape Found"));
                }
                // A plain thread waits 3000 ms, then hands the reset to execute on the Minecraft
                // instance. If this thread is interrupted, the label and f_93623_ are never
                // restored.
                new Thread(() -> {
                    try {
                        Thread.sleep(3000);
                        Minecraft.m_91087_().execute(() -> {
                            this.checkButton.m_93666_(Component.m_237113_("Check Account Status"));
                            this.checkButton.f_93623_ = true;
                        });
                    } catch (InterruptedException ignored) {}
                }).start();
            });
        }).m_252987_(this.f_96543_ / 2 - 100, buttonY + 30, 200, 20).m_253136_();
        this.m_142416_(this.checkButton);

        Button backButton = Button.m_253074_(Component.m_237113_("Back"), (button) -> {
            Minecraft.m_91087_().m_91152_(this.parent);
        }).m_252987_(this.f_96543_ / 2 - 100, buttonY + 60, 200, 20).m_253136_();
        this.m_142416_(backButton);
    }
}
