// Stand-in for Minecraft's SkinManager and session service.
package net.minecraft.client.resources;

import com.mojang.authlib.*;
import com.mojang.authlib.minecraft.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;

public record SkinManager(String model) {
    public ResourceLocation m_240306_(GameProfile profile) {
        return ResourceLocation.withDefaultNamespace("skins/" + profile.getName().toLowerCase());
    }

    /**
     * Reports a skin only when a model was given, fetching nothing and ignoring requireSecure.
     */
    public void m_118817_(GameProfile profile, SkinTextureCallback callback, boolean requireSecure) {
        if (model != null) Minecraft.m_91087_().execute(() -> callback.m_118856_(MinecraftProfileTexture.Type.SKIN,
                m_240306_(profile), new MinecraftProfileTexture(Map.of("model", model))));
    }

    public interface SkinTextureCallback {
        void m_118856_(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture);
    }
}
