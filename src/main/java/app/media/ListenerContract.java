/*
 * Combines the click-handler and ad-event-handler contracts into one type and adds nothing of its
 * own.
 */
package app.media;

public interface ListenerContract extends app.client.ClickHandler, AdEventHandler {
}
