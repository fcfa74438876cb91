/*
 * Plays a video URL, taken from the first received parameter, in an embedded player. The layout
 * depends on purchase state: without a purchase, an ad layout is used and ads are initialised;
 * with one, the ad-free layout is used and its ad view is hidden. An empty URL closes the screen
 * at once. Either layout throws NullPointerException naming the first required view it lacks.
 * Going back restores the screen orientation saved in AppState, if one was saved.
 */
package info.belnolor.androidlibraries.view.activities;

import ads.AdListenerAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.potyvideo.library.AndExoPlayerView;

import handlers.AdConfig;

import info.belnolor.androidlibraries.R;

import app.typetoken.AppState;
import app.typetoken.MainMenuFactory;

public final class OnlinePlayerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);

        String videoUrl = getReceivedParams(getIntent()).get(0);

        // DEFAULT_VALUE is 0, so this finishes only for an empty string.
        if (videoUrl.length() == DEFAULT_VALUE) { finish(); return; }

        // id of the view reported when it is missing from the layout
        int missingId = R.id.andExoPlayerView;
        if (!AppState.isPurchased) { // inflate layout with Ads
            MainMenuFactory menuFactory = MainMenuFactory.instance;
            // Mobile ads are initialised before the ad view is inflated and gets its listener.
            MobileAds.initialize(this, AdConfig.DEFAULT);
            View view = this
                    .getLayoutInflater().inflate(R.layout.activity_onlineplayer, null, false);

            AdView adView = ViewBindings.findChildViewById(view, R.id.adView);
            if (adView != null) {
                // If the ad view exists but the player does not, missingId keeps the player's id
                // for the exception below.
                AndExoPlayerView player = ViewBindings.findChildViewById(view, R.id.andExoPlayerView);
                if (player != null) {
                    setContentView((RelativeLayout) view);
                    player.setSource(videoUrl);
                    // The listener comes from a builder left at its defaults.
                    AdListenerAdapter.Builder builder = new AdListenerAdapter.Builder();
                    adView.setAdListener(new AdListenerAdapter(builder));
                    adView.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                missingId = R.id.adView;
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else { // PRO: inflate layout without Ads
            View view = this
                    .getLayoutInflater().inflate(R.layout.activity_onlineplayer_pro, null, false);

            AdView adView = ViewBindings.findChildViewById(view, R.id.adView);
            if (adView != null) {
                AndExoPlayerView player = ViewBindings.findChildViewById(view, R.id.andExoPlayerView);
                if (player != null) {
                    setContentView((RelativeLayout) view);
                    // The pro layout also has to contain an ad view, and here it is only hidden.
                    adView.setVisibility(View.GONE);
                    player.setSource(videoUrl);
                    return;
                }
            } else {
                missingId = R.id.adView;
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @SuppressLint(("WrongConstant"))
    @Override
    public void onBackPressed() {
        // -1 means no orientation was saved. The lint suppression is there because the stored int
        // is not a recognised orientation constant.
        if (AppState.savedOrientation != -1)
            setRequestedOrientation(AppState.savedOrientation);
        super.onBackPressed();
    }
}
