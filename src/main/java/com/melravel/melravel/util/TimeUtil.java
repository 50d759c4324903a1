/*
 * Runs a countdown on a verification-code button once started with CountDownTimer.start(). Each
 * tick shows the remaining whole seconds and blocks clicks. When it finishes, it restores the
 * prompt text, makes the button clickable again, re-enables the optional phone field and hides the
 * optional password grid.
 */
package com.melravel.melravel.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

public class TimeUtil extends CountDownTimer {

	private TextView registerGetcode;
	private boolean isClick;
	private GridPasswordView pswView;
	private Context context;
	private EditText etPhoneNum;

	/**
	 * Leaves the phone field and password grid null; onFinish skips whichever of them is null.
	 */
	public TimeUtil(long millisInFuture, long countDownInterval,
			TextView registerGetcode,Context context) {
		super(millisInFuture, countDownInterval);
		this.context=context;
		this.registerGetcode = registerGetcode;
	}
	public TimeUtil(long millisInFuture, long countDownInterval,
					TextView registerGetcode,GridPasswordView pswView,EditText etPhoneNum,Context context) {
		super(millisInFuture, countDownInterval);
		this.context=context;
		this.registerGetcode = registerGetcode;
		this.pswView=pswView;
		this.etPhoneNum=etPhoneNum;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onTick(long millisUntilFinished) {
		isClick = false;
		// 倒计时期间不能点击
		registerGetcode.setText(millisUntilFinished / 1000 + "秒后重新获取");
		registerGetcode.setClickable(false);
	}

	@SuppressLint("ResourceAsColor")
	@Override
		public void onFinish() {
			isClick = true;
			// 重新给Button设置文字
			 registerGetcode.setText("获取验证码");
			// 设置可点击
			registerGetcode.setClickable(true);
            if (etPhoneNum!=null){
                etPhoneNum.setEnabled(true);
            }

			if (pswView!=null){
				pswView.setVisibility(View.INVISIBLE);
			}
	}

}
