// Stand-in for Minecraft's PlayerInfo.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.*;
import net.minecraft.resources.*;

public record PlayerInfo(GameProfile f_105298_) {
    public ResourceLocation m_105338_() {
        // Always null, where Minecraft returns the player's own loaded cape if there is one.
        return null;
    }
}
