/*
 * A help page screen: a WebView with JavaScript and zoom on loads a fixed help page under a custom
 * title bar. onCreate binds the views, adds the activity to the application's activity collection,
 * lays the status bar over the title bar background and sets the title text. initView sets up and
 * loads the WebView, and the title bar's left image finishes the activity.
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

public class LmHelpCenterActivity extends BaseActivity {

    //webView加载页面
    @Bind(R.id.webView)
    WebView webView;
    //自定义的标题栏
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound here so mytitlebar is assigned before the status bar setup and the title read it.
        ButterKnife.bind(this);
        // Add Activity to Collection 添加activity到栈
        AppAplication.getInstance().addActivity(this);
        //设置透明状态栏
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("帮助中心");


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
        // Any WebViewClient makes the WebView handle link clicks itself instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 获取网页
        webView.loadUrl("https://api.app.example/beta/Agreement/help");
        // The back image closes only this screen.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LmHelpCenterActivity.this.finish();
            }
        });

    }


    @Override
    public int getLayoutId() {
        // Shared with the other web page screens, which is why the title is set in onCreate.
        return R.layout.activity_member_center;
    }
}
