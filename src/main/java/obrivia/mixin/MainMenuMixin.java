/*
 * Rearranges the title screen after its init returns and adds a Skyforge Capes button with a
 * player preview to the right of centre. It finds the quit button's row and the language and
 * accessibility buttons by comparing labels with their translated text. It then moves
 * accessibility above language and places the new button on the quit row, with the preview above
 * it.
 */
package obrivia.mixin;

import obrivia.gui.CapesConfigScreen;
import obrivia.gui.playerrender.PlayerPreviewWidget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class MainMenuMixin {

    /**
     * Runs at RETURN so the vanilla buttons already exist and can be found.
     */
    @Inject(method = "init", at = @At("RETURN"))
    private void addDreamcraftButton(CallbackInfo ci) {
        TitleScreen screen = (TitleScreen) (Object) this;
        int quitGameY = -1;
        int buttonHeight = 20;
        Button languageButton = null;
        Button accessibilityButton = null;

        List<? extends GuiEventListener> children = screen.m_6702_();
        
        for (GuiEventListener child : children) {
            if (child instanceof Button) {
                Button button = (Button) child;
                String text = button.m_6035_().getString();

                if (text.equals(Component.m_237115_("menu.quit").getString())) {
                    quitGameY = button.m_252907_();
                }
                if (text.equals(Component.m_237115_("options.language").getString())) {
                    languageButton = button;
                }
                if (text.equals(Component.m_237115_("options.accessibility").getString())) {
                    accessibilityButton = button;
                }
            }
        }

        // Fallback when no quit label matched: with a height of 240, the row is 60 + 48 + 72 =
        // 180.
        if (quitGameY == -1) quitGameY = (screen.f_96544_ / 4 + 48) + 72;

        if (accessibilityButton != null && languageButton != null) {
            int langY = languageButton.m_252907_(); 
            int langX = languageButton.m_252754_();
            // Moves 24 px up (one 20 px button plus a 4 px gap) and aligns to the language
            // button's x.
            accessibilityButton.m_253211_(langY - 24);
            accessibilityButton.m_252865_(langX);
        }

        int buttonWidth = 100;
        int xPos = screen.f_96543_ / 2 + 104;
        
        int previewHeight = 140;
        int gap = 35;
        // The preview's bottom ends 35 px above the quit row: with quitGameY at 180, the preview
        // starts at y 5.
        int previewY = quitGameY - previewHeight - gap;

        // The title screen is passed as the parent, so Back on the new screen returns here.
        Button dreamcraftButton = Button.m_253074_(Component.m_237113_("Skyforge Capes"), b -> {
            Minecraft.m_91087_().m_91152_(new CapesConfigScreen(screen));
        }).m_252987_(xPos, quitGameY, buttonWidth, buttonHeight).m_253136_();

        ((ScreenAccessor) screen).invokeAddRenderableWidget(dreamcraftButton);

        // Add the player preview widget
        PlayerPreviewWidget playerPreview = new PlayerPreviewWidget(xPos, previewY, buttonWidth, previewHeight, 45);
        ((ScreenAccessor) screen).invokeAddRenderableWidget(playerPreview);
    }
}
