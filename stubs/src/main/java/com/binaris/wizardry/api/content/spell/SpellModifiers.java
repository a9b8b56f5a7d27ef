// Stand-in for EB Wizardry: named multipliers of a cast; a missing one is 1.
package com.binaris.wizardry.api.content.spell;

import java.util.HashMap;
import java.util.Map;

public class SpellModifiers {
    public static final String COST = "ebwizardry.cost";
    private final Map<String, Float> values = new HashMap<>();

    public SpellModifiers set(String key, float value) {
        values.put(key, value);
        return this;
    }

    public float get(String key) {
        return values.getOrDefault(key, 1.0F);
    }
}
