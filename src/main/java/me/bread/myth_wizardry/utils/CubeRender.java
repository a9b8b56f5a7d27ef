package me.bread.myth_wizardry.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.OverlayTexture;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class CubeRender {

    /**
     * A line from the first point, the fraction t of the way to the second, in one colour.
     */
    public static void renderLine(PoseStack poseStack, VertexConsumer consumer, float x1, float y1, float z1,
                                  float x2, float y2, float z2, float t, float r, float g, float b, float a) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        consumer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        consumer.m_252986_(matrix, x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, z1 + (z2 - z1) * t).m_85950_(r, g, b, a).m_5752_();
    }

    /**
     * A cube of the given size about the origin, four vertices a face. With colorOnly it is drawn in the colour
     * alone (for the lightning buffer); otherwise it is textured, white, with uv, overlay, light and normals.
     */
    public static void renderColoredCube(PoseStack poseStack, VertexConsumer consumer, float size, float r, float g, float b,
                                         float a, int light, boolean colorOnly) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();
        float half = size / 2;
        for (int axis = 0; axis < 3; axis++) {
            for (int sign = -1; sign <= 1; sign += 2) {
                float[] normal = new float[3];
                normal[axis] = sign;
                for (int corner = 0; corner < 4; corner++) {
                    float u = corner == 1 || corner == 2 ? 1 : 0;
                    float v = corner >= 2 ? 1 : 0;
                    float[] p = new float[3];
                    p[axis] = sign * half;
                    p[(axis + 1) % 3] = (u * 2 - 1) * half;
                    p[(axis + 2) % 3] = (v * 2 - 1) * half;
                    VertexConsumer vertex = consumer.m_252986_(matrix, p[0], p[1], p[2]);
                    if (colorOnly) {
                        vertex.m_85950_(r, g, b, a);
                    } else {
                        vertex.m_85950_(1, 1, 1, 1).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                                .m_252939_(normalMatrix, normal[0], normal[1], normal[2]);
                    }
                    vertex.m_5752_();
                }
            }
        }
    }
}
