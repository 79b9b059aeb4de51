// Stand-in for the YouTube Android Player API's player view. Like the real one it needs the YouTube
// app: without it initialization fails with YOUTUBE_APP_MISSING. Its player plays nothing; it shows
// the id of the cued video.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setMinHeight(400);
    }

    /**
     * The developer key is ignored here.
     */
    public void initialize(String developerKey, final OnInitializedListener listener) {
        boolean installed;
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean success = installed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onInitializationSuccess(YouTubePlayerView.this, YouTubePlayerView.this, false);
                } else {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.YOUTUBE_APP_MISSING);
                }
            }
        });
    }

    @Override
    public void cueVideo(String videoId) {
        setText("Cued video: " + videoId);
    }
}
