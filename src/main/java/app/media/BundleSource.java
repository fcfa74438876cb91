/*
 * Open holder of one Bundle reference, which subclasses may extend.
 */
package app.media;

import android.os.Bundle;

public class BundleSource {
    public final Bundle bundle;

    public BundleSource(Bundle bundle) {
        this.bundle = bundle;
    }
}
