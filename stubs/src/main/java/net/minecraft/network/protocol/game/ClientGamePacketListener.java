// Stand-in for Minecraft: the client side's packet listener type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
