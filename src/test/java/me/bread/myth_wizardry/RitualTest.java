/*
 * Sets up the fire altar ritual through game commands. Eight receptacles on a ring around the
 * altar at (0, 1, 0) get four spectral dust and four gold ingots, a diamond goes on the altar, and
 * then ticks are run. The tests cover the receptacles emptying at the start, the nether star at
 * the end, hopper access, receptacles being refilled when the item or the altar goes away
 * mid-ritual, and an inactive altar.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class RitualTest {
    /**
     * These are the x and z offsets of the eight receptacles from the altar, all at y 2. Indexes 0
     * to 3 get dust and 4 to 7 get gold, which the receptacle(game, i) checks rely on.
     */
    static final int[][] RING = {{-3, 0}, {-2, -2}, {-2, 2}, {0, -3}, {0, 3}, {2, -2}, {2, 2}, {3, 0}};

    /** Builds a fire altar, fills the receptacles with the shipped recipe's items and puts a diamond on it. */
    static Main readyRitual() {
        Main game = new Main();
        game.run("/buildaltar fire");
        fill(game);
        return game;
    }

    static void fill(Main game) {
        for (int i = 0; i < 8; i++) {
            game.run(i < 4 ? "hold ebwizardry:spectral_dust" : "hold minecraft:gold_ingot");
            game.run("use " + RING[i][0] + " 2 " + RING[i][1]);
        }
        game.run("hold minecraft:diamond");
        game.run("use 0 1 0");
    }

    static String receptacle(Main game, int i) {
        // Returns the stack on ring receptacle i as a string such as "1 minecraft:gold_ingot", or
        // "empty".
        return ((ReceptacleBlockEntity) game.level.m_7702_(new BlockPos(RING[i][0], 2, RING[i][1]))).getStack().toString();
    }

    @Test
    void ritualEmptiesTheReceptaclesAndLeavesTheResultOnTheAltar() {
        Main game = readyRitual();
        game.run("tick 20");
        assertEquals(1, AltarTest.altar(game).getProgress());
        for (int i = 0; i < 8; i++) {
            assertEquals("empty", receptacle(game, i));
        }
        // The result appears on tick 219, not on tick 218; progress then returns to 0 and the
        // receptacles stay empty.
        game.run("tick 198");
        assertEquals("1 minecraft:diamond", AltarTest.altar(game).getItem().toString());
        game.run("tick 1");
        assertEquals("1 minecraft:nether_star", AltarTest.altar(game).getItem().toString());
        assertEquals(0, AltarTest.altar(game).getProgress());
        assertEquals("empty", receptacle(game, 7));
    }

    @Test
    void hoppersFeedTheAltarAndTakeTheResult() {
        Main game = readyRitual();
        assertEquals("took 1 minecraft:diamond\n", game.run("hopper 0 1 0 out"));
        game.run("tick 20");
        // While the ritual runs, nothing can be taken out, even though slots 1 to 8 mirror the
        // receptacles.
        assertEquals("nothing to take\n", game.run("hopper 0 1 0 out"), "slots 1 to 8 copy the receptacles");
        assertEquals("holding empty\n", game.run("hopper 0 1 0"));
        game.run("tick 220");
        game.run("hold minecraft:emerald");
        // After completion a held emerald goes into slot 0, the only slot that takes items, and
        // the nether star can be pulled out.
        assertEquals("holding 1 minecraft:emerald\n", game.run("hopper 0 1 0"), "slot 0 alone takes items");
        assertEquals("took 1 minecraft:nether_star\n", game.run("hopper 0 1 0 out"));
        assertEquals("nothing there takes items\n", game.run("hopper 3 0 3"));
    }

    @Test
    void takingTheItemOrTheAltarMidRitualRestoresTheReceptacles() {
        Main game = readyRitual();
        game.run("tick 100");
        game.run("hold");
        // Taking the diamond at tick 100 stops the ritual: progress returns to 0, both ends of the
        // ring hold their items again, and 40 more ticks start nothing.
        assertTrue(game.run("use 0 1 0").contains("holding 1 minecraft:diamond"));
        assertEquals(0, AltarTest.altar(game).getProgress());
        assertEquals("1 ebwizardry:spectral_dust", receptacle(game, 0));
        assertEquals("1 minecraft:gold_ingot", receptacle(game, 7));
        game.run("tick 40");
        assertEquals(0, AltarTest.altar(game).getProgress());
        game.run("use 0 1 0");
        game.run("tick 20");
        // Replacing the altar with stone mid-ritual drops the diamond and refills the receptacles.
        assertTrue(game.run("setblock 0 1 0 minecraft:stone").contains("dropped 1 minecraft:diamond"));
        assertEquals("1 minecraft:gold_ingot", receptacle(game, 7));
    }

    @Test
    void anItemTakenBackFromAReceptacleLeavesNoCopy() {
        Main game = readyRitual();
        game.run("hold");
        // (3, 2, 0) is index 7, a gold ingot, and it is taken here. Later the dust at index 0 is
        // taken and the gold put back, so the ring lacks one dust and the ritual must not start.
        game.run("use 3 2 0");
        game.run("tick 20");
        game.run("hold");
        game.run("use -3 2 0");
        game.run("hold minecraft:gold_ingot");
        game.run("use 3 2 0");
        game.run("tick 20");
        assertEquals(0, AltarTest.altar(game).getProgress());
    }

    @Test
    void itemsPutOnEmptiedReceptaclesMidRitualAreKept() {
        Main game = readyRitual();
        game.run("tick 20");
        game.run("hold minecraft:emerald");
        // An emerald placed on the emptied index 0 is dropped when the ritual is stopped, and the
        // dust comes back. In the second run, an emerald placed mid-ritual stays on that
        // receptacle after completion.
        game.run("use -3 2 0");
        game.run("hold");
        assertTrue(game.run("use 0 1 0").contains("dropped 1 minecraft:emerald"), "stopped");
        assertEquals("1 ebwizardry:spectral_dust", receptacle(game, 0));
        game.run("use 0 1 0");
        game.run("tick 20");
        game.run("hold minecraft:emerald");
        game.run("use -3 2 0");
        game.run("tick 200");
        assertEquals("1 minecraft:emerald", receptacle(game, 0), "completed");
    }

    @Test
    void anInactiveAltarDoesNotCraft() {
        Main game = readyRitual();
        // Changing the block beneath the altar makes the altar inactive: 40 ticks bring no
        // progress, and the gold at index 4 stays where it is.
        game.level.m_7731_(new BlockPos(0, 0, 0), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_(), 3);
        game.run("tick 40");
        assertEquals(0, AltarTest.altar(game).getProgress());
        assertEquals("1 minecraft:gold_ingot", receptacle(game, 4));
    }
}
