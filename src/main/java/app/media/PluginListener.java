/*
 * Holds one integer kind, fixed when the listener is constructed.
 */
package app.media;

public final class PluginListener {
    public final int kind;

    public PluginListener(int kind) {
        this.kind = kind;
    }
}
