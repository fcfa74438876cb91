/*
 * Empty final class, used only as BasePlayerController's failure listener type.
 */
package app.media;

public final class FailureListeners {
}
