// Stand-in for Mojang's Brigadier: string arguments.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType {
    public static ArgumentType<String> string() {
        return word -> {
            if (!word.startsWith("\"")) {
                // Any unquoted word passes; Brigadier's allows only letters, digits and _-.+
                return word;
            } else if (word.indexOf('"', 1) < 0) {
                throw new CommandSyntaxException("Unclosed quoted string");
            }
            return word.substring(1, word.length() - 1);
        };
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
