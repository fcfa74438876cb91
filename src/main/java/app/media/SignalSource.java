/*
 * Signal holder whose collect builds a new HashMap from the stored map on each call, so callers
 * may change the result without touching this source's map.
 */
package app.media;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Holds the signals gathered for a request; collect() hands out a copy of them. */
public class SignalSource {
    public final Context context;
    public final SignalOptions options;
    private final Map<String, Object> values;

    public SignalSource(Context context, SignalOptions options, Map<String, Object> values) {
        this.context = context;
        this.options = options;
        this.values = values;
    }

    public Map<String, Object> collect() {
        return new HashMap<>(values);
    }
}
