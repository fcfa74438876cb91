/*
 * Immutable holder of three video choices fixed at construction: start muted, custom controls
 * requested and click-to-expand requested. It has no behaviour of its own.
 */
package app.client;

public final class VideoSettings {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoSettings(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
