// Stand-in for EB Wizardry: a spell, known here by its mana cost and whether it is cast continuously.
package com.binaris.wizardry.api.content.spell;

public class Spell {
    private final int cost;
    private final boolean continuous;

    public Spell(int cost, boolean continuous) {
        this.cost = cost;
        this.continuous = continuous;
    }

    public int getCost() {
        return cost;
    }

    public boolean isContinuous() {
        return continuous;
    }
}
