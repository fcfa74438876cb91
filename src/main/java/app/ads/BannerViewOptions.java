/*
 * Immutable pair of options for AdLoaderBuilderBase.setBannerViewOptions: a manual-impressions
 * flag and an untyped eventBridge object.
 */
package app.ads;

public final class BannerViewOptions {
    public final boolean manualImpressionsEnabled;
    public final Object eventBridge;

    public BannerViewOptions(boolean manualImpressionsEnabled, Object eventBridge) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.eventBridge = eventBridge;
    }
}
