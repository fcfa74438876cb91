/*
 * Delegates every get straight to the wrapped provider, adding no caching, unlike
 * MemoizingProvider.
 */
package app.media;

/** Provides what its module provides. */
public final class ScopedFactory implements ValueProvider {
    private final ValueProvider module;

    public ScopedFactory(ValueProvider module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.get();
    }
}
