/*
 * Builds the common config spec once, in a static block, with two booleans that default to true.
 * The getters read loaded values, so they work only after the config registered from SPEC has been
 * loaded.
 */
package me.bread.myth_wizardry.utils;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The common config (config/myth_wizardry-common.toml).
 */
public class ConfigHelper {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue MANA_SYSTEM_ENABLED;
    private static final ForgeConfigSpec.BooleanValue MAGE_HEART_ENABLED;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Each comment text is written above its key in the config file.
        MANA_SYSTEM_ENABLED = builder.comment("Charge a mage's wand casts by the selected mana mode").define("manaSystemEnabled", true);
        MAGE_HEART_ENABLED = builder.comment("Add mage hearts to ancient city and woodland mansion chests").define("mageHeartEnabled", true);
        SPEC = builder.build();
    }

    public static boolean isManaSystemEnabled() {
        return MANA_SYSTEM_ENABLED.get();
    }

    public static boolean isMageHeartEnabled() {
        return MAGE_HEART_ENABLED.get();
    }
}
