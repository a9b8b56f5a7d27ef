// Stand-in for Mojang's Brigadier: a command tree node (literal or argument).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    private final SuggestionProvider<S> suggestions;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> suggestions,
            Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.suggestions = suggestions;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() { return name; }
    public boolean isLiteral() { return type == null; }
    public ArgumentType<?> getType() { return type; }
    public SuggestionProvider<S> getSuggestions() { return suggestions; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public void addChild(CommandNode<S> child) { children.put(child.getName(), child); }
}
