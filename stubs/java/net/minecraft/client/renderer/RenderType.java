// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

public record RenderType(ResourceLocation texture) implements VertexConsumer {
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType(texture); }
    /**
     * Both factories build the same plain record, unlike Minecraft's distinct render types.
     */
    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType(texture); }
}
