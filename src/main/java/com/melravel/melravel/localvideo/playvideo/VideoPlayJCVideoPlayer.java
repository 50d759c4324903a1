package com.melravel.melravel.localvideo.playvideo;

import android.content.Context;
import android.content.Intent;

import com.melravel.melravel.ui.activity.VideoPlayActivity;

/**
 * Plays a video full screen, in the app's video screen.
 */
public class VideoPlayJCVideoPlayer {

    /** The thumbnail and title are not shown by the video screen. */
    public static void toFullscreenActivity(Context context, String url, String thumb, String title) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video", url);
        context.startActivity(intent);
    }
}
