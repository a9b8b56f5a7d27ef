// Stand-in for Mojang's Brigadier: a fixed-word node.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    private LiteralArgumentBuilder(String name) {
        super(name, null);
        suggestions = (context, builder) -> builder.suggest(name);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
