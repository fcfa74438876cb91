/*
 * Writes up to two optional JSON objects into an Android Bundle as their string forms, data first
 * and then tokens, skipping whichever is null. writeTo expects a Bundle and throws
 * ClassCastException for anything else.
 */
package app.media;

import android.os.Bundle;

import javax.annotation.Nullable;

import org.json.JSONObject;

public final class JsonBundleWriter implements SignalWriter {
    @Nullable
    public final JSONObject dataJson;
    @Nullable
    public final JSONObject tokensJson;

    public JsonBundleWriter(@Nullable JSONObject dataJson, @Nullable JSONObject tokensJson) {
        this.dataJson = dataJson;
        this.tokensJson = tokensJson;
    }

    @Override
    public final void writeTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        JSONObject data = this.dataJson;
        if (data != null) {
            bundle.putString("", data.toString());
        }
        JSONObject tokens = this.tokensJson;
        if (tokens != null) {
            bundle.putString("", tokens.toString());
        }
    }
}
