// Stand-in for Mojang's Brigadier: a command's source and arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> type) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("No such argument: " + name);
        }
        // Wrong type: ClassCastException here, IllegalArgumentException in Brigadier.
        return type.cast(arguments.get(name));
    }
}
