/*
 * Member-less interface typing NativeListeners' instream ad listener.
 */
package app.media;

public interface InstreamAdLoadedListener {
}
