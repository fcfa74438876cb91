/*
 * Calls first, then second, and returns both results as an immutable two-element List; List.of
 * throws NullPointerException if either provider returns null.
 */
package app.media;

import java.util.List;

/** Provides the values of its two providers together. */
public final class CompositeFactory implements ValueProvider {
    private final ValueProvider first;
    private final ValueProvider second;
    public final int kind;

    public CompositeFactory(ValueProvider first, ValueProvider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return List.of(first.get(), second.get());
    }
}
