// Stand-in for EB Wizardry: its own event bus for spell events.
package com.binaris.wizardry.core.event;

import com.binaris.wizardry.api.content.event.SpellCastEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class WizardryEventBus {
    private record Listener(Class<?> type, Consumer<SpellCastEvent> call) {
    }

    private static final WizardryEventBus INSTANCE = new WizardryEventBus();
    private final List<Listener> listeners = new ArrayList<>();

    public static WizardryEventBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <E extends SpellCastEvent> void register(Class<E> type, Consumer<E> listener) {
        listeners.add(new Listener(type, event -> listener.accept((E) event)));
    }

    /** Calls the listeners of the event's type; true when the event ends canceled. */
    public boolean post(SpellCastEvent event) {
        listeners.stream().filter(l -> l.type().isInstance(event)).forEach(l -> l.call().accept(event));
        return event.isCanceled();
    }
}
