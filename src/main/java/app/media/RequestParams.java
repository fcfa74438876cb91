/*
 * Plain mutable request holder with public fields and no constructor logic, so every reference
 * starts null and manualImpressionsEnabled starts false until a caller sets it.
 */
package app.media;

import java.util.List;

public final class RequestParams {
    public String adUnitId;
    public app.client.CorrelationTracker correlationTracker;
    public InstreamOptions instreamOptions;
    public app.client.VideoSettings videoSettings;
    public NativeAdOptions nativeAdOptions;
    public List<String> adTypes;
    public List<String> templateIds;
    public app.client.AdSizeSpec adSize;
    public app.ads.BannerViewOptions bannerViewOptions;
    public app.ads.ViewOptions viewOptions;
    public boolean manualImpressionsEnabled;
    public Object eventBridge;
}
