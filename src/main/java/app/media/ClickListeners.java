/*
 * Empty final class, used only as BasePlayerController's click listener type.
 */
package app.media;

public final class ClickListeners {
}
