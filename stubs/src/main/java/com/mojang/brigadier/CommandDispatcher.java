// Stand-in for Mojang's Brigadier: runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    // A word: double-quoted (to the end if unclosed), or up to whitespace.
    private static final Pattern WORD = Pattern.compile("\"[^\"]*(\"|$)|\\S*");

    private final ArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(input, context);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(node == root ? "Unknown command" : "Unknown or incomplete command");
        }
        return node.getCommand().applyAsInt(context);
    }

    /**
     * Takes raw text and returns a plain list of what follows the last space; Brigadier takes
     * parse results and returns a future of suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        int split = input.lastIndexOf(' ');
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        try {
            return walk(input.substring(0, Math.max(split, 0)), context)
                    .suggestChildren(context, input.substring(split + 1));
        } catch (CommandSyntaxException e) {
            return List.of(); // the complete words do not parse
        }
    }

    private ArgumentBuilder<S> walk(String rest, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        while (!rest.isEmpty()) {
            Matcher word = WORD.matcher(rest);
            word.lookingAt();
            rest = rest.substring(word.end());
            node = node.parseChild(word.group(), rest, context,
                    node == root ? "Unknown command" : "Incorrect argument for command");
            if (!rest.isEmpty()) {
                rest = rest.substring(1); // the space after the word
                if (rest.isEmpty() || rest.startsWith(" ")) {
                    throw new CommandSyntaxException("Incorrect argument for command");
                }
            }
        }
        return node;
    }
}
