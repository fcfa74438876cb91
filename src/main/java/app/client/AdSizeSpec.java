/*
 * Holds no fields; only createDefault() creates one, a fresh instance per call.
 */
package app.client;

/** The size a request asks for; the default lets the ad service choose. */
public final class AdSizeSpec {
    private AdSizeSpec() {
    }

    public static AdSizeSpec createDefault() {
        return new AdSizeSpec();
    }
}
