// Stand-in for Minecraft: the six directions.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

import org.joml.Vector3f;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, 0), UP(0, 1, 0, 0), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);

    private final int dx;
    private final int dy;
    private final int dz;
    private final float yRot;

    Direction(int dx, int dy, int dz, float yRot) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.yRot = yRot;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public float m_122435_() {
        return yRot;
    }

    public Vector3f m_253071_() {
        return new Vector3f(dx, dy, dz);
    }

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }
}
