/*
 * A screen that shows one fixed web page in a WebView below a custom title bar, whose left image
 * closes the screen. onCreate binds the views, adds the activity to the application's activity
 * collection, lays the status bar over the title bar background and sets the title text. initView
 * turns on JavaScript and zoom, installs default Chrome and view clients, and loads the page. The
 * layout comes from getLayoutId.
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

public class HuoFaRule extends BaseActivity {


    //webView加载页面
    @Bind(R.id.webView)
    WebView webView;
    //自定义的标题栏
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here means mytitlebar is assigned before it is read for the status bar and the
        // title a few lines below.
        ButterKnife.bind(this);
        // Add Activity to Collection 添加activity到栈
        AppAplication.getInstance().addActivity(this);
        //设置透明状态栏
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("宠物发布须知");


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
        // Setting a WebViewClient makes the WebView open links itself instead of passing them to
        // an outside browser app.
        webView.setWebViewClient(new WebViewClient());
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 获取网页
        webView.loadUrl("https://api.app.example/beta/Agreement/Release");

        // The back image only finishes this activity; nothing is returned to the caller.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HuoFaRule.this.finish();
            }
        });

    }


    @Override
    public int getLayoutId() {
        // This layout is shared with the help, grade rule and identify rule screens, so the title
        // text is set in code rather than in the layout.
        return R.layout.activity_member_center;
    }
}
