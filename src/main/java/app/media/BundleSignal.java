/*
 * Final holder of a single Bundle reference set at construction.
 */
package app.media;

import android.os.Bundle;

public final class BundleSignal {
    public final Bundle bundle;

    public BundleSignal(Bundle bundle) {
        this.bundle = bundle;
    }
}
