/*
 * Tests the buildaltar command. It builds the structure around the player, builds nothing for an
 * unknown element while suggesting the seven known ones, and is hidden from sources below
 * permission level 2. blocks counts each non-air block in a box around the origin, so a built
 * altar can be compared as a map from block to count.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.binaris.wizardry.setup.registries.EBBlocks;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bread.myth_wizardry.registers.ModBlocks;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class BuildAltarCommandTest {
    @Test
    void buildsTheWholeStructureAroundThePlayer() {
        Main game = new Main();
        // "Fire" with a capital is accepted and echoed back as given.
        assertTrue(game.run("/buildaltar Fire").contains("Altar built with element: Fire"));
        // 45 runestones, 8 pedestals, 8 receptacles and the altar itself; no other block is placed
        // in the box.
        assertEquals(Map.of(EBBlocks.FIRE_RUNESTONE.get(), 45, EBBlocks.FIRE_RUNESTONE_PEDESTAL.get(), 8,
                EBBlocks.RECEPTACLE.get(), 8, ModBlocks.MYTHICAL_IMBUEMENT_ALTAR.get(), 1), blocks(game));
        assertEquals(ModBlocks.MYTHICAL_IMBUEMENT_ALTAR.get(), game.level.m_8055_(new BlockPos(0, 1, 0)).m_60734_());
        assertEquals(EBBlocks.RECEPTACLE.get(), game.level.m_8055_(new BlockPos(2, 2, -2)).m_60734_());
    }

    @Test
    void unknownElementBuildsNothingAndTheSevenAreSuggested() {
        Main game = new Main();
        game.run("/buildaltar water");
        // An unknown element places no block at all.
        assertTrue(blocks(game).isEmpty());
        // Suggestions come in this fixed order for a source at permission 2.
        assertEquals(List.of("fire", "ice", "lightning", "necromancy", "earth", "sorcery", "healing"),
                game.dispatcher.getCompletionSuggestions("buildaltar ", source(game, 2)));
    }

    @Test
    void needsPermissionTwo() {
        Main game = new Main();
        // Below level 2 the command is not visible, so dispatch fails as an unknown command and
        // not as a permission error.
        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> game.dispatcher.execute("buildaltar fire", source(game, 1)));
        assertEquals("Unknown command", e.getMessage());
    }

    private static CommandSourceStack source(Main game, int permission) {
        return new CommandSourceStack(game.player, game.level, permission);
    }

    private static Map<Block, Integer> blocks(Main game) {
        Map<Block, Integer> counts = new HashMap<>();
        // Both corners are included, so x and z run -4 to 4 and y runs -1 to 3, giving 405
        // positions.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-4, -1, -4), new BlockPos(4, 3, 4))) {
            Block block = game.level.m_8055_(pos).m_60734_();
            if (block != Blocks.AIR) {
                counts.merge(block, 1, Integer::sum);
            }
        }
        return counts;
    }
}
