/*
 * Screen that shows a rules page in a WebView under a title bar. onCreate sets the title text, and
 * initView configures the WebView, loads the page and makes the title bar's left icon close the
 * screen.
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

public class StoreRule extends BaseActivity{

	 @Bind(R.id.webView)
	 WebView webView;
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 ButterKnife.bind(this);
	 AppAplication.getInstance().addActivity(this);
	 UIUtils.setImmerseLayout(this,mytitlebar.getBg(), true);mytitlebar.getTextMid().setText("商家守则");
	 }
	@Override
	public int getLayoutId() {
		return R.layout.activity_member_center ;
	}
	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
		webView.setWebChromeClient(new WebChromeClient());
		// Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webSettings.setSupportZoom(true); // 支持缩放
		// The settings above are applied before this call so that the first page already loads
		// with JavaScript and zoom support.
		webView.loadUrl("https://api.shop-service.example/beta//Agreement/shops");
		mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
