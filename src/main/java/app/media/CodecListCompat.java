/*
 * Lists MediaCodecInfo entries by index and reports secure-playback support per MIME type.
 */
package app.media;

import android.media.MediaCodecInfo;

public interface CodecListCompat {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isSecurePlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
