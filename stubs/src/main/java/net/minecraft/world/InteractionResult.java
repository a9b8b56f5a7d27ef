// Stand-in for Minecraft: the outcome of a right-click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
