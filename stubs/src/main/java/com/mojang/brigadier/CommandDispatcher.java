// Stand-in for Mojang's Brigadier: command tree, execution and suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(input, source, arguments);
        if (node.getCommand() == null) {
            String message = node == root ? "Unknown command" : "Unknown or incomplete command";
            throw new CommandSyntaxException(message);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        int split = input.lastIndexOf(' ');
        Map<String, Object> arguments = new HashMap<>();
        List<String> result = new ArrayList<>();
        try {
            CommandNode<S> node = walk(split < 0 ? "" : input.substring(0, split), source, arguments);
            for (CommandNode<S> child : node.getChildren()) {
                SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(split + 1));
                if (!child.canUse(source)) {
                    continue;
                } else if (child.isLiteral()) {
                    result.addAll(builder.suggest(child.getName()).build().getList());
                } else if (child.getSuggestions() != null) {
                    CommandContext<S> context = new CommandContext<>(source, arguments);
                    result.addAll(child.getSuggestions().getSuggestions(context, builder).join().getList());
                }
            }
        } catch (CommandSyntaxException e) {
            // the complete words do not parse, or a provider failed
        }
        return result;
    }

    // Follows the space-separated words of the input down the tree; returns the last node reached.
    private CommandNode<S> walk(String input, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip(); // the space ending the previous word
                if (!reader.canRead() || reader.peek() == ' ') {
                    throw new CommandSyntaxException("Incorrect argument for command");
                }
            }
            node = parseChild(node, reader, source, arguments);
        }
        return node;
    }

    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandSyntaxException> errors = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            reader.setCursor(start);
            if (!child.canUse(source)) {
                continue;
            } else if (child.isLiteral()) {
                if (child.getName().equals(reader.readUnquotedString())) {
                    return child;
                }
                continue;
            }
            try {
                Object value = child.getType().parse(reader);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace after argument");
                }
                arguments.put(child.getName(), value);
                return child;
            } catch (CommandSyntaxException e) {
                errors.add(e);
            }
        }
        if (node == root) {
            throw new CommandSyntaxException("Unknown command");
        }
        // a parse error is reported only when it is the one argument that was tried
        throw errors.size() == 1 ? errors.get(0) : new CommandSyntaxException("Incorrect argument for command");
    }
}
