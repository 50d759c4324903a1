/*
 * Shows a paged, pull-to-refresh list of foster shops near a chosen city, with keyword search.
 * Every load goes through loadDataFromServer, which sends the current page, latitude, longitude,
 * user id and keyword. It then either replaces the adapter's rows (isFromEnd false) or appends to
 * them (isFromEnd true). The page field is shared state: pull-down and city events reset it to 1,
 * pull-up raises it, and a failed append lowers it again.
 */
package com.melravel.melravel.ui.activity.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.FosterListBean;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FosterListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts the list with no extras; the query uses the default coordinates until a city event
     * arrives.
     */
    public static void toStart(Context context) {
        context.startActivity(new Intent(context, FosterListActivity.class));
    }

    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.auction_lv)
    PullToRefreshListView auction_lv;
    @Bind(R.id.no_data_iv)
    ImageView no_data_iv;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.bt_search)
    ImageView btSearch;
    /**
     * Page number sent with each request; it starts at 1.
     */
    private int page;
    private HttpUtils httpUtils;
    private FosterListAdapter fosterListAdapter;
    /**
     * Holds only the rows of the most recent response, since each success reassigns it. The
     * adapter may keep the first page's list object as its own backing list.
     */
    public List<FosterListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Default coordinates used in the query until a CityLocationEvent replaces them.
     */
    double longitude = 121.43207600911458;
    double latitude = 31.169898817274305;

    /**
     * The subscription is sticky, so EventBus also delivers the last posted city event at
     * registration, not only events posted afterwards.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent cityLocationEvent) {
        String cityName = cityLocationEvent.getCityName();
        latitude = cityLocationEvent.getLatitude();
        longitude = cityLocationEvent.getLongitude();
        // An empty or missing city name shows the default label instead, but the event's
        // coordinates are still used.
        if (cityName != null && !cityName.equals("")) {
            tv_city.setText(cityName);
        } else {
            tv_city.setText("上海");
        }
        page = 1;
        loadDataFromServer(false, "");

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tv_city.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FosterListActivity.this, DingWeiCityActivity.class);
                startActivity(intent);
            }
        });

        //搜索框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads right away using the current page. Clearing the box reloads
                // the unfiltered list and hides the clear button.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    loadDataFromServer(false, "");

                    btSearch.setVisibility(View.GONE);
                } else {

                    loadDataFromServer(false, etSearch.getText().toString());
                    btSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        auction_lv.setMode(PullToRefreshBase.Mode.BOTH);
        auction_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulls in either direction send an empty keyword, so they list shops without the
                // typed search filter.
                page = 1;
                loadDataFromServer(false, "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with page 2 shown, a pull-up requests page 3 and appends it; if that
                // request fails, onFailure sets page back to 2.
                page = page + 1;
                loadDataFromServer(true, "");
            }
        });
        fosterListAdapter = new FosterListAdapter(this);
        auction_lv.setAdapter(fosterListAdapter);
        httpUtils = AppAplication.getHttpUtils();
        page = 1;
        loadDataFromServer(false, "");
    }

    /**
     * 方法名：loadDataFromServer
     * 功能描述:获取服务器数据
     */
    public void loadDataFromServer(final boolean isFromEnd, String keyword) {
        // Sends user id "0" when no user is signed in; user is state inherited from BaseActivity.
        String userId = "0";
        if (user != null) {
            userId = user.getUser_id();
        }
        Log.i("xym", "urlhttps://api.petapp.example/beta//foster/Shop/index?page=" + page
                + "&lat=" + latitude
                + "&lng=" + longitude
                + "&user_id=" + userId
                );

        // The keyword is added to the request but is left out of the log line above.
        httpUtils.send(HttpRequest.HttpMethod.GET, "https://api.petapp.example/beta//foster/Shop/index?page=" + page
                + "&lat=" + latitude
                + "&lng=" + longitude
                + "&user_id=" + userId
                + "&keyword=" + keyword
                , null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final String result = responseInfo.result;
                Log.i("xym", result);
                Gson gson = new Gson();
                // Assumes the body is JSON matching FosterListBean with a non-null data list,
                // because size() is called on that list below.
                FosterListBean fosterListBean = gson.fromJson(result, FosterListBean.class);
                dataBeanList = fosterListBean.getData();
                auction_lv.setVisibility(View.VISIBLE);
                no_data_iv.setVisibility(View.GONE);
                if (isFromEnd) {
                    // An empty appended page only shows a no-more-data toast, and the existing
                    // rows stay.
                    if (dataBeanList.size() == 0) {
                        ToastMsg.getCorToast(FosterListActivity.this, "没有更多数据了");
                    }
                    fosterListAdapter.addData(dataBeanList);
                } else {
                    if (dataBeanList.size() > 0) {
                        fosterListAdapter.refreshData(dataBeanList);
                    } else {
                        // An empty first page hides the list and shows the no-data image; the
                        // adapter keeps its old rows behind the image.
                        auction_lv.setVisibility(View.GONE);
                        no_data_iv.setVisibility(View.VISIBLE);
                    }

                }
                // Both outcomes end the refresh, so the pull header is hidden again.
                auction_lv.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (isFromEnd) {
                    page = page - 1;
                }
                auction_lv.onRefreshComplete();
            }
        });
    }

    @Override
    @OnClick({R.id.back_iv, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bt_search:
                // Clearing the text already fires afterTextChanged, which reloads the unfiltered
                // list, so the explicit call sends a second identical request.
                etSearch.setText("");
                loadDataFromServer(false, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so city events stop reaching the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foster_list;
    }
}
