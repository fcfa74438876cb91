/*
 * Mutable staging area for NativeListeners: the single listeners start null and are assigned
 * directly, while the two maps are created empty and never replaced.
 */
package app.media;

import app.collection.IndexedMap;

public final class NativeListenersBuilder {
    public ContentAdLoadedListener contentAdListener;
    public InstallAdLoadedListener installAdListener;
    public UnifiedAdLoadedListener unifiedAdListener;
    public InstreamAdLoadedListener instreamAdListener;
    public BannerAdLoadedListener bannerAdListener;
    public final IndexedMap<String, CustomTemplateLoadedListener> customTemplateListeners = new IndexedMap<>();
    public final IndexedMap<String, CustomClickListener> customClickListeners = new IndexedMap<>();
}
