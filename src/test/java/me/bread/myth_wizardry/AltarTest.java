/*
 * Tests the altar through a scripted game. Commands build the structure, tick the world and place
 * or take items, and "look" reports block state and light. The first test checks that the active
 * flag and the element follow the surroundings. The second checks that use moves one item at a
 * time between hand and altar. The third checks that an item drops when it cannot return to the
 * player, or when the altar block is replaced.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.binaris.wizardry.setup.registries.EBBlocks;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlock;
import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlockEntity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class AltarTest {
    static final BlockPos ALTAR = new BlockPos(0, 1, 0);

    @Test
    void activeAndElementFollowTheStructure() {
        Main game = new Main();
        game.run("/buildaltar fire");
        // Twenty ticks let the altar recheck its structure; a full fire structure gives active,
        // element fire and light 15.
        game.run("tick 20");
        assertTrue(game.run("look 0 1 0").contains("[active=true,element=fire], light 15"));

        // Removing one structure block makes the altar inactive; the element stays fire and the
        // light drops to 1.
        game.level.m_7731_(new BlockPos(0, 1, 3), Blocks.AIR.m_49966_(), 3);
        game.run("tick 20");
        assertTrue(game.run("look 0 1 0").contains("[active=false,element=fire], light 1"));

        game.run("/buildaltar fire");
        // A mixed floor, fire with one ice runestone, keeps the altar inactive.
        game.level.m_7731_(new BlockPos(3, 0, 1), EBBlocks.ICE_RUNESTONE.get().m_49966_(), 3);
        game.run("tick 20");
        assertFalse(state(game).m_61143_(MythicalImbuementAltarBlock.ACTIVE));

        // The block under the altar sets its element: ice below gives ICE, but the rest is still
        // fire, so the altar stays inactive.
        game.level.m_7731_(ALTAR.m_7495_(), EBBlocks.ICE_RUNESTONE.get().m_49966_(), 3);
        game.run("tick 20");
        assertEquals(MythicalImbuementAltarBlock.ELEMENT.ICE, state(game).m_61143_(MythicalImbuementAltarBlock.P_ELEMENT));
        assertFalse(state(game).m_61143_(MythicalImbuementAltarBlock.ACTIVE));
    }

    @Test
    void rightClickPutsOneItemOnAndTakesItBack() {
        Main game = new Main();
        game.run("/buildaltar fire");
        game.run("hold minecraft:diamond 3");
        // One diamond of the three goes onto the altar, leaving two in hand.
        game.run("use 0 1 0");
        assertEquals(2, game.player.m_21205_().getCount());
        game.run("hold minecraft:emerald 1");
        // An occupied altar refuses another item, so the emerald stays in hand and the diamond
        // stays on.
        game.run("use 0 1 0");
        assertEquals("minecraft:diamond", altar(game).getItem().getId().toString());
        assertEquals(1, game.player.m_21205_().getCount());

        game.run("hold");
        // With an empty hand, use takes the altar's item back.
        game.run("use 0 1 0");
        assertEquals("1 minecraft:diamond", game.player.m_21205_().toString());
        assertTrue(altar(game).getItem().m_41619_());

        // With the ability field f_35937_ set, use places the diamond but keeps it in hand, so
        // both counts are 1.
        game.player.m_150110_().f_35937_ = true;
        game.run("use 0 1 0");
        assertEquals(1, game.player.m_21205_().getCount());
        assertEquals(1, altar(game).getItem().getCount());
    }

    @Test
    void fullInventoryDropsAndRemovingTheAltarDropsItsItem() {
        Main game = new Main();
        game.run("/buildaltar fire");
        game.run("hold minecraft:diamond 1");
        game.run("use 0 1 0");
        game.run("hold minecraft:stone 64");
        // Slots 1 to 35 get copies of the 64 stone held in slot 0, leaving no free slot.
        for (int i = 1; i < 36; i++) {
            game.player.m_150109_().items.set(i, game.player.m_21205_().m_41777_());
        }
        // The empty off hand takes the item; the full inventory has no room for it.
        BlockState state = state(game);
        // Calls the block's use method directly, with the off hand and a hit on the altar's
        // position.
        state.m_60734_().m_6227_(state, game.level, ALTAR, game.player, InteractionHand.OFF_HAND, new BlockHitResult(ALTAR));
        // With no room in hand or inventory, the diamond drops into the world and the altar is
        // left empty.
        assertTrue(game.run("look").contains("dropped 1 minecraft:diamond"));
        assertTrue(altar(game).getItem().m_41619_());

        game.run("hold minecraft:emerald 1");
        game.run("use 0 1 0");
        game.run("tick 20");
        // Rebuilding the structure around the altar drops nothing; replacing the altar block drops
        // the item it held.
        assertFalse(game.run("/buildaltar ice").contains("dropped"));
        assertTrue(game.run("setblock 0 1 0 minecraft:stone").contains("dropped 1 minecraft:emerald"));
    }

    static BlockState state(Main game) {
        return game.level.m_8055_(ALTAR);
    }

    static MythicalImbuementAltarBlockEntity altar(Main game) {
        // The cast has no check, so it fails if the block entity at ALTAR is not the altar's.
        return (MythicalImbuementAltarBlockEntity) game.level.m_7702_(ALTAR);
    }
}
