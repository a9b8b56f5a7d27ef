// Stand-in for Minecraft's buffers: records each finished vertex, by render type name, instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RecordingBuffers implements MultiBufferSource {
    /** A vertex at its transformed position, its colour (0 to 1), and the other elements it was given. */
    public record Vertex(Vector3f position, float r, float g, float b, float a, String elements) {
    }

    public final Map<String, List<Vertex>> vertices = new TreeMap<>();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        return new Recorder(vertices.computeIfAbsent(renderType.toString(), name -> new ArrayList<>()));
    }

    private static class Recorder implements VertexConsumer {
        private final List<Vertex> out;
        private Vector3f position;
        private float[] color = {1, 1, 1, 1};
        private String elements = "";

        Recorder(List<Vertex> out) {
            this.out = out;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
            position = matrix.transformPosition(new Vector3f(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            return m_85950_(r / 255f, g / 255f, b / 255f, a / 255f);
        }

        @Override
        public VertexConsumer m_85950_(float r, float g, float b, float a) {
            color = new float[]{r, g, b, a};
            return this;
        }

        /**
         * The uv, overlay, light and normal calls here record only their names and drop the values
         * and the normal matrix. Minecraft's buffers write those values into the vertex.
         */
        @Override
        public VertexConsumer m_7421_(float u, float v) {
            elements += " uv";
            return this;
        }

        @Override
        public VertexConsumer m_86008_(int overlay) {
            elements += " overlay";
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int light) {
            elements += " light";
            return this;
        }

        @Override
        public VertexConsumer m_252939_(Matrix3f normalMatrix, float x, float y, float z) {
            elements += " normal";
            return this;
        }

        @Override
        public void m_5752_() {
            out.add(new Vertex(position, color[0], color[1], color[2], color[3], elements.strip()));
            elements = "";
        }
    }
}
