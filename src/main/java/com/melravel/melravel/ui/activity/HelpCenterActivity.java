/*
 * Shows a remote page in a WebView with a loading dialog over it. The "guanyu" extra chooses the
 * about page and its title, otherwise the help page and its title. Caching is turned off so every
 * visit fetches the page again. The dialog opened in initView is dismissed from onPageFinished on
 * the WebView client.
 */
package com.melravel.melravel.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.UIUtils;

public class HelpCenterActivity extends BaseActivity {
    String url;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.webView)
    WebView webView;
    private LoadingUtil loadingUtil;


    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }


    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        String guanyu = getIntent().getStringExtra("guanyu");
        loadingUtil = new LoadingUtil(this);
        loadingUtil.showDialog();
        // Any non-null extra, even an empty string, selects the about page.
        if (guanyu != null) {
            url = "https://api.shop.example/beta//Agreement/about";
            mytitlebar.getTextMid().setText("关于我们");
        } else {
            url = "https://api.shop.example/beta//User/Help";
            mytitlebar.getTextMid().setText("解决问题");
        }

        // This lookup returns the same view that ButterKnife already bound to the field.
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        // Together with disabling the app cache on the next line, this makes each load come from
        // the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        //左上角图标点击时关闭当前页面
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The client is attached after loadUrl has started the request. The dialog closes once
        // this client reports the page finished.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //关闭Dialog
                loadingUtil.dissMiss();
            }
        });
    }

}
