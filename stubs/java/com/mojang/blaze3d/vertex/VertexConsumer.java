// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.resources.*;

public interface VertexConsumer {
    ResourceLocation texture();
}
