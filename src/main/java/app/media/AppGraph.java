/*
 * Member-less interface, the graph type a RequestComponent holds.
 */
package app.media;

public interface AppGraph {
}
