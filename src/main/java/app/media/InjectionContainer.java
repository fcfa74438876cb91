/*
 * Dependency container that wires its providers during construction. The module is wrapped in a
 * constant provider and then a scoped factory, combined with a provider of this container into a
 * composite factory, and the result is memoized. createRequestComponent builds child components
 * from the app graph and this container. A null module fails construction with a
 * NullPointerException carrying "instance cannot be null".
 */
package app.media;

import android.content.Context;

import java.util.Objects;

public final class InjectionContainer implements ComponentGraph {
    public final AppGraph config;
    /**
     * A second reference to this container, passed to every request component created.
     */
    public final InjectionContainer selfRef = this;
    public final Context context;
    public final ComponentModule instance;
    /**
     * As a field initialiser, it runs before the constructor body, so the composite factory built
     * there can already use it.
     */
    public final ValueProvider selfProvider = new ConstantProvider(this);
    public final ValueProvider instanceProvider;
    public final ValueProvider scopedProvider;
    public final ValueProvider factory;

    public InjectionContainer(AppGraph graph, Context context, ComponentModule module) {
        this.config = graph;
        this.context = context;
        this.instance = module;
        Objects.requireNonNull(module, "instance cannot be null");
        ConstantProvider moduleProvider = new ConstantProvider(module);
        this.instanceProvider = moduleProvider;
        this.scopedProvider = new ScopedFactory(moduleProvider);
        ValueProvider provider = new CompositeFactory(this.selfProvider, this.scopedProvider, 0);
        // Reads the unset sentinel before wrapping the provider once.
        Object unset = MemoizingProvider.UNSET;
        // Wraps only when provider is not already a MemoizingProvider, so it is never wrapped
        // twice.
        this.factory = provider instanceof MemoizingProvider ? provider : new MemoizingProvider(provider);
    }

    @Override
    public final RequestComponent createRequestComponent() {
        InjectionContainer injectionContainer = this;
        return new RequestComponent(injectionContainer.config, injectionContainer.selfRef);
    }
}
