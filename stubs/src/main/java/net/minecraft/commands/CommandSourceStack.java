// Stand-in for Minecraft: who runs a command (a player, or the server console when player is null).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    /** What a source without a player was told, oldest first. */
    public final List<String> messages = new ArrayList<>();
    private final ServerPlayer player;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, ServerLevel level, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        tell("[chat] " + message.get().getString());
    }

    public void m_81352_(Component message) {
        tell("[error] " + message.getString());
    }

    private void tell(String line) {
        (player != null ? player.messages : messages).add(line);
    }
}
