/*
 * Runs /progression against the main-hand item. set 5 followed by add 3 gives 8, get returns 8
 * both as the command's result and in chat, and reset removes the progression key. The second test
 * checks the errors for an empty hand, a negative value and a source that is not a player.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;

class ProgressionCommandTest {
    @Test
    void setAddGetResetTheHeldItemsValue() {
        Main game = new Main();
        game.run("hold minecraft:diamond");
        game.run("/progression set 5");
        assertTrue(game.run("/progression add 3").contains("New value: 8"));
        assertTrue(game.run("/progression get").startsWith("returned 8\n[chat] Progression: 8 ([minecraft:diamond])"));
        game.run("/progression reset");
        assertFalse(game.player.m_21205_().m_41783_().m_128441_("progression"));
    }

    @Test
    void refusesAnEmptyHandANegativeValueAndANonPlayer() throws Exception {
        Main game = new Main();
        for (String sub : new String[]{"set 1", "add 1", "get", "reset"}) {
            assertTrue(game.run("/progression " + sub).contains("[error] You must hold an item in your main hand!"));
        }
        game.run("hold minecraft:diamond");
        assertTrue(game.run("/progression set -1").contains("Integer must not be less than 0, found -1"));
        // A source built with no entity at level 4 plays the console; the command returns 0 and
        // sends its error to that source.
        CommandSourceStack console = new CommandSourceStack(null, game.level, 4);
        assertEquals(0, game.dispatcher.execute("progression get", console));
        assertEquals("[error] Only players can use this command!", console.messages.get(0));
    }
}
