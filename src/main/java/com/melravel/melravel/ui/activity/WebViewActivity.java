/*
 * Shows the page at the "url" extra with JavaScript on, titled by the "title" extra, inside this
 * screen. A missing title leaves the title bar text as it is, and a missing url loads nothing. The
 * back arrow closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

/**
 * 网页：标题取 "title"，地址取 "url"。
 */
public class WebViewActivity extends BaseActivity {

    private MyTitleBar mytitlebar;
    private WebView webView;
    private String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        webView = (WebView) findViewById(R.id.webView);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (title != null) {
            mytitlebar.getTextMid().setText(title);
        }
        // Runs after url is read, because init loads it.
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A default WebChromeClient is set so browser-UI callbacks from the page have a handler.
        webView.setWebChromeClient(new WebChromeClient());
        // With no url extra the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
