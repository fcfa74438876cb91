/*
 * Memberless interface; it declares nothing an implementer must provide.
 */
package app.events;

public interface EventSink {
}
