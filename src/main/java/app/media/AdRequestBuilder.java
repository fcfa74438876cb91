/*
 * Collects native ad request settings and listener callbacks, then turns them into a loader. Each
 * setter writes either into the RequestParams object held in builder or into the
 * NativeListenersBuilder held in callbacks. build() turns the callbacks into a NativeListeners
 * object and derives the requested format codes and template ids from which listeners are present.
 * It then fills in a default ad size when none was given and hands everything to a new
 * NativeAdLoader. Setters therefore have to be called before build() for their values to count.
 */
package app.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

public final class AdRequestBuilder extends app.client.AdLoaderBuilderBase {
    /**
     * Listeners gathered here only take effect when build() turns them into a NativeListeners
     * object.
     */
    public final NativeListenersBuilder callbacks;
    public final RequestParams builder;
    public final Context context;
    public final ComponentHost host;
    /**
     * Kept on this object rather than in the params and passed straight to the loader, so it may
     * still be null at build time.
     */
    public app.client.AdListenerProxy listener;

    public AdRequestBuilder(ComponentHost host, Context context, String adUnitId) {
        RequestParams params = new RequestParams();
        this.builder = params;
        this.callbacks = new NativeListenersBuilder();
        this.host = host;
        params.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final void setCorrelationTracker(app.client.CorrelationTracker tracker) {
        this.builder.correlationTracker = tracker;
    }

    @Override
    public final void setContentAdListener(ContentAdLoadedListener contentAdListener) {
        this.callbacks.contentAdListener = contentAdListener;
    }

    @Override
    public final void setAdListener(app.client.AdListenerProxy adListener) {
        this.listener = adListener;
    }

    @Override
    public final void setInstreamOptions(InstreamOptions options) {
        RequestParams params = this.builder;
        params.instreamOptions = options;
        // Setting instream options also replaces any earlier video settings with the fixed flags
        // false, true, false.
        params.videoSettings = new app.client.VideoSettings(false, true, false);
    }

    @Override
    public final void setInstallAdListener(InstallAdLoadedListener installAdListener) {
        this.callbacks.installAdListener = installAdListener;
    }

    @Override
    public final void setUnifiedAdListener(UnifiedAdLoadedListener unifiedAdListener) {
        this.callbacks.unifiedAdListener = unifiedAdListener;
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptions options) {
        this.builder.nativeAdOptions = options;
    }

    @Override
    public final app.client.AdLoaderHandle build() {
        NativeListenersBuilder listenersBuilder = this.callbacks;
        Objects.requireNonNull(listenersBuilder);
        NativeListeners listeners = new NativeListeners(listenersBuilder);
        RequestParams params = this.builder;
        // Format codes of every listener that was set.
        ArrayList adTypes = new ArrayList();
        // Codes are added in check order: unified, install, content, custom template, instream.
        // For example, with only install and content listeners set, the list is ["1", "2"]. A
        // banner listener adds no code.
        if (listeners.unifiedAdListener != null) {
            adTypes.add(Integer.toString(6));
        }
        if (listeners.installAdListener != null) {
            adTypes.add(Integer.toString(1));
        }
        if (listeners.contentAdListener != null) {
            adTypes.add(Integer.toString(2));
        }
        // Any number of custom template listeners adds the single code "3" once.
        if (!listeners.customTemplateListeners.isEmpty()) {
            adTypes.add(Integer.toString(3));
        }
        if (listeners.instreamAdListener != null) {
            adTypes.add(Integer.toString(7));
        }
        params.adTypes = adTypes;
        RequestParams params2 = this.builder;
        // Template ids are copied in the map's index order, and the list is sized up front to the
        // map's size.
        ArrayList templateIds = new ArrayList(listeners.customTemplateListeners.size);
        int i = 0;
        while (true) {
            app.collection.IndexedMap templates = listeners.customTemplateListeners;
            if (i >= templates.size) {
                break;
            }
            templateIds.add((String) templates.keyAt(i));
            i++;
        }
        params2.templateIds = templateIds;
        RequestParams params3 = this.builder;
        // The default applies when setBannerAdListener was never called or was called with a null
        // size.
        if (params3.adSize == null) {
            params3.adSize = app.client.AdSizeSpec.createDefault();
        }
        return new NativeAdLoader(this.context, this.host, this.builder, listeners, this.listener);
    }

    @Override
    public final void setInstreamAdListener(InstreamAdLoadedListener instreamAdListener) {
        this.callbacks.instreamAdListener = instreamAdListener;
    }

    @Override
    public final void addCustomTemplateListener(String templateId, CustomTemplateLoadedListener templateListener, CustomClickListener clickListener) {
        NativeListenersBuilder listenersBuilder = this.callbacks;
        listenersBuilder.customTemplateListeners.put(templateId, templateListener);
        // A null clickListener skips the put, so a click listener registered earlier for the same
        // template id stays in place.
        if (clickListener != null) {
            listenersBuilder.customClickListeners.put(templateId, clickListener);
        }
    }

    @Override
    public final void setBannerViewOptions(app.ads.BannerViewOptions options) {
        RequestParams params = this.builder;
        params.bannerViewOptions = options;
        // Null options clear only the stored options object; manualImpressionsEnabled and
        // eventBridge keep their earlier values. setViewOptions also writes
        // manualImpressionsEnabled, so whichever setter last received non-null options decides it.
        if (options != null) {
            params.manualImpressionsEnabled = options.manualImpressionsEnabled;
            params.eventBridge = options.eventBridge;
        }
    }

    @Override
    public final void setViewOptions(app.ads.ViewOptions options) {
        RequestParams params = this.builder;
        params.viewOptions = options;
        if (options != null) {
            params.manualImpressionsEnabled = options.manualImpressionsEnabled;
        }
    }

    @Override
    public final void setBannerAdListener(BannerAdLoadedListener bannerAdListener, app.client.AdSizeSpec adSize) {
        NativeListenersBuilder listenersBuilder = this.callbacks;
        listenersBuilder.bannerAdListener = bannerAdListener;
        // The size given here is kept by build() instead of the default.
        this.builder.adSize = adSize;
    }
}
