/*
 * Draws the signed-in user's player model, their cape when CapeManager returns one, and their
 * name, and turns the model as the mouse drags. Each frame builds a GameProfile from the user's id
 * and name, picks the slim or wide model, and renders inside one pushed pose. Slim detection is
 * asynchronous: the first lookup in a widget starts a skin request whose callback fills a static
 * cache, and frames before that use a fallback.
 */
package obrivia.gui.playerrender;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import obrivia.CapeManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PlayerPreviewWidget extends AbstractWidget {

    /**
     * Measured in degrees and grows without bound; only dragging changes it.
     */
    private float rotationYaw = 0;
    private final int scale;
    private final PlayerModel<LivingEntity> wideModel;
    private final PlayerModel<LivingEntity> slimModel;

    /**
     * Static and keyed by UUID, so an answer outlives the widget that asked for it. It is
     * concurrent so the callback's put can run alongside render's reads.
     */
    private static final Map<UUID, Boolean> SLIM_CACHE = new ConcurrentHashMap<>();
    /**
     * Per instance, so each new widget sends at most one request, even if no answer ever comes.
     */
    private boolean slimCheckInitiated = false;

    public PlayerPreviewWidget(int x, int y, int width, int height, int scale) {
        super(x, y, width, height, Component.m_237119_());
        this.scale = scale;
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.wideModel = new PlayerModel<>(modelSet.m_171103_(ModelLayers.f_171162_), false);
        this.slimModel = new PlayerModel<>(modelSet.m_171103_(ModelLayers.f_171166_), true);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        GameProfile profile = new GameProfile(mc.m_91094_().m_240411_(), mc.m_91094_().m_92546_());
        
        SkinManager skinManager = mc.m_91109_();
        ResourceLocation skinLocation = skinManager.m_240306_(profile);
        
        boolean isSlim = getIsSlim(skinManager, profile);
        PlayerModel<LivingEntity> model = isSlim ? slimModel : wideModel;

        // The model is anchored mid-widget horizontally and 100 px below the top, while the name
        // is drawn 65 px below the top.
        int centerX = this.m_252754_() + this.f_93618_ / 2;
        int centerY = this.m_252907_() + 100;

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_252880_(centerX, centerY, 100.0F);
        poseStack.m_85841_(scale, -scale, scale);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        // Yaw is applied last, so it spins the model about its own vertical axis after the scale
        // and the flip.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-rotationYaw));

        model.m_8009_(true);
        model.f_102610_ = false;

        VertexConsumer bodyBuffer = guiGraphics.m_280091_().m_6299_(RenderType.m_110473_(skinLocation));
        model.m_7695_(poseStack, bodyBuffer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        ResourceLocation customCape = CapeManager.getCapeLocation(profile.getName());
        if (customCape != null) {
            VertexConsumer capeBuffer = guiGraphics.m_280091_().m_6299_(RenderType.m_110446_(customCape));
            // The nested push keeps the cape's 0.125 shift, 180° turn and -15° tilt confined to
            // the cape.
            poseStack.m_85836_();
            poseStack.m_85837_(0.0, 0.0, 0.125);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-15.0F));
            model.m_103411_(poseStack, capeBuffer, 15728880, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }

        poseStack.m_85849_();

        String username = mc.m_91094_().m_92546_();
        int textWidth = mc.f_91062_.m_92895_(username);
        // Centres the name: with a width of 100 and a 40 px name, the text starts 30 px in.
        guiGraphics.m_280056_(mc.f_91062_, username, this.m_252754_() + (this.f_93618_ - textWidth) / 2, this.m_252907_() + 65, 0xFFFFFF, true);
    }

    private boolean getIsSlim(SkinManager skinManager, GameProfile profile) {
        UUID uuid = profile.getId();
        if (SLIM_CACHE.containsKey(uuid)) {
            // A cached answer wins; it is true only when the skin metadata's model was "slim".
            return SLIM_CACHE.get(uuid);
        }

        if (!slimCheckInitiated) {
            slimCheckInitiated = true;
            skinManager.m_118817_(profile, (type, location, profileTexture) -> {
                // Only the skin texture decides the answer; other texture types leave the cache
                // untouched.
                if (type == MinecraftProfileTexture.Type.SKIN) {
                    String model = profileTexture.getMetadata("model");
                    SLIM_CACHE.put(uuid, "slim".equals(model));
                }
            }, false);
        }
        
        // Used until the callback has stored a result, and on every frame if it never does.
        return DefaultPlayerSkin.m_118629_(uuid).equals("slim");
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Turns 2.5° per pixel of horizontal drag, so 4 px turns the model 10°. Returning true
        // claims the drag.
        this.rotationYaw += (float) dragX * 2.5F;
        return true;
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {}
}
