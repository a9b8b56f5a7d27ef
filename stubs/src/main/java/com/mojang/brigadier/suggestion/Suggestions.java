// Stand-in for Mojang's Brigadier: a list of suggested completions.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) { this.list = List.copyOf(list); }

    public List<String> getList() { return list; }
}
