// Stand-in for Minecraft: makes block outlines.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class Shapes {
    /**
     * Inverted bounds pass here; Minecraft throws.
     */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1, y1, z1, x2, y2, z2));
    }

    public static VoxelShape block() {
        return m_83048_(0, 0, 0, 1, 1, 1);
    }
}
