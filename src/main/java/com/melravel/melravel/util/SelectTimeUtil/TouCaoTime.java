/*
 * Shows a countdown on a TextView and, when time runs out, finishes the given activity and starts
 * MainActivity with the extra id set to 4.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.melravel.melravel.ui.activity.MainActivity;

public class TouCaoTime extends CountDownTimer {
    private TextView registerGetcode;
    private Activity activity;

    public TouCaoTime(long millisInFuture, long countDownInterval, TextView registerGetcode, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.registerGetcode = registerGetcode;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the remaining time, so 4999 ms left shows 4.
        registerGetcode.setText("" + millisUntilFinished / 1000);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("id", 4);
        activity.startActivity(intent);
    }
}
