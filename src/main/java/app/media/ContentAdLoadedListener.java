/*
 * Member-less interface typing NativeListeners' content ad listener.
 */
package app.media;

public interface ContentAdLoadedListener {
}
