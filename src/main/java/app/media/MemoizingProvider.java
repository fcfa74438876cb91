/*
 * Lazily caches one value with double-checked locking; only threads that still see UNSET take the
 * lock.
 */
package app.media;

/** Asks its provider once and keeps the value. */
public final class MemoizingProvider implements ValueProvider {
    public static final Object UNSET = new Object();
    private volatile ValueProvider provider;
    private volatile Object value = UNSET;

    public MemoizingProvider(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    // Dropping the provider after the first success frees it; if get throws, value
                    // stays UNSET and the next call tries again.
                    provider = null;
                }
            }
        }
        return result;
    }
}
