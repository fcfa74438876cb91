/*
 * Empty final class, used only as BasePlayerController's open listener type.
 */
package app.media;

public final class OpenListeners {
}
