/*
 * Member-less interface typing NativeListeners' unified ad listener.
 */
package app.media;

public interface UnifiedAdLoadedListener {
}
