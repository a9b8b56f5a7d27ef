// Stand-in for Forge: the physical side a subscriber is meant for.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
