/*
 * A spell element shown in blue chat formatting, with three RGB colour values handed to Element.
 */
package me.bread.myth_wizardry.elements;

import com.binaris.wizardry.api.content.spell.Element;

import net.minecraft.ChatFormatting;

public class Aqua extends Element {

    public Aqua() {
        super(ChatFormatting.BLUE, new int[]{0x3157FF, 0x319DFF, 0x31C7FF});
    }
}
