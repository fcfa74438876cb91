/*
 * Immutable single-flag options for AdLoaderBuilderBase.setViewOptions: manual impressions on or
 * off.
 */
package app.ads;

public final class ViewOptions {
    public final boolean manualImpressionsEnabled;

    public ViewOptions(boolean manualImpressionsEnabled) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
    }
}
