/*
 * Empty final class, used only as BasePlayerController's impression listener type.
 */
package app.media;

public final class ImpressionListeners {
}
