/*
 * Hosts NewSelectQualityFragmentlm2 in the container of the activity_other_comment layout, titled
 * "推荐物流". On API 23 and above it also gives the window a white status bar with dark icons. The
 * left image closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.NewSelectQualityFragmentlm2;

public class PetAreaActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_other_comment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            // 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加的状态栏字体颜色设置属性
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Swaps the fragment into R.id.container. commitAllowingStateLoss lets the transaction go
        // through even if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, NewSelectQualityFragmentlm2.newInstance()).commitAllowingStateLoss();
        TextView text_mid = (TextView) findViewById(R.id.text_mid);
        // The title text is set on the view found in the layout, not through a title-bar widget.
        text_mid.setText("推荐物流");
        ImageView img_left = (ImageView) findViewById(R.id.img_left);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
