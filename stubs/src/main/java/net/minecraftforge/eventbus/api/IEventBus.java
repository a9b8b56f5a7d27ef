// Stand-in for Forge's event bus: the mod bus and the Forge bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Calls every listener of the event's type; true when the event ends canceled. */
    boolean post(Event event);
}
