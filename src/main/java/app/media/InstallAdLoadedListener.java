/*
 * Member-less interface typing NativeListeners' install ad listener.
 */
package app.media;

public interface InstallAdLoadedListener {
}
