/*
 * Immutable trio of Context, version string and value map; the map reference is stored as passed.
 */
package app.media;

import android.content.Context;

import java.util.Map;

public final class Signals {
    public final Context context;
    public final String version;
    public final Map<String, Object> values;

    public Signals(Context context, String version, Map<String, Object> values) {
        this.context = context;
        this.version = version;
        this.values = values;
    }
}
