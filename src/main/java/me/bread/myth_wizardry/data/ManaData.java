/*
 * Static helpers that read and write a player's mage flag and mana as entries of the player's
 * persistent data, so the values live with the player and not in this class.
 */
package me.bread.myth_wizardry.data;

import net.minecraft.world.entity.player.Player;

/**
 * A player's mage flag and current mana, kept in the player's persistent data.
 */
public class ManaData {
    private static final String MAGE = "myth_wizardry.mage";
    private static final String MANA = "myth_wizardry.mana";

    public static boolean isMage(Player player) {
        return player.getPersistentData().m_128471_(MAGE);
    }

    public static void setMage(Player player, boolean mage) {
        player.getPersistentData().m_128379_(MAGE, mage);
    }

    public static int getCurrentMana(Player player) {
        return player.getPersistentData().m_128451_(MANA);
    }

    public static void addMana(Player player, int amount) {
        player.getPersistentData().m_128405_(MANA, getCurrentMana(player) + amount);
    }

    public static void removeMana(Player player, int amount) {
        // Subtraction is clamped so stored mana never drops below 0; for example, 30 - 50 stores
        // 0.
        player.getPersistentData().m_128405_(MANA, Math.max(0, getCurrentMana(player) - amount));
    }
}
