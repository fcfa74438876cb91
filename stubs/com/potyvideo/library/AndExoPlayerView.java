// Stand-in for AndExoPlayerView (com.potyvideo, not served): a player view that plays a URL
// through android.widget.VideoView, with the platform's media controls.
package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.Map;

public class AndExoPlayerView extends FrameLayout {
    private final VideoView videoView;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Plays {@code url} in {@code player}, sending {@code headers} with the request. Bit 2 of
     * {@code defaults} leaves the headers at their default (none).
     */
    public static void f(AndExoPlayerView player, String url, Map<String, String> headers, int defaults) {
        if ((defaults & 2) != 0) headers = null;
        player.videoView.setVideoURI(Uri.parse(url), headers);
        player.videoView.start();
    }
}
