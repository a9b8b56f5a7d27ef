/*
 * A client-to-server message carrying the widget's two flags and its mode. encode writes boolean,
 * boolean, int, and decode reads them back in that order, so the two must change together. handle
 * then stores the values on the sending player through WizardData.
 */
package me.bread.myth_wizardry.packets;

import java.util.function.Supplier;

import me.bread.myth_wizardry.data.WizardData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the mana widget's state (manaFirst, manaSecond, mode) from the client to the server's WizardData.
 */
public class PacketUpdateWidgetStates {
    private final boolean manaFirst;
    private final boolean manaSecond;
    private final int mode;

    public PacketUpdateWidgetStates(boolean manaFirst, boolean manaSecond, int mode) {
        this.manaFirst = manaFirst;
        this.manaSecond = manaSecond;
        this.mode = mode;
    }

    public static void encode(PacketUpdateWidgetStates packet, FriendlyByteBuf buffer) {
        buffer.writeBoolean(packet.manaFirst);
        buffer.writeBoolean(packet.manaSecond);
        buffer.writeInt(packet.mode);
    }

    public static PacketUpdateWidgetStates decode(FriendlyByteBuf buffer) {
        return new PacketUpdateWidgetStates(buffer.readBoolean(), buffer.readBoolean(), buffer.readInt());
    }

    public static void handle(PacketUpdateWidgetStates packet, Supplier<NetworkEvent.Context> context) {
        // Queued onto the game thread, so the persistent-data write happens alongside the rest of
        // the game's work and not on the network thread.
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // The sender is null when no player sent the packet; then nothing is stored.
            if (player != null) {
                WizardData.set(player, packet.manaFirst, packet.manaSecond, packet.mode);
            }
        });
        // Marked handled at once, before the queued work has run.
        context.get().setPacketHandled(true);
    }
}
