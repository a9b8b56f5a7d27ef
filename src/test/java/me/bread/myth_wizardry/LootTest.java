/*
 * Tests chest loot by replacing the level's random source with one that returns a fixed cycle of
 * values. Five vanilla chest tables can give spectral dust. Two can give a mage heart whose mana,
 * tier and rarity depend on the band the third value falls in. A config file with mageHeartEnabled
 * off removes the hearts.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraft.client.main.Main;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LootTest {
    /** Each roll reads the chance condition, the entry pick, then the heart's band. */
    static String roll(Main game, String table, double... values) {
        // Only m_188500_ is overridden. It returns the values in turn and wraps around, so a
        // single value answers every draw.
        game.level.random = new RandomSource(0) {
            int next;

            @Override
            public double m_188500_() {
                return values[next++ % values.length];
            }
        };
        // The header and indent are stripped, leaving just the one stack line to compare.
        return game.run("loot minecraft:chests/" + table).replace("the chest held:\n  ", "").strip();
    }

    @Test
    void fiveChestTablesCanGiveSpectralDust() {
        Main game = new Main();
        for (String table : new String[]{"simple_dungeon", "abandoned_mineshaft", "stronghold_corridor", "desert_pyramid", "jungle_temple"}) {
            // 0.29 passes the dust chance in each table while 0.3 fails it, so the boundary lies
            // between the two.
            assertEquals("1 ebwizardry:spectral_dust (COMMON)", roll(game, table, 0.29));
        }
        assertEquals("the chest held nothing", roll(game, "simple_dungeon", 0.3));
        assertEquals("the chest held nothing", roll(game, "desert_pyramid", 0.3));
    }

    /** The first and the last value of each band; the chance conditions are 0.1 and 0.15. */
    @ParameterizedTest
    @CsvSource({"ancient_city, 0.0999, 0, 250, 1, 0, COMMON", "ancient_city, 0, 0.2999, 250, 1, 0, COMMON", "ancient_city, 0, 0.3, 250, 2, 0, COMMON",
            "ancient_city, 0, 0.5, 500, 2, 1, UNCOMMON", "ancient_city, 0, 0.65, 500, 3, 1, UNCOMMON", "ancient_city, 0, 0.78, 850, 3, 2, RARE",
            "ancient_city, 0, 0.88, 850, 4, 2, RARE", "ancient_city, 0, 0.95, 1000, 4, 3, EPIC", "ancient_city, 0, 0.99, 1000, 5, 3, EPIC",
            "woodland_mansion, 0.1499, 0.1999, 250, 1, 0, COMMON", "woodland_mansion, 0, 0.2, 250, 2, 0, COMMON",
            "woodland_mansion, 0, 0.4, 500, 2, 1, UNCOMMON", "woodland_mansion, 0, 0.55, 500, 3, 1, UNCOMMON", "woodland_mansion, 0, 0.7, 850, 3, 2, RARE",
            "woodland_mansion, 0, 0.82, 850, 4, 2, RARE", "woodland_mansion, 0, 0.92, 1000, 4, 3, EPIC", "woodland_mansion, 0, 0.98, 1000, 5, 3, EPIC"})
    void heartsFollowTheirTablesBands(String table, double condition, double band, int mana, int tier, int rarity, String name) {
        // The values are the condition, 0 for the entry pick, then the band. For example,
        // ancient_city with band 0.78 gives 850 mana, tier 3, rarity 2, RARE.
        assertEquals(String.format("1 myth_wizardry:mage_heart {mana:%d,tier:%d,rarity:%d} (%s)", mana, tier, rarity, name),
                roll(new Main(), table, condition, 0, band));
    }

    @Test
    void heartsFailTheirChance() {
        Main game = new Main();
        // A value equal to the chance fails it: 0.1 for the ancient city, 0.15 for the woodland
        // mansion.
        assertEquals("the chest held nothing", roll(game, "ancient_city", 0.1));
        assertEquals("the chest held nothing", roll(game, "woodland_mansion", 0.15));
    }

    @Test
    void noHeartsWhenTheConfigTurnsThemOff(@TempDir Path config) throws Exception {
        // Only this key is written; manaSystemEnabled keeps its default.
        Files.writeString(config.resolve("myth_wizardry-common.toml"), "mageHeartEnabled = false\n");
        // The config folder is pointed at the temporary one before registering, so the spec is
        // loaded from this file.
        ModLoadingContext.get().configDir = config;
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        try {
            Main game = new Main();
            assertEquals("the chest held nothing", roll(game, "ancient_city", 0));
            assertEquals("the chest held nothing", roll(game, "woodland_mansion", 0));
        } finally {
            Files.delete(config.resolve("myth_wizardry-common.toml"));
            // The file is removed and the spec registered again, so later tests see the default
            // values.
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        }
    }
}
