/*
 * Shown after a payment. It sends the user on to the order screens, passing the "order" extra as
 * "orders_id". Leaving through the title-bar back icon or the back key opens
 * MyOrderDetailActivityTwo. When type is "server", these exits also post TiaoZhuanevents("1") on
 * EventBus. The look-order button opens ShareOrderDetailActivity when type is "-1" and
 * MyOrderDetailActivityTwo otherwise. Every route finishes this screen.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.activity.share.ShareOrderDetailActivity;
import com.melravel.melravel.ui.myevents.TiaoZhuanevents;
import com.melravel.melravel.ui.widget.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

/*支付成功跳转界面*/
public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_titlePrice)
    TextView tvTitlePrice;
    @Bind(R.id.tv_lookOrder)
    TextView tvLookOrder;
    String orderNum;
    /**
     * Only the values "-1" and "server" are tested. Both comparisons call equals on the literal,
     * so a missing extra simply counts as neither value.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //"-1"-->代表分享赚
        type = getIntent().getStringExtra("type");
        orderNum = getIntent().getStringExtra("order");
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSuc = new Intent(PaySuccessActivity.this, MyOrderDetailActivityTwo.class);
                intentSuc.putExtra("orders_id", orderNum);
                startActivity(intentSuc);
                finish();
                // The event is posted after startActivity and finish are called, and only when the
                // "type" extra equals "server".
                if (("server").equals(type)) {
                    Log.d("======", "123");

                    EventBus.getDefault().post(new TiaoZhuanevents("1"));
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key takes the same route as the title-bar back icon. It still returns the
        // result of super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intentSuc = new Intent(PaySuccessActivity.this, MyOrderDetailActivityTwo.class);
            intentSuc.putExtra("orders_id", orderNum);
            startActivity(intentSuc);
            finish();
            if (("server").equals(type)) {
                Log.d("======", "123");

                EventBus.getDefault().post(new TiaoZhuanevents("1"));
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick(R.id.tv_lookOrder)
    public void onClick() {
        // The order number goes under "orders_id" on both branches. Only the destination screen
        // changes.
        if ("-1".equals(type)) {
            Intent intent = new Intent(PaySuccessActivity.this, ShareOrderDetailActivity.class);
            intent.putExtra("orders_id", orderNum);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(PaySuccessActivity.this, MyOrderDetailActivityTwo.class);
            intent.putExtra("orders_id", orderNum);
            startActivity(intent);
            finish();
        }
    }
}
