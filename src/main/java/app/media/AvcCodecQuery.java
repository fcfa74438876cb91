/*
 * Exposes the platform MediaCodecList through CodecListCompat, reporting secure playback as
 * supported for the "video/avc" MIME type alone, whatever capabilities are passed, and reporting
 * secureDecodersExplicit as false.
 */
package app.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class AvcCodecQuery implements CodecListCompat {
    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean isSecurePlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "video/avc".equals(mimeType);
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }
}
