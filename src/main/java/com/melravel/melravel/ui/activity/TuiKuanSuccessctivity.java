/*
 * Screen with a title bar and one button: tapping anywhere on the title bar closes it, and the
 * button opens MyServerOrderActivity.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

public class TuiKuanSuccessctivity extends BaseActivity {
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;
	@Bind(R.id.tv_button)
	TextView tvButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		super.initView();
		AppAplication.getInstance().addActivity(this);
		ButterKnife.bind(this);
		UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
		// The listener sits on the whole title bar, not only its left icon, so any tap on it
		// finishes the screen.
		mytitlebar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TuiKuanSuccessctivity.this.finish();
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tui_kuan_successctivity;
	}

	@OnClick(R.id.tv_button)
	public void onClick() {
		Intent intent = new Intent(TuiKuanSuccessctivity.this, MyServerOrderActivity.class);
		// This screen is not finished here, so Back from MyServerOrderActivity returns to it.
		startActivity(intent);
	}
}
