/*
 * Provider returning the one object given at construction on every get call.
 */
package app.media;

public final class ConstantProvider implements ValueProvider {
    private final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
