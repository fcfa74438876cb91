/*
 * Provider that returns a new DefaultClock on every get call and never caches one.
 */
package app.media;

public final class ProviderFactory implements InstanceProvider {
    public ProviderFactory() {
    }

    @Override
    public final Object get() {
        return new app.common.DefaultClock();
    }
}
