/*
 * Shown after a payment succeeds. It displays the pet's image and name from intent extras, and
 * offers buttons to open the order's detail screen or a share popup. While registered on EventBus,
 * a "pay_share" PayEvents message opens GGLPopWindow for the order after a short delay. Activity
 * results are forwarded to the Umeng share API.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.popupwindow.PaySucShareFromBottomPopup;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.view.GGLPopWindow;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付成功后的界面
 */
public class PaySucActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    private String orderNum;
    /**
     * Assigned in getShareView during initView and handed to the share popup. It must be set
     * before the share button is clicked.
     */
    private LinearLayout root;
    private String petUrl;
    private String petName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_suc;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        orderNum = getIntent().getStringExtra("order");
        petUrl = getIntent().getStringExtra("petUrl");
        petName = getIntent().getStringExtra("petName");
        getShareView();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySucActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PayEvents payEvents) {
        if (payEvents.getMsg().equals("pay_share")) {
            // The popup for the current order is created and anchored to the title bar 500 ms
            // after the event arrives. Then setBackgroundAlpha is called with 0.5f.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GGLPopWindow gglPopWindow = new GGLPopWindow(PaySucActivity.this, orderNum);
                    gglPopWindow.showPopupWindow(mytitlebar);
                    setBackgroundAlpha(PaySucActivity.this, 0.5f);
                }
            }, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI, which needs them to complete share actions started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.see_order_tv, R.id.share_get_gl_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see_order_tv:
                Intent intentSuc = new Intent(PaySucActivity.this, MyOrderDetailActivityTwo.class);
                // The order number travels under the key "orders_id". Finishing afterwards removes
                // this screen from the back stack.
                intentSuc.putExtra("orders_id", orderNum);
                startActivity(intentSuc);
                finish();
                break;
            case R.id.share_get_gl_tv:
                PaySucShareFromBottomPopup showShareDailog = new PaySucShareFromBottomPopup(PaySucActivity.this, root);
                showShareDailog.showPopupWindow();
                break;
        }
    }

    private View getShareView() {
        root = ((LinearLayout) findViewById(R.id.root));
        ImageView img = ((ImageView) findViewById(R.id.img));
        TextView title = ((TextView) findViewById(R.id.title));
        Glide.with(this).load(petUrl).into(img);
        // If the "petName" extra is missing, Java string concatenation appends the text "null".
        String str = "终于在淘宠挑选到了心仪的" + petName;
        title.setText(str);
        return root;
    }

}
