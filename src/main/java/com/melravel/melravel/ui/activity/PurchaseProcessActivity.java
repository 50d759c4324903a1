/*
 * Shows a web page whose address comes from the "h5" intent extra, inside a WebView with
 * JavaScript and zoom enabled. initView reads the extras first: it shows an empty-state image when
 * the address is null or a single space, and titles the bar from the "title" extra or else hides
 * the default title. Only then does init load the page, since it reads h5. The left image in the
 * title bar closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

public class PurchaseProcessActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.zanwuxiaoxi)
    ImageView zanwuxiaoxi;
    private String h5 ="";

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        h5 = getIntent().getStringExtra("h5");
        Log.i("123", String.valueOf(h5));
        if(h5 == null || h5.equals(" ")){
            zanwuxiaoxi.setVisibility(View.VISIBLE);
        }
        /**
         * 获取标题
         */
        String titile = getIntent().getStringExtra("title");

        if (titile != null) {
            mytitlebar.getTextMid().setText(titile);
        }else {
            mytitlebar.getTextMid().setText("交易流程");
            mytitlebar.getTextMid().setVisibility(View.GONE);
        }
        init();

    }

    private void init() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(h5);
    }
    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_webview;
    }


}
