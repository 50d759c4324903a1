/*
 * Shows the trade rules page inside a WebView under a custom title bar. onCreate binds the views,
 * registers the activity with the application and sets the title text. initView enables JavaScript
 * and zoom, loads the rules page and makes the title bar's left image close the screen.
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

public class LmPetRule extends BaseActivity{
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;
	@Bind(R.id.webView)
	WebView webView;
	@Override
	public int getLayoutId() {
		return R.layout.activity_member_center;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		AppAplication.getInstance().addActivity(this);

		// Applies the immersive layout using the title bar's background view, so the bar must
		// already be bound here.
		UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

		mytitlebar.getTextMid().setText("乐邻网交易规则");
	}


	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this);

		webView = (WebView)findViewById(R.id.webView);
	webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		// Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setSupportZoom(true);
		webView.loadUrl("http://api.shop-backend.example/beta/Agreement/trade_rule");
		// The title bar's left image works as a back button.
		mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
