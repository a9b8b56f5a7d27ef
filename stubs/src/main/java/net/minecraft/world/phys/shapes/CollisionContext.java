// Stand-in for Minecraft: who asks for a block's shape (unused by the stand-in).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
