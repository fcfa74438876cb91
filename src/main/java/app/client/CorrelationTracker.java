/*
 * Memberless type that AdLoaderBuilderBase.setCorrelationTracker accepts as its tracker argument.
 */
package app.client;

public interface CorrelationTracker {
}
