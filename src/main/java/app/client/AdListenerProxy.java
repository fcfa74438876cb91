/*
 * Memberless type that AdLoaderBuilderBase.setAdListener takes as its ad listener.
 */
package app.client;

public interface AdListenerProxy {
}
