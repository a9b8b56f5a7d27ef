/*
 * Checks what the book command prints for each page: its number, its type and the key-value pairs
 * the page shows. The first test covers a text page and the three recipe page types with their
 * ingredients and outputs. The second covers a book whose recipe pages print nothing, and a probe
 * page that asks for a key past the last slot.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class BookTest {
    @Test
    void pagesShowTheirRecipes() {
        // Mythic altar pages list ring slots r0 to r7 and imbuement pages r0 to r3; a stonecutting
        // page lists two input-output pairs.
        assertEquals("""
                page 1 (patchouli:text):
                  text = Build the altar on a runestone floor with eight pedestals and receptacles, then place the main ingredient on it.
                page 2 (myth_wizardry:mythical_altar_recipe):
                  center = minecraft:diamond
                  r0 = ebwizardry:spectral_dust
                  r1 = ebwizardry:spectral_dust
                  r2 = ebwizardry:spectral_dust
                  r3 = ebwizardry:spectral_dust
                  r4 = minecraft:gold_ingot
                  r5 = minecraft:gold_ingot
                  r6 = minecraft:gold_ingot
                  r7 = minecraft:gold_ingot
                  output = minecraft:nether_star
                page 3 (myth_wizardry:imbuement_recipe):
                  center = minecraft:diamond
                  r0 = ebwizardry:spectral_dust
                  r1 = minecraft:gold_ingot
                  r2 = ebwizardry:spectral_dust
                  r3 = minecraft:gold_ingot
                  output = minecraft:emerald
                page 4 (myth_wizardry:stonecutting_recipe):
                  input1 = minecraft:stone
                  output1 = minecraft:stone_bricks
                  input2 = minecraft:stone
                  output2 = minecraft:stone_slab#2
                """, new Main().run("book myth_wizardry:altars"));
    }

    @Test
    void unknownRecipesOtherTypesAndUnknownKeysGiveNoValues() {
        // Recipe pages print no lines when their recipe is unknown or of another type. r8 prints
        // an empty value, and the \s escape keeps the trailing space that a text block would
        // strip.
        assertEquals("""
                page 1 (myth_wizardry:mythical_altar_recipe):
                page 2 (myth_wizardry:imbuement_recipe):
                page 3 (myth_wizardry:stonecutting_recipe):
                page 4 (myth_wizardry:probe):
                  r7 = minecraft:gold_ingot
                  r8 =\s
                """, new Main().run("book myth_wizardry:test_pages"));
    }
}
