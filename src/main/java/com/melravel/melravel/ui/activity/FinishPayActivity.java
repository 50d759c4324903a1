/*
 * Shows a payment-finished screen. Its button raises a toast and its left title image closes the
 * screen. Views are bound in listener, and getLayoutId registers the activity with AppAplication.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ToastMsg;

public class FinishPayActivity extends BaseActivity {


    @Bind(R.id.checkOrder)
    Button checkOrder;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    @Override
    public int getLayoutId() {
        // Registration is a side effect here, so each call to getLayoutId calls addActivity again.
        AppAplication.getInstance().addActivity(this);
        return R.layout.activity_finfishpay;
    }

    @OnClick(R.id.checkOrder)
    public void onClick() {
        ToastMsg.getCorToast(this, "完成订单");
    }

    @Override
    protected void listener() {
        super.listener();
        // Binding must run before mytitlebar is used on the next line.
        ButterKnife.bind(this);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
