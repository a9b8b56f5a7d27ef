// Stand-in for Minecraft: a network packet for a listener type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
