/*
 * Shows a map with the user's position and a list of nearby points of interest, and returns the
 * one the user taps. Enabling the map's location layer makes the map call activate, which starts a
 * high-accuracy location client. The first successful fix in onLocationChanged is stored in lp and
 * drawn on the map, then deactivate stops and destroys the client and posts doSearch to the UI
 * thread. doSearch requests points within 5000 m of lp, and onPoiSearched puts their strings into
 * lists and rebuilds the adapter. Tapping a row returns that string as the "select" extra with
 * RESULT_OK, and the relocate button starts a new client only when none is running.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.adapter.AddressDingweiAdapter;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddressdingweiActivity extends Activity implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.address_mytitlebar)
    MyTitleBar addressMytitlebar;
    @Bind(R.id.location_address)
    TextView locationAddress;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.tv_reLocation)
    TextView tvReLocation;
    @Bind(R.id.near_address)
    TextView nearAddress;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * Holds the text of the latest search results; the adapter is built on this same list, and row
     * positions index into it when a row is tapped.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private AddressDingweiAdapter adapter;
    private String aoiname;
    /**
     * Stays null while no client is running; activate and the relocate button both test it to
     * decide whether to start a new one.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private MapView mapView =null;//展示地图数据信息
    private AMap aMap = null;//地图处理类及属性
    private LocationSource.OnLocationChangedListener mListener = null;//监听事件回调
    private PoiSearch.Query query;
    /**
     * The last successful fix; doSearch does nothing until it is set.
     */
    private LatLonPoint lp;
    private PoiSearch poiSearch;
    private PoiResult poiResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressdingweiactivity);
        AppAplication.getInstance().addActivity(this);
        // Binding must come before setImmerseLayout, which reads addressMytitlebar.
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, addressMytitlebar.getBg(), true);
        mapView = (MapView) findViewById(R.id.map2);
        // The MapView must receive onCreate before initView calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initView();
        listener();
    }


    //初始化
    public void initView() {
        // The "aoiname" extra from the caller is shown as the current location text before any fix
        // arrives.
        aoiname = getIntent().getStringExtra("aoiname");
        tvLocation.setText(aoiname);
        // The null check makes setUpMap run only once, even if initView is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the location source, then enabling the location layer, is
        // what leads the map to call activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    // 初始化加载搜索出来的地址
    public void initload() {
        // A new adapter is created on each search instead of notifying the old one, so the list
        // always reflects the current contents of lists.
        adapter = new AddressDingweiAdapter(AddressdingweiActivity.this, lists);
        mylist.setAdapter(adapter);
    }

    // 事件设置
    public void listener() {
        addressMytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvReLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实例化动画
                Animation animation = AnimationUtils.loadAnimation(AddressdingweiActivity.this, R.anim.myrotate);
                imgLocation.startAnimation(animation);
                // The rotation plays on every tap, but a new client starts only when deactivate
                // has already set mlocationClient to null; that new fix then goes through
                // onLocationChanged and triggers a fresh search.
                if (mlocationClient == null) {
                    //初始化定位
                    mlocationClient = new AMapLocationClient(AddressdingweiActivity.this);
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    //设置定位回调监听
                    mlocationClient.setLocationListener(AddressdingweiActivity.this);
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位参数
                    mlocationClient.setLocationOption(mLocationOption);
                    // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
                    // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
                    // 在定位结束后，在合适的生命周期调用onDestroy()方法
                    // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                    mlocationClient.startLocation();
                }
            }
        });
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The text at the tapped position in lists is sent back to the caller, which is
                // the same toString value the row was built from.
                intent.putExtra("select",lists.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation!=null) {
            // Only a fix with the success code updates lp and the map. A failure is logged with
            // its error code and info, and lp keeps whatever value it had before.
            if(null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lp = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
                // Stopping after the first good fix gives one position per start, and deactivate
                // also launches the nearby search for that position.
                deactivate();//停止定位
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is stored so that fixes arriving in onLocationChanged can be passed
        // on to draw the position marker.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView must be given each lifecycle call in order to manage its map; here it is
        // destroyed together with the activity.
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Paired with MobclickAgent.onPause in onPause so that the analytics library can time the
        // page.
        MobclickAgent.onResume(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops location. If a client was still running, this also triggers a search using
        // the last stored lp.
        deactivate();
        MobclickAgent.onPause(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that is later passed to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            // doSearch is posted to the UI thread, so the search and the list update that follows
            // start from there.
            runOnUiThread(new Runnable() {
                public void run(){
                    doSearch();
                }
            });
        }
        // The field is cleared in every case, so the next activate or relocate tap creates a fresh
        // client instead of reusing one that has been destroyed.
        mlocationClient = null;
    }

    // 搜索相关
    public void doSearch() {
        // An empty keyword and type, limited to the city named in the third argument, with page
        // size 10 and page 0, yields at most ten points.
        query = new PoiSearch.Query("","","上海");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // Without a fix there is no centre point, so no search is sent and the list stays as it
        // was.
        if (lp != null) {
            poiSearch = new PoiSearch(this,query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp,5000,true));
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only a result whose query equals the current query field is used to fill the
                // list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    Log.i("123",poiItems.toString());
                    if (lists != null) {
                        // Old entries are cleared so the list shows only this page. For example, a
                        // page of 10 points gives 10 rows, and a page of 0 points leaves lists
                        // empty so the hint below appears.
                        lists.clear();
                    }
                    for (int i =0;i<poiItems.size();i++){
                        // Each point's toString value becomes both the row text and the value
                        // returned when that row is tapped.
                        lists.add(poiItems.get(i).toString());
                    }
                    initload();
                    // An empty page shows the retry hint. A non-empty page hides it.
                    if(lists.size()==0){
                        tv_tishi.setText("定位失败，请重新定位");
                        tv_tishi.setVisibility(View.VISIBLE);
                    } else {
                        tv_tishi.setVisibility(View.GONE);
                    }
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                }
            }
        }
    }

    /**
     * Single-point lookups are never requested here; the method exists only because
     * PoiSearch.OnPoiSearchListener requires it.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
