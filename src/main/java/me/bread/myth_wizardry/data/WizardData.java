package me.bread.myth_wizardry.data;

import net.minecraft.server.level.ServerPlayer;

/**
 * The server's copy of a player's mana widget: the manaFirst and manaSecond flags and the mana mode, kept in the
 * player's persistent data and set from PacketUpdateWidgetStates.
 */
public class WizardData {
    private static final String MANA_FIRST = "myth_wizardry.mana_first";
    private static final String MANA_SECOND = "myth_wizardry.mana_second";
    private static final String MODE = "myth_wizardry.mode";

    public static boolean getManaFirst(ServerPlayer player) {
        return player.getPersistentData().m_128471_(MANA_FIRST);
    }

    public static boolean getManaSecond(ServerPlayer player) {
        return player.getPersistentData().m_128471_(MANA_SECOND);
    }

    public static int getMode(ServerPlayer player) {
        return player.getPersistentData().m_128451_(MODE);
    }

    public static void set(ServerPlayer player, boolean manaFirst, boolean manaSecond, int mode) {
        player.getPersistentData().m_128379_(MANA_FIRST, manaFirst);
        player.getPersistentData().m_128379_(MANA_SECOND, manaSecond);
        player.getPersistentData().m_128405_(MODE, mode);
    }
}
