// Stand-in for Minecraft: chat text, literal or translated through the loaded language files.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public Component m_7220_(Component other) {
        siblings.add(other);
        return this;
    }

    /** The text as shown, with translation keys replaced by the language's text. */
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
