/*
 * Empty final class, used only as BasePlayerController's load listener type.
 */
package app.media;

public final class LoadListeners {
}
