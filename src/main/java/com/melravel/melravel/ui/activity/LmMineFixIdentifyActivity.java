/*
 * An identify rules screen: a WebView with JavaScript and zoom on loads a fixed rules page under a
 * custom title bar. onCreate binds the views, adds the activity to the application's activity
 * collection, lays the status bar over the title bar background and sets the title text. initView
 * sets up the WebView, loads the page and makes the title bar's left image finish the activity.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

public class LmMineFixIdentifyActivity extends BaseActivity {

    //webView加载页面
    @Bind(R.id.webView)
    WebView webView;
    //自定义的标题栏
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound here so mytitlebar holds its view before the status bar setup and the title read
        // it.
        ButterKnife.bind(this);
        // Add Activity to Collection 添加activity到栈
        AppAplication.getInstance().addActivity(this);
        //设置透明状态栏
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("认证规则");

    }

    @Override
    protected void initView() {
        super.initView();

        //View注解框架
        ButterKnife.bind(this);
        //获取webView
        webView = (WebView) findViewById(R.id.webView);
        // webSettings获取webView设置
        WebSettings webSettings = webView.getSettings();
        // 设置支持JavaScript脚本语言
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A WebViewClient keeps navigation from the rules page inside this WebView instead of
        // handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 获取网页
        webView.loadUrl("http://api.app.example/beta/Agreement/rules_auth");
        // Tapping the title bar's left image closes only this screen.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LmMineFixIdentifyActivity.this.finish();
            }
        });

    }


    @Override
    public int getLayoutId() {
        // This layout is shared with the other web page screens, so this screen sets its own title
        // and page in code.
        return R.layout.activity_member_center;
    }
}
