/*
 * Shows a fixed details screen from its layout and closes itself when the left header image is
 * tapped.
 */
package com.melravel.melravel.ui.activity.zan;

import android.view.View;
import android.widget.ImageView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.BaseActivity;

public class ZanDetailsActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();

        // The layout must contain img_left, otherwise findViewById returns null and setting the
        // listener throws.
        ImageView zan_back = (ImageView) findViewById(R.id.img_left);
        zan_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zan_details;
    }
}
