/*
 * Hosts ShareFragment: it reuses the activity_other_comment layout, hides that layout's
 * mytitlebar, and on API 23 and up makes the status bar white with dark icons. The back image
 * finishes the activity.
 */
package com.melravel.melravel.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.ShareFragment;

/**
 * 分享
 */
public class ShareActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_comment);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check. Older
        // devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= 23) {

            //将状态栏设为白色
            getWindow().setStatusBarColor(Color.WHITE);

            //将状态栏文字设为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        }
        LinearLayout bar = (LinearLayout) findViewById(R.id.mytitlebar);
        bar.setVisibility(View.GONE);
        ShareFragment shareFragment = ShareFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, shareFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, replacing the previous listener on the same view.
        ImageView back = (ImageView) findViewById(R.id.img_left_my);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
