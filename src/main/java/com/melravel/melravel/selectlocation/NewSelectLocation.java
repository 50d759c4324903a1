/*
 * Lets the user pick a place. A one-shot AMap fix centres the map and lists nearby places, each
 * finished map drag searches again around the new centre, and a keyword search looks in the fix's
 * city. Every search replaces the shared query field, and onPoiSearched shows only answers to that
 * query, so stale answers are dropped. poiItems is shared with PoiAdapter, and a tapped row is
 * returned with RESULT_OK. The map view follows the activity only through the lifecycle calls
 * forwarded to it.
 */
package com.melravel.melravel.selectlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置: a map centred on the device position and the places around the map centre (or found by
 * keyword). A tapped place returns "adress", "province", "city", "qu", "longitude" and "latitude".
 */
public class NewSelectLocation extends BaseActivity implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    private MyTitleBar mytitlebar;
    private EditText etSearch;
    private TextView tvSearch;
    private MapView mapView;
    private ListView lvLocation;
    private TextView tvTishi;

    private AMap aMap;
    private AMapLocationClient mLocationClient;
    /**
     * The most recent search. Answers to any earlier query are ignored.
     */
    private PoiSearch.Query query;
    /** City of the last fix; keyword searches are made in it. */
    private String city = "";
    /**
     * The same list object is given to PoiAdapter, so changes here show after
     * notifyDataSetChanged.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_select_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is assigned in initView and is used right after this call, so it must already be
        // set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // The map view needs onCreate before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        // Location starts only once aMap exists, because the fix callback moves its camera.
        startLocation();
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        mapView = (MapView) findViewById(R.id.map_select);
        lvLocation = (ListView) findViewById(R.id.lv_location);
        tvTishi = (TextView) findViewById(R.id.tv_tishi);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("选择位置");
        adapter = new PoiAdapter(this, poiItems);
        lvLocation.setAdapter(adapter);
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
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Other actions return false
                // so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword();
                    return true;
                }
                return false;
            }
        });
        lvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = poiItems.get(position);
                Intent intent = new Intent();
                // The address is the street text followed directly by the place name, with no
                // separator.
                intent.putExtra("adress", item.getSnippet() + item.getTitle());
                intent.putExtra("province", item.getProvinceName());
                intent.putExtra("city", item.getCityName());
                intent.putExtra("qu", item.getAdName());
                // Coordinates are put as doubles, so callers read them with getDoubleExtra.
                intent.putExtra("longitude", item.getLatLonPoint().getLongitude());
                intent.putExtra("latitude", item.getLatLonPoint().getLatitude());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // 定位
    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for one high-accuracy fix with address data, so getCity is filled for later keyword
        // searches.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * A fix moves the map there and lists the places around it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // A failed fix leaves city empty and the list unchanged, and asks the user to search
        // instead.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            city = aMapLocation.getCity();
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            searchNearby(new LatLonPoint(latLng.latitude, latLng.longitude));
        } else {
            tvTishi.setVisibility(View.VISIBLE);
            tvTishi.setText("定位失败，请搜索地址");
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * The map was dragged: list the places around its new centre.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only the end of a camera move searches, so a drag does not start a search for every
        // intermediate position.
        searchNearby(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    // 周边搜索
    private void searchNearby(LatLonPoint point) {
        // Uses an empty keyword and type with a 1000 m bound centred on the point, sorted by
        // distance. Only the first page, up to 20 places, is fetched.
        query = new PoiSearch.Query("", "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
        poiSearch.searchPOIAsyn();
    }

    // 关键字搜索
    private void searchKeyword() {
        String keyword = etSearch.getText().toString().trim();
        // A blank or whitespace-only keyword does nothing and leaves the current list.
        if (keyword.equals("")) {
            return;
        }
        // No bound is set, so the keyword is matched within the city rather than around the map
        // centre.
        query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Only the answer to the latest query is shown.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // A failed or stale answer is only logged and leaves the list as it was. For example,
        // after two quick drags, the first search's answer arrives once query has been replaced,
        // and it is dropped.
        if (rcode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getQuery() != null && result.getQuery().equals(query)) {
            poiItems.clear();
            if (result.getPois() != null) {
                poiItems.addAll(result.getPois());
            }
            adapter.notifyDataSetChanged();
            // An empty result clears the list and shows the hint; a non-empty result hides it
            // again.
            if (poiItems.size() == 0) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("附近没有找到地点");
            } else {
                tvTishi.setVisibility(View.GONE);
            }
        } else {
            Log.e("PoiSearch", "rcode " + rcode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view learns of resume, pause, state saving and destruction only through these
        // forwarded calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is stopped and released, so no further fix reaches this destroyed screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * One row per place: name over its street address.
     */
    private static class PoiAdapter extends BaseAdapter {
        private Context context;
        private List<PoiItem> list;

        /**
         * Keeps the caller's list object itself, so it always shows the activity's current
         * poiItems.
         */
        PoiAdapter(Context context, List<PoiItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound below, with both texts set on every call.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_new_select_location, null);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            PoiItem item = list.get(position);
            tvTitle.setText(item.getTitle());
            tvAddress.setText(item.getSnippet());
            return convertView;
        }
    }
}
