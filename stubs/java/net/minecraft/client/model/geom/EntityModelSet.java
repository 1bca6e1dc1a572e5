// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public String m_171103_(String layer) {
        return layer;
    }
}
