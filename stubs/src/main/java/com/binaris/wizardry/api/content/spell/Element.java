// Stand-in for EB Wizardry: a magic element, with its chat colour and three RGB shades.
package com.binaris.wizardry.api.content.spell;

import net.minecraft.ChatFormatting;

public class Element {
    private final ChatFormatting color;
    private final int[] colors;

    public Element(ChatFormatting color, int[] colors) {
        this.color = color;
        this.colors = colors;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public int[] getColors() {
        return colors;
    }
}
