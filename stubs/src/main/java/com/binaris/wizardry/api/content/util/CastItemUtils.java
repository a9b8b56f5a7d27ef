// Stand-in for EB Wizardry: cast cost helpers.
package com.binaris.wizardry.api.content.util;

import com.binaris.wizardry.api.content.spell.Spell;

public class CastItemUtils {
    /** What a cast has cost so far: a continuous spell's cost is per second (20 ticks), any other's is paid once. */
    public static int getAccumulatedCastCost(Spell spell, int castingTicks, int cost) {
        return spell.isContinuous() ? cost * castingTicks / 20 : cost;
    }
}
