/*
 * A spell element shown in green chat formatting, with three pale green RGB colour values handed
 * to Element.
 */
package me.bread.myth_wizardry.elements;

import com.binaris.wizardry.api.content.spell.Element;

import net.minecraft.ChatFormatting;

public class Wind extends Element {

    public Wind() {
        super(ChatFormatting.GREEN, new int[]{0xA2FFA6, 0xB4FFC6, 0xC5FFEF});
    }
}
