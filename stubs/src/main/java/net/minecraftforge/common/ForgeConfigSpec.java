// Stand-in for Forge: a config's entries with their defaults, loaded from the values of a file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    /** Each entry takes the file's value where it has one, else its default. */
    public void load(Map<String, String> fileValues) {
        for (BooleanValue value : values) {
            String text = fileValues.get(value.key);
            value.value = text == null ? value.defaultValue : Boolean.parseBoolean(text);
        }
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        /**
         * The comment is dropped; Forge writes it above the next entry in the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue(key, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {
        private final String key;
        private final boolean defaultValue;
        private boolean value;

        BooleanValue(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        /**
         * Before load this gives the default; Forge throws IllegalStateException instead.
         */
        public Boolean get() {
            return value;
        }
    }
}
