// Stand-in for Mojang's Brigadier: a command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public abstract class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;
    SuggestionProvider<S> suggestions;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // A second child of the same name replaces the first here; Brigadier merges them, keeping
        // the old node and adding the new one's children.
        children.put(child.name, child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public ToIntFunction<CommandContext<S>> getCommand() {
        return command;
    }

    // The child taking the word; an argument needs a space or nothing after it.
    public ArgumentBuilder<S> parseChild(String word, String after, CommandContext<S> context, String unmatched)
            throws CommandSyntaxException {
        List<CommandSyntaxException> errors = new ArrayList<>();
        // Children are tried in insertion order; Brigadier tries a matching literal first, so only
        // here can an earlier argument take a later literal's word.
        for (ArgumentBuilder<S> child : usableChildren(context)) {
            if (child.type == null) {
                if (child.name.equals(word)) {
                    return child;
                }
                continue;
            }
            try {
                Object value = child.type.parse(word);
                if (!after.isEmpty() && !after.startsWith(" ")) {
                    throw new CommandSyntaxException("Expected whitespace after argument");
                }
                context.arguments().put(child.name, value);
                return child;
            } catch (CommandSyntaxException e) {
                errors.add(e);
            }
        }
        // a parse error counts only if one argument was tried
        throw errors.size() == 1 ? errors.get(0) : new CommandSyntaxException(unmatched);
    }

    public List<String> suggestChildren(CommandContext<S> context, String typed) {
        SuggestionsBuilder builder = new SuggestionsBuilder(typed, new ArrayList<>());
        for (ArgumentBuilder<S> child : usableChildren(context)) {
            if (child.suggestions != null) {
                child.suggestions.getSuggestions(context, builder);
            }
        }
        return builder.result();
    }

    private List<ArgumentBuilder<S>> usableChildren(CommandContext<S> context) {
        return children.values().stream().filter(child -> child.requirement.test(context.getSource())).toList();
    }

    // Adds a node's suggestions to the builder; its result is unused.
    public interface SuggestionProvider<S> {
        Object getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
    }
}
