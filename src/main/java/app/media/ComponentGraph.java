/*
 * One factory method yielding a RequestComponent, which pairs an AppGraph with an
 * InjectionContainer.
 */
package app.media;

public interface ComponentGraph {
    RequestComponent createRequestComponent();
}
