/*
 * Checks how a cast is charged between the wand and the player's own mana. mage() turns a new
 * game's player into a mage by using a mage heart, and widget() sets the mana mode and the two
 * toggles through the inventory widget. Each test then holds a wand and runs a cast, or posts
 * SpellCastEvents straight on WizardryEventBus. The result is read from the command output,
 * ManaData and WizardData.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.binaris.wizardry.api.content.event.SpellCastEvent;
import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.api.content.spell.SpellModifiers;
import com.binaris.wizardry.core.event.WizardryEventBus;

import java.nio.file.Files;
import java.nio.file.Path;

import me.bread.myth_wizardry.data.ManaData;
import me.bread.myth_wizardry.data.WizardData;
import me.bread.myth_wizardry.gui.InventoryWidget;
import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ManaTest {
    /** Sets the widget through its buttons; the first three clicks send the whole state to the server. */
    static void widget(Main game, int mode, boolean first, boolean second) {
        game.run("inventory");
        // Because of i < 3, the loop clicks at least three times even when the mode already
        // matches. After that it clicks until the client's mode equals the target, and it never
        // ends for a mode the widget does not reach.
        for (int i = 0; i < 3 || InventoryWidget.getCurrentMode() != mode; i++) {
            game.run("click 1");
        }
        // Each toggle is clicked only when it differs, so a single click flips it to the wanted
        // value.
        if (InventoryWidget.isManaFirstEnabled() != first) {
            game.run("click 2");
        }
        if (InventoryWidget.isManaSecondEnabled() != second) {
            game.run("click 3");
        }
    }

    static Main mage(int mana) {
        Main game = new Main();
        game.run("hold myth_wizardry:mage_heart 1 mana=" + mana + " tier=2 rarity=1");
        game.run("use");
        return game;
    }

    @Test
    void usingAHeartMakesAMage() {
        Main game = mage(500);
        // The heart is used up, leaving the hand empty, and its mana of 500 goes into the player's
        // persistent data along with the mage flag.
        assertTrue(game.run("look").contains("holding empty\npersistent data {myth_wizardry.mage:1b,myth_wizardry.mana:500}"));
    }

    @Test
    void modeKeyCyclesAndTellsTheServer() {
        Main game = new Main();
        widget(game, 0, false, false);
        for (String mode : new String[]{"Player", "Split", "Wand"}) {
            // One click from mode 0 shows Player and the mana_mode_1 texture (see the next test),
            // so the presses here step through modes 1, 2 and 0. Each press must reach the server
            // before WizardData is read.
            assertTrue(game.run("key key.myth_wizardry.mana_mode").contains("[action bar] Mana mode: " + mode));
            assertEquals(InventoryWidget.getCurrentMode(), WizardData.getMode(game.player));
        }
        assertTrue(game.run("frame").contains("texture myth_wizardry:textures/gui/mana_mode_0.png"));
    }

    @Test
    void widgetButtonsChangeTheServersState() {
        Main game = new Main();
        widget(game, 0, false, false);
        assertTrue(game.run("click 1").contains("widget 1: Player"));
        assertTrue(game.run("frame").contains("texture myth_wizardry:textures/gui/mana_mode_1.png"));
        assertTrue(game.run("click 2").contains("widget 2: Mana First: ON"));
        game.run("click 3");
        assertEquals("1 true true", WizardData.getMode(game.player) + " " + WizardData.getManaFirst(game.player) + " " + WizardData.getManaSecond(game.player));
    }

    /**
     * In Wand mode (0) the wand alone pays: 100 minus 30 leaves 70, and a wand with 20 cancels the
     * cast. With the first toggle on, that 20-mana wand is emptied and the player covers the last
     * 10, going from 50 to 40. In Player mode (1) both counts drop by 30, and a player with 20
     * cancels. With the second toggle, a player with 10 reaches 0 while the wand drops by 50. In
     * Split mode (2) a cost of 7 takes the wand from 10 to 0 and the player from 10 to 6.
     */
    @ParameterizedTest
    @CsvSource({
            "0, false, false, 100, 50, 30, wand mana 70 player 50",
            "0, false, false, 20, 50, 30, cancelled wand mana 20 player 50",
            "0, true, false, 20, 50, 30, wand mana 0 player 40",
            "1, false, false, 100, 50, 30, wand mana 70 player 20",
            "1, false, false, 100, 20, 30, cancelled wand mana 100 player 20",
            "1, false, true, 100, 10, 30, wand mana 50 player 0",
            "2, false, false, 10, 10, 7, wand mana 0 player 6",
            "2, true, true, 5, 5, 30, cancelled wand mana 5 player 5"})
    void wandCastsAreChargedByMode(int mode, boolean first, boolean second, int wand, int mana, int cost, String expected) {
        Main game = mage(mana);
        widget(game, mode, first, second);
        game.run("hold ebwizardry:wand 1 mana=" + wand);
        String out = game.run("cast " + cost);
        // The greedy lead of the regex keeps the last "wand mana N" in the output; if there is
        // none, the whole output stays and the comparison fails. A "cancelled " prefix marks a
        // cast the output reports as cancelled.
        assertEquals(expected, (out.contains("cast cancelled") ? "cancelled " : "")
                + out.replaceAll("(?s).*(wand mana \\d+).*", "$1") + " player " + ManaData.getCurrentMana(game.player));
    }

    @Test
    void continuousCastsAreChargedEveryTwentyTicks() {
        Main game = mage(100);
        widget(game, 1, false, false);
        game.run("hold ebwizardry:wand 1 mana=100");
        assertTrue(game.run("cast 10 40").contains("cast for 40 ticks\nwand mana 120"));
        // Four charges of 10 over the 40-tick cast take the player from 100 to 60.
        assertEquals(60, ManaData.getCurrentMana(game.player), "charged at Pre, ticks 0 and 20, and Finish");
    }

    @Test
    void continuousCastsWithNoManaItemInTheMainHandAreCharged() {
        Main game = mage(100);
        widget(game, 1, false, false);
        // mage() leaves the hand empty, so no wand is held here; the Tick and the Finish each
        // charge 10, taking 100 to 80.
        WizardryEventBus.getInstance().post(new SpellCastEvent.Tick(SpellCastEvent.Sources.WAND, new Spell(10, true), game.player,
                new SpellModifiers(), new SpellCastEvent.CastContext(0)));
        WizardryEventBus.getInstance().post(new SpellCastEvent.Finish(SpellCastEvent.Sources.WAND, new Spell(10, true), game.player,
                new SpellModifiers(), new SpellCastEvent.CastContext(1)));
        assertEquals(80, ManaData.getCurrentMana(game.player));
    }

    @Test
    void scaledCostIsAtLeastOne() {
        Main game = mage(10);
        widget(game, 1, false, false);
        game.run("hold ebwizardry:wand 1 mana=10");
        // A cost of 1 scaled by 0.5 gives 0.5, yet 1 is still charged, so 10 becomes 9.
        WizardryEventBus.getInstance().post(new SpellCastEvent.Pre(SpellCastEvent.Sources.WAND, new Spell(1, false), game.player,
                new SpellModifiers().set(SpellModifiers.COST, 0.5F), new SpellCastEvent.CastContext(0)));
        assertEquals(9, ManaData.getCurrentMana(game.player));
    }

    @Test
    void nonMagesAndADisabledManaSystemAreNotCharged(@TempDir Path config) throws Exception {
        Main game = new Main();
        widget(game, 1, false, false);
        game.run("hold ebwizardry:wand 1 mana=100");
        // A player who never used a heart is not charged, and the wand still loses its 30.
        assertTrue(game.run("cast 30").contains("wand mana 70"));

        game = mage(50);
        widget(game, 1, false, false);
        // The setting is turned off by writing a config file to a temporary folder, pointing the
        // loading context at it and registering the spec so that the file is read.
        Files.writeString(config.resolve("myth_wizardry-common.toml"), "manaSystemEnabled = false\n");
        ModLoadingContext.get().configDir = config;
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        try {
            game.run("hold ebwizardry:wand 1 mana=100");
            game.run("cast 30");
            assertEquals(50, ManaData.getCurrentMana(game.player));
        } finally {
            // Deleting the file and registering again puts the setting back; the finally block
            // does this even when the assertion fails.
            Files.delete(config.resolve("myth_wizardry-common.toml"));
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        }
    }
}
