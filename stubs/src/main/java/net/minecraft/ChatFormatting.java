// Stand-in for Minecraft: chat colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_PURPLE, RED, AQUA, YELLOW, DARK_GREEN, GREEN, LIGHT_PURPLE, BLUE
}
