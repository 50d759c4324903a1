/*
 * Shows the web page whose address arrives in the intent extra "h5" inside a WebView, under a
 * title bar whose back icon closes the screen and whose text follows the page title. initView
 * binds the views, registers the activity with EventBus and calls init, which enables JavaScript,
 * loads the page and installs the clients. Each time a page finishes loading, the stored user id
 * and a signature derived from it are handed to the page's getUserId script function. The page can
 * call back through the "share" object to open a share popup. A WebViewRefreshBean event calls the
 * page's userShare function, and onDestroy unregisters from the bus.
 */
package com.melravel.melravel.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.myevents.WebViewRefreshBean;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopupThree;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseProcessActivity2 extends BaseActivity {
    /**
     * Page address from the intent; it becomes null when the extra is absent.
     */
    private String h5="";
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.zanwuxiaoxi)
    ImageView zanwuxiaoxi;

    /**
     * Delivered on the main thread, which WebView calls require. The type's string form is spliced
     * in without quotes, so for type 2 the page runs userShare (2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(WebViewRefreshBean webViewRefreshBean) {
        webView.loadUrl("javascript:userShare ("+webViewRefreshBean.getType()+")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registers only after binding, so webView is already set when the event handler runs.
        EventBus.getDefault().register(this);

        AppAplication.getInstance().addActivity(this);

        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        h5=getIntent().getStringExtra("h5");
        Log.i("123",String.valueOf(h5));
        // Only null or a single space shows the empty-state image; init still runs in both cases.
        if (h5==null||h5.equals(" ")){
            zanwuxiaoxi.setVisibility(View.VISIBLE);
        }
        init();
    }
    private void init() {
        // JavaScript must be on for the javascript: URLs used by the event handler and the
        // page-finished callback, and for the share bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(h5);
        setWebChromeClient();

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
    private void setWebChromeClient() {
        // Page script reaches AndroidShare as the global object share, so it calls share.share().
        webView.addJavascriptInterface(new AndroidShare(), "share");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
//js方法
                String  userId= SharePreferenceUtils.getString("userId");
                // Runs after every finished page load and only when a user id is stored. Both
                // values are passed as quoted strings, so the page receives
                // getUserId('<id>','<sign>').
                if (userId != null) {
                    String als =  DigestUtils.md5(userId);
                    // 签名：md5(userId + 盐 + md5(userId))
                    String sign = DigestUtils.md5(userId+"YOUR_SIGN_SALT"+als);
                    webView.loadUrl("javascript:getUserId('"+userId+"','"+sign+"')");
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces whatever the title bar showed before.
                mytitlebar.getTextMid().setText(title);//更改标题


            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //以 Toast 显示 js 的 alert 内容
                Toast.makeText(PurchaseProcessActivity2.this,message,Toast.LENGTH_SHORT).show();
                // Returning true marks the alert as handled, so WebView shows no dialog of its
                // own.
                return true;
            }
        });
    }

    // 供js调用的方法

    public class AndroidShare {

        /**
         * Without this annotation the method cannot be reached from page script on API 17 and
         * later.
         */
        @JavascriptInterface
        public void share() {//方法名必须与js中方法的名一致，否则将不能正常调用
            new ShareFromBottomPopupThree(PurchaseProcessActivity2.this).showPopupWindow();

        }

    }
}
