/*
 * Shows a paged list of pets as a two-column grid inside a pull-to-refresh scroll view. initView
 * binds views, registers with EventBus, hooks both pull gestures to getDataFromServer and issues
 * the first request with a loading dialog. Each response with code "success" is handed to setData,
 * which refills or extends highList and redraws the grid. The page field links these steps:
 * gestures set it, a failed request undoes a pull-up's increment, and setData reads it to decide
 * whether to clear.
 */
package com.melravel.melravel.ui.activity.high;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HighPetBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HighPetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Endpoint that receives the page number in each POST.
     */
    private String HighIndex = "https://api.petshop.example/beta//Activity/High/index";
    @Bind(R.id.pet_rv)
    RecyclerView petRv;
    @Bind(R.id.fresh)
    PullToRefreshScrollView fresh;
    /**
     * Starts at 1; page 1 means "replace the list" in setData, and any higher page means "append".
     */
    private int page = 1;
    private HighPetAdapter highPetAdapter;
    /**
     * Shared with highPetAdapter by reference, so it must be modified in place and never
     * reassigned.
     */
    private List<HighPetBean.DataBean> highList = new ArrayList<>();
    private LoadingUtil loadingUtil;
    private GridLayoutManager gridLayoutManager;
    @Bind(R.id.share_banner)
    ImageView shareBanner;

    @Override
    protected void initView() {
        super.initView();
        // Binds the annotated fields; everything below that touches fresh or petRv depends on it
        // having run.
        ButterKnife.bind(this);
        // Unregistered in onDestroy. The sticky onMessageEvent subscriber gives EventBus a method
        // to register.
        EventBus.getDefault().register(this);
        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // Enables both gestures: pull-down restarts at page 1, pull-up asks for the next page.
        fresh.setMode(PullToRefreshBase.Mode.BOTH);
        fresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                getDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: page goes from 1 to 2 and page 2 is requested; if that request fails,
                // onFailure brings it back to 1.
                page++;
                getDataFromServer();
            }
        });
        // The grid does not scroll itself, so the outer scroll view moves all rows together.
        gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        petRv.setLayoutManager(gridLayoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.bj_3dp);
        //设置间隔
        petRv.addItemDecoration(new SpacesItemDecoration(spacing));
        highPetAdapter = new HighPetAdapter(this, highList);
        petRv.setAdapter(highPetAdapter);
        loadingUtil = new LoadingUtil(this);
        // The dialog is shown only for this first load and closed in whichever callback runs.
        loadingUtil.showDialog();
        getDataFromServer();
    }

    @Override
    @OnClick({R.id.img_left, R.id.share_banner})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.share_banner:
                // Opens HighPetDetailsActivity, a static screen with a back button.
                startActivity(new Intent(this, HighPetDetailsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves fresh null, so responses arriving after this point skip onRefreshComplete through
        // their null checks.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_pet;
    }


    public void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The page number is sent as a string body parameter.
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST,
                HighIndex, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        loadingUtil.dissMiss();
                        String result = responseInfo.result;
                        Log.e("result", "____________________" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing code key throws JSONException, which is handled by the
                            // catch further down.
                            if (jsonObject.getString("code").equals("success")) {
                                Gson gson = new Gson();
                                // 获取宠物的列表
                                HighPetBean highBean = gson.fromJson(responseInfo.result, HighPetBean.class);
                                setData(highBean);
                            } else {
                                Toast.makeText(HighPetActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            // The refresh header is closed in both branches, so a non-success code
                            // does not leave it spinning.
                            if (fresh != null) {
                                fresh.onRefreshComplete();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(HighPetActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                            if (fresh != null) {
                                fresh.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (loadingUtil != null) {
                            loadingUtil.dissMiss();
                        }
                        // A failed pull-up moves page back, for example from 3 to 2, so the next
                        // pull-up requests 3 again; page is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        if (fresh != null) {
                            // Closes the pull header after a network error as well.
                            fresh.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 填充列表数据
     */
    private void setData(HighPetBean highBean) {
        // Example: a pull-down sets page to 1, so the old rows are dropped before the new ones are
        // added.
        if (page == 1) {
            highList.clear();
        }

        // An empty data array keeps the current rows and only shows a toast.
        if (highBean.getData().size() > 0) {
            highList.addAll(highBean.getData());
        } else {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        // Redraws the whole grid from highList, since the adapter reads that list directly.
        highPetAdapter.notifyDataSetChanged();
    }

}
