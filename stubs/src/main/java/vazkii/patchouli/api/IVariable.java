// Stand-in for Patchouli: a page variable's value, kept as the text a page shows (an empty stack is "").
package vazkii.patchouli.api;

import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IVariable {
    String asString();

    static IVariable wrap(String text) {
        return () -> text;
    }

    /** A stack as its id ("#count" above one), an ingredient as the ids it accepts joined by ','. */
    static IVariable from(Object value) {
        if (value instanceof ItemStack stack) {
            return wrap(stack.m_41619_() ? "" : stack.getId() + (stack.getCount() > 1 ? "#" + stack.getCount() : ""));
        }
        if (value instanceof Ingredient ingredient) {
            return wrap(ingredient.getItems().stream().map(stack -> stack.getId().toString()).collect(Collectors.joining(",")));
        }
        return wrap(String.valueOf(value));
    }
}
