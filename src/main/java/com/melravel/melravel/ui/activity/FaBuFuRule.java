/*
 * Shows a rules page in a WebView under a title bar. onCreate binds views, registers the activity
 * with AppAplication and sets the title text. initView enables JavaScript and zoom, loads the page
 * and makes the left title image close the screen.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

public class FaBuFuRule extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede the mytitlebar calls just below, which would otherwise act on a
        // null field.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("示例平台发布须知");

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Looks the WebView up by id again, overwriting the reference the binder already stored.
        webView = (WebView) findViewById(R.id.webView);
        // 支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links the page follows open inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());

        // 启动支持zoom
        webView.getSettings().setSupportZoom(true);

        webView.loadUrl("http://api.sample-app.example/beta/Agreement/Release");
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    @Override
    public int getLayoutId() {
        // Whatever layout this names must contain views with ids mytitlebar and webView, since the
        // binder requires both.
        return R.layout.activity_member_center;
    }
}
