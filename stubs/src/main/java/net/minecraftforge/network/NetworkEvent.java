// Stand-in for Forge: what a message handler is handed: the sending player, and a way to run work on the server.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Every message is handled at once by the stand-in. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
