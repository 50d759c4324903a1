/*
 * Shows the comment list for the id passed as the "sid" extra by hosting ProductCommentFragment in
 * the container. On API 23 and above it sets a white status bar with dark icons. The back image
 * finishes the activity.
 */
package com.melravel.melravel.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.ProductCommentFragment;

public class OtherCommentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_other_comment);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; it darkens the status bar icons so
        // they stay visible on white.
        if (Build.VERSION.SDK_INT >= 23) {//设置状态栏图标颜色
            getWindow().setStatusBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        initFramgnts();
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Reads "sid" and passes it with an empty first argument to the fragment factory.
     */
    private void initFramgnts() {
        String sid = getIntent().getStringExtra("sid");
        // replace discards any earlier fragment in the container, and commitAllowingStateLoss
        // still commits if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ProductCommentFragment.instanceFragmnet("",sid)).commitAllowingStateLoss();
    }


}
