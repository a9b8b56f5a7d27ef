// Stand-in for Mojang's Brigadier: integer arguments.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return word -> {
            try {
                int value = Integer.parseInt(word);
                if (value < min) {
                    throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + value);
                }
                return value;
            } catch (NumberFormatException e) {
                // Any unparsable word, "1.5" too, lands here; Brigadier reports "Invalid integer
                // '1.5'" for such.
                throw new CommandSyntaxException("Expected integer");
            }
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
