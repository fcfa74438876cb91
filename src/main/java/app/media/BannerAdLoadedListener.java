/*
 * Member-less interface typing NativeListeners' banner ad listener.
 */
package app.media;

public interface BannerAdLoadedListener {
}
