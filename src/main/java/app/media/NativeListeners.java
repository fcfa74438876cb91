/*
 * Immutable snapshot of a NativeListenersBuilder: the five single listeners are read once in the
 * constructor, and each template map is rebuilt as a new IndexedMap.
 */
package app.media;

import app.collection.IndexedMap;

/** The listeners of a builder as they were when the request was built. */
public final class NativeListeners {
    public final ContentAdLoadedListener contentAdListener;
    public final InstallAdLoadedListener installAdListener;
    public final UnifiedAdLoadedListener unifiedAdListener;
    public final InstreamAdLoadedListener instreamAdListener;
    public final BannerAdLoadedListener bannerAdListener;
    public final IndexedMap<String, CustomTemplateLoadedListener> customTemplateListeners;
    public final IndexedMap<String, CustomClickListener> customClickListeners;

    public NativeListeners(NativeListenersBuilder builder) {
        // Values are read once here, so later assignments to the builder's fields leave this
        // snapshot unchanged.
        contentAdListener = builder.contentAdListener;
        installAdListener = builder.installAdListener;
        unifiedAdListener = builder.unifiedAdListener;
        instreamAdListener = builder.instreamAdListener;
        bannerAdListener = builder.bannerAdListener;
        // These fields hold new IndexedMap objects built from the builder's maps, not the
        // builder's map objects themselves.
        customTemplateListeners = new IndexedMap<>(builder.customTemplateListeners);
        customClickListeners = new IndexedMap<>(builder.customClickListeners);
    }
}
