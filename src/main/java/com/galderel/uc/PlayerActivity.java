/*
 * Plays the video whose id arrives in the VIDEO_ID intent extra, with an ad banner below it.
 * onCreate adds a BannerView to the adView frame and requests an ad, then initializes the
 * YouTubePlayerView with this activity as listener. The player library then calls
 * onInitializationSuccess or onInitializationFailure. On success the video is cued rather than
 * started, so the user starts playback.
 */
package com.galderel.uc;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        FrameLayout frameLayout=(FrameLayout)findViewById(R.id.adView);
        com.ucweb.union.ads.BannerView adView=new com.ucweb.union.ads.BannerView(this);
        adView.setAdListener(new PlayerAdListener(this));
        // The layout params give the banner full width and pin it to the bottom of the frame.
        frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        com.ucweb.union.ads.AdRequest adRequest = com.ucweb.union.ads.AdRequest.builder().placementId("YOUR_AD_SLOT_ID").build();
        adView.loadAd(adRequest);

        playerView = (YouTubePlayerView)findViewById(R.id.player_view);
        playerView.initialize("YOUR_API_KEY", this);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Shows a long toast with the failed string; nothing else reacts to the failure.
        Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its earlier video and position, so cueing again would
        // reset playback.
        if(!wasRestored){
            player.cueVideo(getIntent().getStringExtra("VIDEO_ID"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
