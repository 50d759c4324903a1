/*
 * Settings screen offering app rating, cache clearing, an account entry, logout and an update
 * check. initView binds the views, registers with EventBus, starts a one-shot location request and
 * then reads the stored userId. onClick branches on that userId, which a sticky NewLoginEvent can
 * refresh later. onDestroy undoes the binding and the EventBus registration, then stops and
 * destroys the location client.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.appupdate.UpdateManager;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ClearCashUtil;
import com.melravel.melravel.util.DataCleanManager;
import com.melravel.melravel.util.EvaluateAppUtils;
import com.melravel.melravel.util.NotDataUtil;
import com.melravel.melravel.util.SharePreferenceUtils;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @Bind(R.id.tv_pingjia)
    TextView tv_pingjia;
    @Bind(R.id.tv_cleancache)
    TextView tv_cleancache;
    @Bind(R.id.tv_aboutus)
    TextView tv_aboutus;
    @Bind(R.id.tv_exit)
    TextView tv_exit;
    @Bind(R.id.tv_update)
    TextView tv_update;

    private DataCleanManager dataclean;
    /**
     * Size text handed to the cache dialog, set to empty when measuring fails.
     */
    private String totalCacheSize;



    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts empty and is replaced in initView by SharePreferenceUtils.getString("userId"). The
     * null branches in onClick are taken only when that call returns null.
     */
    private String userId = "";


    @Override
    protected void listener() {
        super.listener();

        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_pingjia, R.id.tv_cleancache, R.id.tv_aboutus, R.id.tv_exit, R.id.tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pingjia:

                new EvaluateAppUtils(this).gotoRate();
                break;
            case R.id.tv_cleancache:
                //清除缓存
                try {
                    // If measuring throws, the size falls back to "" and the dialog still opens.
                    // It gets whatever dataclean holds, which is the new instance unless its
                    // constructor threw.
                    dataclean = new DataCleanManager();
                    totalCacheSize = dataclean.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    totalCacheSize = "";
                }

                ClearCashUtil clearCashUtil = new ClearCashUtil(totalCacheSize);
                clearCashUtil.showSelectDialog(this, dataclean);
                break;
            case R.id.tv_aboutus:
                // Any non-null userId, including an empty string, counts as logged in here.
                if (userId != null) {
                    Intent intent = new Intent(SettingActivity.this, NewAccountSecurityActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SettingActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                }


                break;
            case R.id.tv_exit:
                // With a userId, the NotDataUtil dialog handles exit. Without one, this branch
                // logs out of RongIM, clears all cache and opens login without finishing this
                // screen.
                if (userId != null) {
                    NotDataUtil notDataUtil = new NotDataUtil();
                    notDataUtil.showSelectDialog(SettingActivity.this);

                } else {

                    RongIM.getInstance().logout();
                    dataclean = new DataCleanManager();
                    dataclean.clearAllCache(SettingActivity.this);
                    Intent intent = new Intent(SettingActivity.this, MyLoginActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.tv_update:

                UpdateManager updateManager = new UpdateManager(SettingActivity.this);
                updateManager.setVersion();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // A sticky NewLoginEvent that was already posted is delivered during register. userId is
        // then read again below, so both paths end with the stored value.
        EventBus.getDefault().register(this);
        AppAplication.getInstance().addActivity(this);
        getcity();
        userId = SharePreferenceUtils.getString("userId");
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent myEvent) {
        // Only a login value of "login" refreshes userId, and getLogin must not return null
        // because equals is called on it.
        if (myEvent.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");

        }

    }


    private void getcity() {

        // The listener only logs: province and city on success, error code and info on failure. A
        // null location is ignored.
        mLocationListener = new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                        amapLocation.getLocationType();
                        //获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getAccuracy();
                        //获取精度信息
                        amapLocation.getProvince();
                        //获取省份
                        amapLocation.getDistrict();
                        //城区信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);//定位时间


                        Log.e("city", "省：" + amapLocation.getProvince() + "市：" + amapLocation.getCity());

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();


        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        // Once-location mode makes the client deliver a single fix and then stop. needAddress
        // requests address fields so getProvince and getCity in the log are filled.
        mLocationOption.setNeedAddress(true);

        mLocationClient.setLocationOption(mLocationOption);


        // Starts the asynchronous request; the fix arrives later through mLocationListener.
        mLocationClient.startLocation();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // The null check and reset let this teardown run only once. stopLocation comes before
        // onDestroy so the client is stopped before it is released.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
