// Stand-in for Mojang's Brigadier: collects suggestions matching the typed text.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

    public SuggestionsBuilder suggest(String text) {
        if (text.regionMatches(true, 0, remaining, 0, remaining.length())) {
            result.add(text);
        }
        return this;
    }

    public Suggestions build() { return new Suggestions(result); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
