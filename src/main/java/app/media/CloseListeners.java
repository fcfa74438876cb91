/*
 * Empty final class, used only as BasePlayerController's close listener type.
 */
package app.media;

public final class CloseListeners {
}
