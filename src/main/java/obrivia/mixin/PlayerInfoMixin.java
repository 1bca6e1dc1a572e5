/*
 * Lets CapeManager override the cape location that PlayerInfo reports, after the vanilla method
 * has computed its own.
 */
package obrivia.mixin;

import com.mojang.authlib.GameProfile;

import obrivia.CapeManager;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerInfo.class)
public abstract class PlayerInfoMixin {
    @Shadow @Final private GameProfile f_105298_;
    @Inject(method = "getCapeLocation", at = @At("RETURN"), cancellable = true)
    private void injectCustomCape(CallbackInfoReturnable<ResourceLocation> cir) {
        // Repeated calls for the same name hit CapeManager's cache instead of registering the
        // texture again.
        ResourceLocation customCape = CapeManager.getCustomCape(this.f_105298_.getName());
        if (customCape != null) {
            // Only a non-null location replaces the result, so rejected names keep the vanilla
            // cape.
            cir.setReturnValue(customCape);
        }
    }
}
