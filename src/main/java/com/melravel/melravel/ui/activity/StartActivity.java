/*
 * Splash screen that plays an animation on the logo image and then opens MainActivity, either
 * after three seconds or at once when the image is tapped. A main-thread Handler drives both steps
 * with message 0 (start the animation) and message 1 (leave). onDestroy drops any pending messages
 * so neither fires after the screen is gone.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.HttpUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

public class StartActivity extends BaseActivity {
	UserInfo.User user;

	@Bind(R.id.img_qingdong)
	ImageView img_qingdong;
	@Bind(R.id.start_ll)
	LinearLayout start_ll;
	private HttpUtils httpUtils;

	@Override
	protected void initView() {
		super.initView();
		AppAplication.getInstance().addActivity(this);
		ButterKnife.bind(this);
		UIUtils.setImmerseLayout(this,img_qingdong, false);
		user= (UserInfo.User) SharePreferenceUtils.getSharePerfence("user",UserInfo.User.class);
		handler.sendEmptyMessageDelayed(0, 0);
		handler.sendEmptyMessageDelayed(1, 3000);
		img_qingdong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goInitSDK();
				// Removing message 1 keeps the three-second timer from starting MainActivity a
				// second time after the tap.
				handler.removeMessages(1);
			}
		});
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_start;
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 进入主页
	 */
	public void goInitSDK() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// finish takes the splash off the back stack, so Back from MainActivity does not return
		// here.
		finish();
	}

	/** 
	 * handler类接收数据 
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				img_qingdong.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.ad_alpha));
				break;
			case 1:
				goInitSDK();
				break;
			default:
				break;
			}
		}
	};
}
