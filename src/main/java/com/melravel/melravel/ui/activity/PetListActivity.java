/*
 * Shows pets for sale in a pull-to-refresh list, one page per request. Pulling down resets page to
 * 1 and replaces the rows, pulling up advances page and appends them, and a failed append steps
 * page back. The coordinates sent with every request come from a sticky CityLocationEvent; if none
 * was posted, both stay 0.0. loadData opens a loading dialog only for the first load, and every
 * response path both dismisses it and ends the pull animation.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.adapter.PetListAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开始买宠: the pets for sale, one page at a time. Pulling down reloads from page 1 and pulling
 * up appends the next page; a row opens its product detail.
 */
public class PetListActivity extends BaseActivity {

    private PullToRefreshListView lvPetList;
    private PetListAdapter adapter;
    private LoadingUtil loadingUtil;
    /**
     * 1-based number of the page last requested; shared by both pull directions and loadData.
     */
    private int page = 1;
    private String userId;
    /**
     * Default 0.0 until a CityLocationEvent arrives; each request sends whatever values are
     * current.
     */
    private double latitude, longitude;//纬度//经度

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        TextView textMid = (TextView) findViewById(R.id.text_mid);
        lvPetList = (PullToRefreshListView) findViewById(R.id.lv_petList);
        textMid.setText("开始买宠");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sticky: the last located city's coordinates arrive during register.
        EventBus.getDefault().register(this);
        // Null when no user id is stored, in which case requests send uid "0".
        userId = SharePreferenceUtils.getString("userId");
        loadingUtil = new LoadingUtil(this);
        adapter = new PetListAdapter(this);
        lvPetList.setAdapter(adapter);
        // BOTH turns on pulling from either end, routed to the two callbacks below.
        lvPetList.setMode(PullToRefreshBase.Mode.BOTH);
        lvPetList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadPetList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; onFailure undoes this.
                page++;
                loadPetList(true);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Same reset-and-replace as a pull-down, but with the loading dialog shown.
        page = 1;
        loadingUtil.showDialog();
        loadPetList(false);
    }

    /**
     * Being sticky, the last event posted before register is delivered during register; later
     * events also update the fields, and the next request picks up the new values.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        latitude = event.getLatitude();
        longitude = event.getLongitude();
    }

    /**
     * Posts the current page. fromEnd true appends it, false replaces the list.
     */
    private void loadPetList(final boolean fromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Price, species and search filters are always sent empty, so every request asks for the
        // unfiltered list.
        params.addBodyParameter("price", "");
        params.addBodyParameter("species", "");
        params.addBodyParameter("page", page + "");
        // String concatenation of a double, e.g. 0.0 becomes "0.0" and 31.23 becomes "31.23".
        params.addBodyParameter("lng", "" + longitude);
        params.addBodyParameter("lat", "" + latitude);
        params.addBodyParameter("search", "");
        if (userId != null) {
            params.addBodyParameter("uid", userId);
        } else {
            params.addBodyParameter("uid", "0");
        }
        // A fixed version string is sent with every request.
        params.addBodyParameter("ios_version", "2.4.0");
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.NewMelraVel, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                Log.e("result", responseInfo.result);
                // The broad catch also covers a malformed body or a null data list; either way the
                // refresh still ends below.
                try {
                    NewMelraVelListBean bean = new Gson().fromJson(responseInfo.result, NewMelraVelListBean.class);
                    if ("success".equals(bean.getCode())) {
                        List<NewMelraVelListBean.DataBean> data = bean.getData();
                        // Example: on page 3 by pull-up, an empty page shows the no-more-data
                        // toast and leaves the rows as they were.
                        if (fromEnd) {
                            if (data.size() == 0) {
                                Toast.makeText(PetListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                adapter.addData(data);
                            }
                        } else {
                            // A replace with an empty page empties the list.
                            adapter.refreshData(data);
                        }
                    } else {
                        Toast.makeText(PetListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed outside the try so the pull indicator stops even when parsing throws.
                lvPetList.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Example: a pull-up moved page from 2 to 3 and failed, so it goes back to 2 and
                // the next pull-up asks for 3 again. The page > 1 check keeps it from dropping
                // below 1.
                if (fromEnd && page > 1) {
                    page--;
                }
                loadingUtil.dissMiss();
                lvPetList.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
