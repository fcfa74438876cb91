/*
 * Holds one version string, fixed at construction.
 */
package app.media;

public final class SignalOptions {
    public final String version;

    public SignalOptions(String version) {
        this.version = version;
    }
}
