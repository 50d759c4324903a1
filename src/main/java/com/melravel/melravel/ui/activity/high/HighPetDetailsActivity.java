/*
 * Static screen for activity_high_pet_rule_details, opened from the high pet list's banner;
 * tapping img_left finishes it.
 */
package com.melravel.melravel.ui.activity.high;

import android.view.View;
import android.widget.ImageView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.BaseActivity;

public class HighPetDetailsActivity extends BaseActivity {


    @Override
    protected void initView() {
        super.initView();

        // findViewById returns null when the layout has no img_left, and setting the listener
        // would then throw.
        ImageView img_left = (ImageView) findViewById(R.id.img_left);

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_pet_rule_details;
    }
}
