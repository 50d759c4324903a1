/*
 * Loads the signed-in user's shop record by POSTing the stored user id, saves the returned data in
 * shared preferences, and chooses which fragment fills the content area and what the title bar
 * shows. onCreate binds the title bar, registers with EventBus and starts the first load; a
 * MyStoresEvent posted on the bus repeats the load. The success callback of getdata stores
 * shopType and SDLden, and getFra then reads them, so getFra runs only after both are set.
 * onDestroy unregisters from EventBus, matching the registration in onCreate.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.fragment.NewMasterTwo;
import com.melravel.melravel.ui.fragment.NewStoreFuFragment;
import com.melravel.melravel.ui.fragment.NewStoreHuoFragment;
import com.melravel.melravel.ui.myevents.MyStoresEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyStoreActivity extends FragmentActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    private String shopType;
    private HttpUtils httpUtils;
    private String NEWMASTERINFO = "https://api.shop.example/beta//Home/applyShop";
    private UserInfo.User user;
    private NewStoreFuFragment fuFragment;
    private NewStoreHuoFragment huoFragment;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private NewMasterTwo fragmentTwo;
    private String SDLden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_mastore_two_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getdata();
    }
    private void getdata() {
        // Reads the user saved under the key "user"; its id is sent as user_id.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_i = user.getUser_id();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user_i + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                NewMasterInfoBean newMasterInfoBean = new Gson().fromJson(responseInfo.result, NewMasterInfoBean.class);
                Log.e("12345",newMasterInfoBean.getCode()+"");
                // Only a code of "success" updates the stored shop data and the fragment; any
                // other code, or a failed request, leaves the screen as it is.
                if (newMasterInfoBean.getCode().equals("success")) {
                    // Saves the whole data object under SharePerferenceKey.SHOPINFO before its
                    // shop fields are read.
                    SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, newMasterInfoBean.getData());
                    shopType = newMasterInfoBean.getData().getShopInfo().getShop_type();
                    SDLden = newMasterInfoBean.getData().getShopInfo().getSDLden();
                    getFra();
                    }
            }
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
    /**
     * Each MyStoresEvent reruns the whole load, so the fragment shown is rebuilt from fresh server
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(MyStoresEvent event) {
        getdata();
    }
    private void getFra() {
        // An answer that lands after the screen closed has nothing left to show.
        if (isDestroyed()) {
            return;
        }
        // New fragment instances are created on every call, so a reload replaces the old fragment
        // rather than reusing it.
        fuFragment = new NewStoreFuFragment();
        huoFragment = new NewStoreHuoFragment();
        fragmentTwo = new NewMasterTwo();
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // SDLden decides first: "1" shows huoFragment regardless of shopType, while "2" defers to
        // shopType. For example, SDLden "2" with shopType "3" shows fragmentTwo. Any other SDLden,
        // or a shopType outside "1" to "3", commits nothing and keeps the current content and
        // title.
        if (SDLden.equals("1")){
            ft.replace(R.id.fl_content, huoFragment);
            // commitAllowingStateLoss lets the replacement go through even if the callback arrives
            // after the activity's state was saved, at the cost of that change not being restored.
            ft.commitAllowingStateLoss();
            mytitlebar.getTextMid().setText("活宠店铺");

        }else if(SDLden.equals("2")){
            if (shopType.equals("1")) {
                ft.replace(R.id.fl_content, huoFragment);
                ft.commitAllowingStateLoss();
                mytitlebar.getTextMid().setText("活宠店铺");
            } else if (shopType.equals("2")) {
                ft.replace(R.id.fl_content, fuFragment);
                ft.commitAllowingStateLoss();
                mytitlebar.getTextMid().setText("服务店铺");
            } else if (shopType.equals("3")) {
                mytitlebar.getTextMid().setText("商家中心");
                ft.replace(R.id.fl_content, fragmentTwo);
                ft.commitAllowingStateLoss();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering pairs with the register call in onCreate, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics resume and pause calls are paired across onResume and onPause so the
        // page's visible time is reported.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
