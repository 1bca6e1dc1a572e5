// Stand-in for Minecraft's DefaultPlayerSkin.
package net.minecraft.client.resources;

import java.util.*;

public class DefaultPlayerSkin {
    public static String m_118629_(UUID id) {
        return (id.hashCode() & 1) == 1 ? "slim" : "default";
    }
}
