/*
 * Memberless type returned by AdLoaderBuilderBase.build() for a configured loader.
 */
package app.client;

public interface AdLoaderHandle {
}
