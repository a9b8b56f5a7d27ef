// Stand-in for Minecraft: how an item is drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIXED, GROUND
}
