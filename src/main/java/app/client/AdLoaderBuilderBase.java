/*
 * Abstract contract for configuring an ad loader: callers pass listeners for each ad format,
 * option objects and a correlation tracker through the setters, then call build() for an
 * AdLoaderHandle. Every method is abstract, so what each setter keeps, and whether repeated calls
 * replace or add, is left to subclasses.
 */
package app.client;

import app.media.BannerAdLoadedListener;
import app.media.ContentAdLoadedListener;
import app.media.CustomClickListener;
import app.media.CustomTemplateLoadedListener;
import app.media.InstallAdLoadedListener;
import app.media.InstreamAdLoadedListener;
import app.media.InstreamOptions;
import app.media.NativeAdOptions;
import app.media.UnifiedAdLoadedListener;

public abstract class AdLoaderBuilderBase {
    public abstract void setCorrelationTracker(CorrelationTracker tracker);

    public abstract void setContentAdListener(ContentAdLoadedListener contentAdListener);

    public abstract void setAdListener(AdListenerProxy adListener);

    public abstract void setInstreamOptions(InstreamOptions options);

    public abstract void setInstallAdListener(InstallAdLoadedListener installAdListener);

    public abstract void setUnifiedAdListener(UnifiedAdLoadedListener unifiedAdListener);

    public abstract void setNativeAdOptions(NativeAdOptions options);

    public abstract AdLoaderHandle build();

    public abstract void setInstreamAdListener(InstreamAdLoadedListener instreamAdListener);

    /**
     * Takes both a loaded listener and a click listener for one template, keyed by templateId.
     */
    public abstract void addCustomTemplateListener(String templateId, CustomTemplateLoadedListener templateListener, CustomClickListener clickListener);

    public abstract void setBannerViewOptions(app.ads.BannerViewOptions options);

    public abstract void setViewOptions(app.ads.ViewOptions options);

    /**
     * AdSizeSpec.createDefault() supplies the default size argument.
     */
    public abstract void setBannerAdListener(BannerAdLoadedListener bannerAdListener, AdSizeSpec adSize);
}
