/*
 * Empty final class, used only as BasePlayerController's video listener type.
 */
package app.media;

public final class VideoListeners {
}
