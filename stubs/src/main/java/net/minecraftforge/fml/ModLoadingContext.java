// Stand-in for Forge: registers a mod's config, read from config/<modid>-<type>.toml (key = value lines) when it exists.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeModId = "minecraft";
    public Path configDir = Path.of("config");

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * The file is read at once here; Forge loads config files at a later stage.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = configDir.resolve(activeModId + "-" + type.name().toLowerCase() + ".toml");
        Map<String, String> values = new HashMap<>();
        // Forge creates a missing file with defaults; this stub does not.
        if (Files.exists(file)) {
            try {
                for (String line : Files.readAllLines(file)) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.strip().startsWith("#")) {
                        values.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        spec.load(values);
    }
}
