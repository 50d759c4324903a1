/*
 * Builds a city picker: loadData starts a one-shot AMap location fix and a POST for the city list,
 * and each answer fills its own view independently. cityList and cityNames are parallel lists
 * filled together in the list callback, so a row position indexes both. A click turns the chosen
 * entry into coordinates and a name for selectCity. onDestroy stops and releases the location
 * client.
 */
package com.melravel.melravel.citylocation;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.bean.CityListBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the located city on top, the backend's city list below. A choice is posted as a
 * sticky CityLocationEvent (cityType 1 for the located city, 2 for a listed one) and the screen
 * closes.
 */
public class DingWeiCityActivity extends BaseActivity implements AMapLocationListener {

    private MyTitleBar mytitlebar;
    private TextView tvLocationCity;
    private ListView lvCity;

    /**
     * Parallel to cityNames: index i here is row i the adapter shows, so both must be cleared and
     * refilled together.
     */
    private List<CityListBean.DataBean> cityList = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    /**
     * Wraps cityNames directly, so calling notifyDataSetChanged after changing that list is what
     * redraws the rows.
     */
    private ArrayAdapter<String> adapter;

    private AMapLocationClient mLocationClient;
    /** Set by a successful fix; until then the located row does nothing. */
    private String locationCity;
    /**
     * Meaningful only once locationCity is non-null; before that both hold 0.0.
     */
    private double locationLatitude;
    private double locationLongitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ding_wei_city;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        tvLocationCity = (TextView) findViewById(R.id.tv_locationCity);
        lvCity = (ListView) findViewById(R.id.lv_city);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("选择城市");
        // Placeholder until onLocationChanged replaces it with the city name or the failure text.
        tvLocationCity.setText("定位中...");
        // Built over the same cityNames list the callback later fills, so it starts empty and
        // shows no rows until the request answers.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cityNames);
        lvCity.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        startLocation();
        getCityList();
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed fix also leaves locationCity null, so after 定位失败 appears the row still
                // does nothing.
                if (locationCity != null) {
                    selectCity(locationLatitude, locationLongitude, locationCity, 1);
                }
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityListBean.DataBean city = cityList.get(position);
                // lat and lng arrive as strings. Double.parseDouble turns "39.9" into 39.9 but
                // throws NumberFormatException on an empty or non-numeric value and
                // NullPointerException on null.
                selectCity(Double.parseDouble(city.getLat()), Double.parseDouble(city.getLng()), city.getCity(), 2);
            }
        });
    }

    /**
     * Sticky, so screens that register later still get the chosen city.
     */
    private void selectCity(double latitude, double longitude, String cityName, int cityType) {
        // The event carries all four values, so a receiver reads the coordinates from it rather
        // than from this screen, which is closed by the next line.
        EventBus.getDefault().postSticky(new CityLocationEvent(latitude, longitude, cityName, cityType));
        finish();
    }

    // 城市列表
    private void getCityList() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.SCREENINGGETCITYLIST, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when code is missing, which lands in the
                    // catch below. Any code other than success shows msg as a toast, and optString
                    // gives an empty string if msg is absent.
                    if (jsonObject.getString("code").equals("success")) {
                        CityListBean bean = new Gson().fromJson(result, CityListBean.class);
                        // Clearing both lists before refilling keeps them the same length even if
                        // this callback runs more than once.
                        cityList.clear();
                        cityNames.clear();
                        // A success answer with null data leaves both lists empty, so the ListView
                        // shows no rows instead of addAll failing on null.
                        if (bean.getData() != null) {
                            cityList.addAll(bean.getData());
                        }
                        // Names are copied in cityList order, which is what lets a clicked row
                        // position index cityList directly.
                        for (CityListBean.DataBean city : cityList) {
                            cityNames.add(city.getCity());
                        }
                        // The adapter holds cityNames itself, so this call is what makes the
                        // refilled names appear.
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(DingWeiCityActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request is only logged. The list stays as it was (empty on first load),
                // and no message reaches the screen.
                Log.e("DingWeiCity", "city list: " + s);
            }
        });
    }

    // 定位当前城市
    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only, so the client does not keep delivering updates after the first result.
        option.setOnceLocation(true);
        // Requests address data with the fix, which getCity reads in onLocationChanged.
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Returns without touching the label, so a null callback leaves 定位中... showing.
        if (amapLocation == null) {
            return;
        }
        // Only a success code fills the three location fields. Any other code keeps locationCity
        // null, so the top row stays inert.
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            locationCity = amapLocation.getCity();
            locationLatitude = amapLocation.getLatitude();
            locationLongitude = amapLocation.getLongitude();
            tvLocationCity.setText(locationCity);
        } else {
            tvLocationCity.setText("定位失败");
            // The error code and info go only to the log; on screen the user sees just the failure
            // text.
            Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode()
                    + ", errInfo:" + amapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before startLocation created the client.
        // stopLocation comes before onDestroy so the fix is halted before the client is released.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
