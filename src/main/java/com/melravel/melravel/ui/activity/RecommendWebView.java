/*
 * Shows the page whose address arrives in the "h5" intent extra in a WebView under a fixed title
 * bar, and closes when the back icon is tapped. initView binds the views, reads the extras and
 * calls init. init enables JavaScript, installs an "app" bridge and loads the page. The bridge's
 * openApp parses a JSON string into JsRecommendBean and opens ProductDetailActivity for its pid,
 * with a TAG extra chosen from its appUrl.
 */
package com.melravel.melravel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.JsRecommendBean;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

public class RecommendWebView extends BaseActivity {

    private String h5="";
    private String title;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.zanwuxiaoxi)
    ImageView zanwuxiaoxi;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        AppAplication.getInstance().addActivity(this);

        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        title=getIntent().getStringExtra("title");
        h5=getIntent().getStringExtra("h5");
        Log.i("123",String.valueOf(h5));
        // Only null or a single space shows the empty-state image; the page load in init runs
        // regardless.
        if (h5==null||h5.equals(" ")){
            zanwuxiaoxi.setVisibility(View.VISIBLE);
        }
        mytitlebar.getTextMid().setText("淘宠");

        init();
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void init() {

        WebSettings mWebSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());

        mWebSettings.setJavaScriptEnabled(true);
        // Page script reaches this object as the global app and calls app.openApp(json). The JSON
        // is read with Gson, so its field names must match JsRecommendBean.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void openApp(String str) {
                Gson gson = new Gson();
                JsRecommendBean bean = gson.fromJson(str, JsRecommendBean.class);
                Intent intent = new Intent(RecommendWebView.this, ProductDetailActivity.class);
                intent.putExtra("pid", bean.getPid());
                // appUrl "goods" sends an empty TAG. Any other value, including a null or missing
                // appUrl, sends "Service".
                if ("goods".equals(bean.getAppUrl())){
                    intent.putExtra("TAG", "");
                }else{
                    intent.putExtra("TAG", "Service");
                }
                startActivity(intent);
            }
        }, "app");
        webView.loadUrl(h5);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_webview;
    }

}
