// Stand-in for authlib's MinecraftProfileTexture.
package com.mojang.authlib.minecraft;

import java.util.*;

public record MinecraftProfileTexture(Map<String, String> metadata) {
    public enum Type { SKIN }

    /**
     * A null metadata map throws here, where authlib returns null.
     */
    public String getMetadata(String key) {
        return metadata.get(key);
    }
}
