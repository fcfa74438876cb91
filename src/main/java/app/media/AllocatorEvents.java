/*
 * Fans one PlayerCallbacks value out to every consumer in the given set, in the set's iteration
 * order; the set is held, not copied.
 */
package app.media;

import java.util.Set;
import java.util.function.Consumer;

/** Hands each player event to every listener. */
public class AllocatorEvents {
    private final Set<Consumer<PlayerCallbacks>> listeners;

    public AllocatorEvents(Set<Consumer<PlayerCallbacks>> listeners) {
        this.listeners = listeners;
    }

    public void dispatchEvent(PlayerCallbacks event) {
        for (Consumer<PlayerCallbacks> listener : listeners) {
            listener.accept(event);
        }
    }
}
