/*
 * Screen with a title bar whose left image closes it, and a contact button. A tap on the button
 * opens a RongIM private chat with the support account. It shows a toast instead when the
 * logged-in user is that account, and opens the login screen when no user id is stored.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

import io.rong.imkit.RongIM;

/**
 *专区banner
 */
public class PetAreaBannerActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // mytitlebar must already be bound at this point, which is why ButterKnife.bind runs first
        // in this method.
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Taps reach this method through the view binder, which wires call_customer_service here. The
     * id check ignores any other view passed in.
     */
    @OnClick({R.id.call_customer_service})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_customer_service) {
            //联系客服
            String userId = SharePreferenceUtils.getString("userId");
            // Only a null stored id counts as logged out and leads to the login screen. Any other
            // id, including an empty one, reaches the branch below.
            if (userId != null) {
                if (userId.equals("36")) {//36为客服账号
                    ToastMsg.getGravityToast(PetAreaBannerActivity.this, "当前账号为萌爪客服账号");
                } else {
                    RongIM.getInstance().startPrivateChat(PetAreaBannerActivity.this, "36", "萌爪客服");
                }
            } else {
                startActivity(new Intent(PetAreaBannerActivity.this, MyLoginActivity.class));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_area_banner;
    }
}
