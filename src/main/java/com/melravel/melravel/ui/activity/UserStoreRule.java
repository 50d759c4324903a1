/*
 * Shows the merchant joining agreement in a WebView. onCreate binds the views, registers the
 * activity with the application, applies the immersive layout to the title bar and sets its title.
 * initView enables JavaScript and zoom, keeps link navigation inside the WebView through a plain
 * WebViewClient, loads the agreement page and makes the title bar's left image close the screen.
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

/**
 * 商户入驻协议界面
 */

public class UserStoreRule extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true);
        mytitlebar.getTextMid().setText("示例网商户入驻协议");

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Fetches the WebView by id again, replacing the bound reference with the view of the same
        // id.
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl("http://api.shop.example/beta/Agreement/Shop");
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Shares the member center layout, which must contain the mytitlebar and webView ids that
        // binding requires.
        return R.layout.activity_member_center;
    }
}
