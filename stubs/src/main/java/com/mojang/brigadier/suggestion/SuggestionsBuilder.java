// Stand-in for Mojang's Brigadier: collects matching suggestions.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public record SuggestionsBuilder(String typed, List<String> result) {
    public SuggestionsBuilder suggest(String text) {
        // Brigadier also drops text exactly equal to typed.
        if (text.regionMatches(true, 0, typed, 0, typed.length())) {
            result.add(text);
        }
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() {
        return CompletableFuture.completedFuture(result);
    }
}
