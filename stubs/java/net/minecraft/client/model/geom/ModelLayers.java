// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /**
     * Plain strings here, where Minecraft uses model layer locations.
     */
    public static final String f_171162_ = "player";
    public static final String f_171166_ = "player_slim";
}
