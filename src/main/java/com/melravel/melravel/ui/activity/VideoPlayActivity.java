/*
 * Plays a video by loading the address passed in the Intent extra "video" into a WebView. initView
 * reads the extra, binds the view, loads the address, enables JavaScript and file access, and
 * installs a client that opens each followed link in the same view.
 */
package com.melravel.melravel.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;

/**
 * 视频播放界面
 */
public class VideoPlayActivity extends BaseActivity {


    @Bind(R.id.wv_video)
    WebView wvVideo;
    private String videoUri;


    @Override
    protected void initView() {
        AppAplication.getInstance().addActivity(this);
        // The launching Intent must carry extras; getExtras() returns null otherwise and this call
        // throws.
        videoUri = getIntent().getExtras().getString("video");
        super.initView();
        ButterKnife.bind(this);

        wvVideo.loadUrl(videoUri);
        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.getSettings().setAllowFileAccess(true);
        wvVideo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
