package app.media;

import android.content.Context;

/**
 * Stand-in for the ad service's native ad loader: it keeps the request it is given and loads no ads.
 */
public final class NativeAdLoader implements app.client.AdLoaderHandle {
    public final Context context;
    public final ComponentHost host;
    public final RequestParams params;
    public final NativeListeners listeners;
    public final app.client.AdListenerProxy listener;

    public NativeAdLoader(Context context, ComponentHost host, RequestParams params, NativeListeners listeners, app.client.AdListenerProxy listener) {
        this.context = context;
        this.host = host;
        this.params = params;
        this.listeners = listeners;
        this.listener = listener;
    }
}
