/*
 * Opens one of two server pages for the stored user in a WebView under a title bar. initView reads
 * the user from preferences and picks the coupon list when the "youhuiquan" extra is non-empty,
 * otherwise the member page. It appends the user id as uid and loads the page. A loading dialog is
 * shown before the load and closed by the WebViewClient once the page finishes.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

public class MemberCenterActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.webView)
    WebView webView;
    private String url;
    private String uid;
    private LoadingUtil loadingUtil;
    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //activity管理器
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        Intent intent = getIntent();
        String youhuiquan = intent.getStringExtra("youhuiquan");
        ///User/User/Member          会员中心
        loadingUtil =new LoadingUtil(this);
        loadingUtil.showDialog();
        // Replaces the inherited user with the one stored under "user"; its id is needed to build
        // either address.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        uid = user.getUser_id();
        // TextUtils.isEmpty counts both a missing extra (null) and an empty string as absent, so
        // both open the member page with the title left unchanged.
        if (!TextUtils.isEmpty(youhuiquan)){
           url = "https://api.shop.example/beta//Coupon/GetList?uid="+uid;
            mytitlebar.getTextMid().setText("优惠券");
        }else {
            url = "https://api.shop.example/beta//User/User/Member?uid="+uid;
        }

        // Looks up the same view that the binding already assigned to this field.
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(url);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient() { //重写WebViewClient类，实现他的onPageStarted()和onPageFinished，加上对话框
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs when the page finishes loading and dismisses the loading dialog.
                loadingUtil.dissMiss();
            }
        });
        // Closes the dialog right away only if the page already reports full progress here;
        // otherwise onPageFinished closes it.
        if (loadingUtil!=null && webView.getProgress() == 100)
            loadingUtil.dissMiss();
    }
}
