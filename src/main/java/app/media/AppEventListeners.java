/*
 * Empty final class, used only as BasePlayerController's app event listener type.
 */
package app.media;

public final class AppEventListeners {
}
