// Stand-in for Minecraft with Forge: something with a position in a level and its own saved data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Only stores the point, unlike Minecraft, whose setPos also moves the entity's bounding box.
     */
    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }

    public double m_20238_(Vec3 point) {
        return position.distanceToSqr(point);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
