/*
 * Runs the home recommendation screen: a title bar with the current city, a two-page pager kept in
 * step with a radio group, and a one-shot location request. initView binds views, registers on
 * EventBus, requests a fix while cityType is 0, and builds the pager from initData's fragments. A
 * successful fix posts a sticky CityLocationEvent; onMessageEventMainThread copies any such event
 * into the fields and label. onDestroyView undoes binding, registration and the location client.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melravel.melravel.R;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRecommendFragment extends BaseFragment {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Filled by initData, which initView calls before the adapter and the offscreen limit read it.
     */
    private List<Fragment> listFragments;
    private String cityShi = "上海";
    /**
     * Starts at 0, so the first initView requests a fix; a later initView on the same instance
     * skips it once a received event has set a nonzero type.
     */
    private int cityType = 0;
    private double latitude=31.002312;
    private double longitude=121.784729;
    @Override
    public int getResId() {
        return R.layout.fragmentnewrecommend;
    }
    public static NewRecommendFragment newInstance() {
        Bundle args = new Bundle();

        NewRecommendFragment fragment = new NewRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Registered before getcity starts, so the event posted from the location callback also
        // reaches this instance's handler.
        EventBus.getDefault().register(this);
        if (cityType == 0){
            getcity();
        }
        UIUtils.setImmerseLayout(getActivity(),ll_title,true);
        initData();
        viewPager.setAdapter(new NewRecommendFragment.MyFragmnetPageAdapter(getChildFragmentManager()));
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(listFragments.size());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checks only the child whose id matches the checked id and unchecks the rest; the
                // cast needs every child of rg to be a RadioButton.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.getId() == rg.getCheckedRadioButtonId()){
                        rb.setChecked(true);
                    }else {
                        rb.setChecked(false);
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ((RadioButton)rg.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Sets up a single high-accuracy fix with address data, so the listener gets one result.
     */
    private void getcity() {
        //定位监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only a successful fix changes state: it overwrites latitude, longitude and
                // cityShi and sets the label if the view is still bound; errors are just logged.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //解析定位结果
                        amapLocation.getLocationType();//获取当前定位结果来源
                        latitude = amapLocation.getLatitude();//获取纬度
                        longitude = amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getProvince();
                        cityShi = amapLocation.getCity();//获取城市
                        // Sticky posting keeps the last location for subscribers that register
                        // later.
                        EventBus.getDefault().postSticky(new CityLocationEvent(latitude, longitude, cityShi, 1));
                        amapLocation.getDistrict();//获取区县

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        df.format(new Date(amapLocation.getTime()));

                        Log.e("city","省："+amapLocation.getProvince()+"市："+amapLocation.getCity());
                        if (tv_address != null) {
                            tv_address.setText(amapLocation.getCity());
                        }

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
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * Page 0 is the NewSelectQualityFragmentlm1 instance and page 1 the
     * NewSelectQualityFragmentlm2 instance; each call replaces the list with new fragments.
     */
    private void initData() {
        listFragments = new ArrayList<>();
        NewSelectQualityFragmentlm1 fragment = NewSelectQualityFragmentlm1.newInstance();
        NewSelectQualityFragmentlm2 fragmentSeccond = NewSelectQualityFragmentlm2.newInstance();
        listFragments.add(fragment);
        listFragments.add(fragmentSeccond);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(CityLocationEvent event) {
        cityShi = event.getCityName();
        latitude = event.getLatitude();
        longitude = event.getLongitude();
        cityType = event.getCityType();
        // A null or empty city name shows the default label, while the event's coordinates and
        // type are stored anyway.
        if (cityShi != null && !cityShi.equals("")) {
            tv_address.setText(cityShi);
        }else {
            tv_address.setText("上海");
        }
        Log.e("latitude", latitude+"");
        Log.e("latitude", longitude+"");
    }

    /**
     * jingxuan and pet_area select pages 0 and 1, ll_address opens the city picker activity, and
     * img_search only shows a toast.
     */
    @OnClick({R.id.jingxuan,R.id.pet_area,R.id.ll_address,R.id.img_search,})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.jingxuan:
                viewPager.setCurrentItem(0);
                break;
            case R.id.pet_area:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_address:
                startActivity(new Intent(getContext(), DingWeiCityActivity.class));
                break;
            case R.id.img_search:
                ToastMsg.getCorToast(getContext(),"跳转搜索界面");
                break;

        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching views just unbound; the location client is
        // stopped, destroyed and cleared so no later fix arrives.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("推荐");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("推荐");
    }

    //适配器
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return listFragments.get(arg0);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }
    }
}
