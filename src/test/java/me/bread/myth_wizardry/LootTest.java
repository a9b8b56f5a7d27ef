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

class LootTest {
    /** Each roll reads the chance condition, the entry pick, then the heart's band. */
    static String roll(Main game, String table, double... values) {
        game.level.random = new RandomSource(0) {
            int next;

            @Override
            public double m_188500_() {
                return values[next++ % values.length];
            }
        };
        return game.run("loot minecraft:chests/" + table).replace("the chest held:\n  ", "").strip();
    }

    @Test
    void fiveChestTablesCanGiveSpectralDust() {
        Main game = new Main();
        for (String table : new String[]{"simple_dungeon", "abandoned_mineshaft", "stronghold_corridor", "desert_pyramid", "jungle_temple"}) {
            assertEquals("1 ebwizardry:spectral_dust (COMMON)", roll(game, table, 0.29));
        }
        assertEquals("the chest held nothing", roll(game, "simple_dungeon", 0.3));
        assertEquals("the chest held nothing", roll(game, "desert_pyramid", 0.3));
    }

    @Test
    void ancientCityHeartsFollowTheirBands() {
        Main game = new Main();
        String heart = "1 myth_wizardry:mage_heart {mana:%d,tier:%d,rarity:%d} (%s)";
        assertEquals(String.format(heart, 250, 1, 0, "COMMON"), roll(game, "ancient_city", 0, 0, 0.2999));
        assertEquals(String.format(heart, 250, 2, 0, "COMMON"), roll(game, "ancient_city", 0, 0, 0.3));
        assertEquals(String.format(heart, 500, 2, 1, "UNCOMMON"), roll(game, "ancient_city", 0, 0, 0.5));
        assertEquals(String.format(heart, 500, 3, 1, "UNCOMMON"), roll(game, "ancient_city", 0, 0, 0.65));
        assertEquals(String.format(heart, 850, 3, 2, "RARE"), roll(game, "ancient_city", 0, 0, 0.78));
        assertEquals(String.format(heart, 850, 4, 2, "RARE"), roll(game, "ancient_city", 0, 0, 0.88));
        assertEquals(String.format(heart, 1000, 4, 3, "EPIC"), roll(game, "ancient_city", 0, 0, 0.95));
        assertEquals(String.format(heart, 1000, 5, 3, "EPIC"), roll(game, "ancient_city", 0, 0, 0.99));
        assertEquals("the chest held nothing", roll(game, "ancient_city", 0.1));
    }

    @Test
    void woodlandMansionHeartsFollowTheirBands() {
        Main game = new Main();
        String heart = "1 myth_wizardry:mage_heart {mana:%d,tier:%d,rarity:%d} (%s)";
        assertEquals(String.format(heart, 250, 1, 0, "COMMON"), roll(game, "woodland_mansion", 0.1499, 0, 0.1999));
        assertEquals(String.format(heart, 250, 2, 0, "COMMON"), roll(game, "woodland_mansion", 0, 0, 0.2));
        assertEquals(String.format(heart, 500, 2, 1, "UNCOMMON"), roll(game, "woodland_mansion", 0, 0, 0.4));
        assertEquals(String.format(heart, 500, 3, 1, "UNCOMMON"), roll(game, "woodland_mansion", 0, 0, 0.55));
        assertEquals(String.format(heart, 850, 3, 2, "RARE"), roll(game, "woodland_mansion", 0, 0, 0.7));
        assertEquals(String.format(heart, 850, 4, 2, "RARE"), roll(game, "woodland_mansion", 0, 0, 0.82));
        assertEquals(String.format(heart, 1000, 4, 3, "EPIC"), roll(game, "woodland_mansion", 0, 0, 0.92));
        assertEquals(String.format(heart, 1000, 5, 3, "EPIC"), roll(game, "woodland_mansion", 0, 0, 0.98));
        assertEquals("the chest held nothing", roll(game, "woodland_mansion", 0.15));
    }

    @Test
    void noHeartsWhenTheConfigTurnsThemOff(@TempDir Path config) throws Exception {
        Files.writeString(config.resolve("myth_wizardry-common.toml"), "mageHeartEnabled = false\n");
        ModLoadingContext.get().configDir = config;
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        try {
            Main game = new Main();
            assertEquals("the chest held nothing", roll(game, "ancient_city", 0));
            assertEquals("the chest held nothing", roll(game, "woodland_mansion", 0));
        } finally {
            Files.delete(config.resolve("myth_wizardry-common.toml"));
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHelper.SPEC);
        }
    }
}
