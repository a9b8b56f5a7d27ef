/*
 * Holds the mod's single packet channel. Both sides must report protocol "1" for it to connect,
 * and register() adds its one message under id 0.
 */
package me.bread.myth_wizardry.packets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("myth_wizardry", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Id 0 ties the message to its encoder, decoder and handler; any new message needs its own
        // id.
        INSTANCE.registerMessage(0, PacketUpdateWidgetStates.class, PacketUpdateWidgetStates::encode,
                PacketUpdateWidgetStates::decode, PacketUpdateWidgetStates::handle);
    }
}
