/*
 * Immutable pair of an AppGraph and an InjectionContainer, both set at construction.
 */
package app.media;

public final class RequestComponent {
    public final AppGraph graph;
    public final InjectionContainer container;

    public RequestComponent(AppGraph graph, InjectionContainer container) {
        this.graph = graph;
        this.container = container;
    }
}
