/*
 * Opens a one-to-one chat screen around the chat kit's ConversationFragment, which the layout
 * hosts under the id conversation. onCreate finds the header views, shows a share-price row in
 * share mode and calls setName. setName reads the partner id and title from extras, or from the
 * intent's data URI when the extra is absent. It also stores names and the avatar in AppAplication
 * statics that ChatLogMessageAdapter reads. A "toptitle" extra adds a product card whose button
 * opens either the order screen or the share-order screen, depending on isShare.
 */
package com.melravel.melravel.rongyun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.activity.ReportActivity;
import com.melravel.melravel.ui.activity.high.WxGzActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderCommitActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends FragmentActivity {

    private String targetId;
    private int messageId;
    private String sName;
    TextView tv_conversationTitle;
    ImageView iv_conversationTitle;
    private RelativeLayout rl_topPet;
    ImageView iv_topImage;
    ImageView iv_topSex;
    TextView tv_topTitle;
    TextView tv_topPrice;
    TextView tv_topBuy;
    TextView tv_shangJia;
    private String newpid;
    private String pid;
    /**
     * Stays empty until a "petNum" extra arrives; in normal mode, any value except "0" lets the
     * buy button open the order screen.
     */
    private String petnum = "";
    private String petSex;
    /**
     * Read from the "isShare" extra, default false. It decides the share-price row, the button's
     * label and which screen the button opens.
     */
    private boolean isShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ry_conversation);
        // The light status-bar flag needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            // 设置状态栏底色白色
            window.setStatusBarColor(Color.WHITE);
            // 设置状态栏字体黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getConnect();

        iv_conversationTitle = (ImageView) findViewById(R.id.iv_conversationTitle);
        tv_conversationTitle = (TextView) findViewById(R.id.tv_conversationTitle);

        ImageView wx_sendImg= (ImageView) findViewById(R.id.wx_send_tv);//发送微信

        rl_topPet = (RelativeLayout) findViewById(R.id.rl_topPet);
        iv_topImage = (ImageView) findViewById(R.id.iv_topImage);
        iv_topSex = (ImageView) findViewById(R.id.iv_topSex);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topPrice = (TextView) findViewById(R.id.tv_topPrice);
        tv_topBuy = (TextView) findViewById(R.id.tv_topBuy);
        tv_shangJia = (TextView) findViewById(R.id.tv_shangJia);
        TextView jubaoTv= (TextView) findViewById(R.id.tv_jubao) ;
        LinearLayout share_price_ll= (LinearLayout) findViewById(R.id.share_price_ll);
        TextView SharePriceTv= (TextView) findViewById(R.id.tv_share_price);
        isShare = getIntent().getBooleanExtra("isShare",false);
        if( isShare ){
            share_price_ll.setVisibility(View.VISIBLE);
            SharePriceTv.setText("¥"+getIntent().getStringExtra("SharePrice"));
        }
        // Uses tv_conversationTitle and the top-card views, so it must run after all the
        // findViewById calls above.
        setName();
        // The header's back icon finishes directly, without the fragment check that onBackPressed
        // makes.
        iv_conversationTitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        wx_sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent getSendWx=new Intent(ConversationActivity.this, WxGzActivity.class);
                startActivity(getSendWx);
            }
        });
        jubaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getJubaoWx=new Intent(ConversationActivity.this, ReportActivity.class);
                startActivity(getJubaoWx);
            }
        });
    }
    private void getConnect() {
        RongIM.getInstance().getCurrentConnectionStatus();
    }

    private void setName(){
        // Extras win when "targetId" is present. Otherwise both values come from the data URI's
        // query, so such an intent must carry a data URI.
        if(getIntent().getStringExtra("targetId")==null){
            targetId = getIntent().getData().getQueryParameter("targetId");
            sName = getIntent().getData().getQueryParameter("title");
        }else {
            targetId = getIntent().getStringExtra("targetId");
            sName = getIntent().getStringExtra("title");
        }
        // With no saved user, the two statics keep whatever they held before.
        UserInfo.User sharePerfence = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        if (sharePerfence != null) {
            AppAplication.name = sharePerfence.getNickname();
            AppAplication.headUrl = sharePerfence.getAvatar();
        }
        AppAplication.otherName = sName;
        // An empty or null title falls back to showing the raw partner id.
        if(!TextUtils.isEmpty(sName)){
            tv_conversationTitle.setText(sName);
        }else {
            tv_conversationTitle.setText(targetId);
        }
        if (getIntent().getStringExtra("toptitle") != null) {
            //判断发布的是个人还是商家 1=个人 2=商家
            if (getIntent().getStringExtra("topShopType") != null) {
                // Only "1" and "2" show the seller label and other values hide it; with no
                // topShopType extra, the label keeps its layout visibility.
                if (getIntent().getStringExtra("topShopType").equals("1")) {
                    tv_shangJia.setVisibility(View.VISIBLE);
                    tv_shangJia.setText("个人");
                } else if (getIntent().getStringExtra("topShopType").equals("2")) {
                    tv_shangJia.setVisibility(View.VISIBLE);
                    tv_shangJia.setText("商家");
                } else {
                    tv_shangJia.setVisibility(View.GONE);
                }
            }
            rl_topPet.setVisibility(View.VISIBLE);
            tv_topTitle.setText(getIntent().getStringExtra("toptitle"));
            tv_topPrice.setText("¥"+getIntent().getStringExtra("topPrice"));
            if (getIntent().getStringExtra("topimage") != null) {
                Glide.with(this).load(getIntent().getStringExtra("topimage")).into(iv_topImage);
            }
            //判断宠物的性别
            if(getIntent().getStringExtra("petSex") != null) {
                petSex = getIntent().getStringExtra("petSex");
                // Only these two exact strings show an icon; any other value hides it, and a
                // missing extra leaves it as laid out.
                if (petSex.equals("公")) {
                    iv_topSex.setImageResource(R.mipmap.n_sex_manxx);
                    iv_topSex.setVisibility(View.VISIBLE);
                } else if (petSex.equals("母")) {
                    iv_topSex.setImageResource(R.mipmap.n_sex_womanxx);
                    iv_topSex.setVisibility(View.VISIBLE);
                } else  {
                    iv_topSex.setVisibility(View.GONE);
                }
            }
            // newpid goes to both target screens (as "newpid" for an order, as "pid" for a share),
            // while pid is sent only with an order.
            newpid = getIntent().getStringExtra("newpid");
            pid = getIntent().getStringExtra("pid");
            tv_topBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads petnum at click time, so it sees the value set further
                    // down from the "petNum" extra.
                    if( !isShare ){
                        if (!petnum.equals("0")) {
                            Intent intent = new Intent(ConversationActivity.this, NewSubmitOrderActivity.class);
                            intent.putExtra("newpid", newpid);
                            intent.putExtra("pid", pid);
                            // An order always starts at quantity one.
                            intent.putExtra("num", "1");
                            startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(ConversationActivity.this, ShareOrderCommitActivity.class);
                        intent.putExtra("pid", newpid);
                        intent.putExtra("sex", petSex);
                        startActivity(intent);
                    }
                }
            });
            if(getIntent().getStringExtra("petNum") != null) {
                petnum = getIntent().getStringExtra("petNum");
                if(!isShare) {
                    if (getIntent().getStringExtra("petNum").equals("0")) {
                        tv_topBuy.setText("已售完");
                        tv_topBuy.setTextColor(ContextCompat.getColor(this, R.color.gray));
                        tv_topBuy.setBackgroundResource(R.drawable.n_conversation_buy_shape_gray);
                        // setOnClickListener above makes the view clickable, so disabling has to
                        // come after it; in the reverse order, the sold-out button would take
                        // clicks again.
                        tv_topBuy.setClickable(false);
                    } else {
                        tv_topBuy.setText("马上购买");
                    }
                }else {
                    // In share mode only "2" leaves the button active; any other value, including
                    // "0", shows it as already shared.
                    if (getIntent().getStringExtra("petNum").equals("2")) {
                        tv_topBuy.setText("马上共享");
                    } else {
                        tv_topBuy.setText("已共享");
                        tv_topBuy.setTextColor(ContextCompat.getColor(this, R.color.gray));
                        tv_topBuy.setBackgroundResource(R.drawable.n_conversation_buy_shape_gray);
                        tv_topBuy.setClickable(false);
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The fragment must exist under R.id.conversation; the activity finishes only when the
        // fragment's onBackPressed returns false.
        ConversationFragment fragment = (ConversationFragment)getSupportFragmentManager().findFragmentById(R.id.conversation);
        if(!fragment.onBackPressed()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so that the analytics SDK sees this screen open
        // and close.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
