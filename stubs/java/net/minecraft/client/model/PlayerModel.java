// Stand-in for Minecraft's PlayerModel: prints what it would draw.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.*;
import org.joml.Vector3f;

public class PlayerModel<T extends LivingEntity> {
    public boolean f_102610_;
    private final String layer;

    /**
     * The slim flag is ignored; only the printed layer name tells the two shapes apart.
     */
    public PlayerModel(String layer, boolean slim) {
        this.layer = layer;
    }

    public void m_8009_(boolean visible) {}

    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        Vector3f facing = pose.m_85850_().transformDirection(new Vector3f(0, 0, 1));
        System.out.printf("model %s skin %s rotation %.1f%n", layer, buffer.texture(), Math.toDegrees(Math.atan2(-facing.x, -facing.z)) + 0.0);
    }

    public void m_103411_(PoseStack pose, VertexConsumer buffer, int light, int overlay) {
        System.out.println("cape " + buffer.texture());
    }
}
