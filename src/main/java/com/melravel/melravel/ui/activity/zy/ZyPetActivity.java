/*
 * Shows a paged list of pets from a remote endpoint inside a pull-to-refresh scroll view. initView
 * binds the views, registers with EventBus, allows pulling in both directions, attaches a
 * ZyPetListAdapter and makes the first request behind a loading dialog. A pull-down resets page to
 * 1 and replaces the adapter's rows, while a pull-up increments page and appends. loadPetList
 * posts the current page, parses the JSON reply with Gson and passes the items to the adapter. On
 * failure, a pull-up's page increment is undone so the next pull asks for the same page again.
 */
package com.melravel.melravel.ui.activity.zy;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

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
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZyPetActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.lv_list)
    MyListView lvMelravelList;
    @Bind(R.id.fresh)
    PullToRefreshScrollView fresh;
    private LoadingUtil loadingUtil;

    /**
     * One-based page counter, shared by the refresh listener and the request callbacks.
     */
    private int page = 1;//页码

    private ZyPetListAdapter melraVelAdapter;

    private  String GetListSelf ="https://api.example/beta//Store/Pet/getListSelf";

    @Override
    protected void initView() {
        super.initView();
        // Must run before the lines below, which use fresh and lvMelravelList.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);//注册
        //下拉刷新
        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // BOTH turns on the pull-down and the pull-up callbacks below.
        fresh.setMode(PullToRefreshBase.Mode.BOTH);
        fresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Starts again from the first page, and fromEnd false makes the reply replace the
                // whole list.
                page = 1;
                loadPetList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page advances before the request, and onFailure rolls it back, so page 3
                // becomes 4 and returns to 3 if the request fails.
                page += 1;
                loadPetList(true);
            }
        });

        melraVelAdapter = new ZyPetListAdapter(this);
        lvMelravelList.setAdapter(melraVelAdapter);
        loadingUtil = new LoadingUtil(this);
        // Closed again in both onSuccess and onFailure.
        loadingUtil.showDialog();
        loadPetList(false);
    }


    @Override
    @OnClick({R.id.img_left,R.id.iv_zy_bt})
    public void onClick(View view) {
        // The binder routes clicks on both of these ids to this method.
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.iv_zy_bt:
                Intent intent=new Intent(this,NewEnterStoreActivity2.class);
                // Passes a fixed store id string to the store screen.
                intent.putExtra("sid","2104");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the bound fields to null, which the null checks on fresh in the request callbacks
        // rely on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)  //订阅事件
    public void onMessageEvent(CityLocationEvent cityLocationEvent) {
    }

    /**
     * With fromEnd true the reply is appended to the adapter; with false it replaces the adapter's
     * rows.
     */
    public void loadPetList(final boolean fromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, GetListSelf, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed before the null check, so it still closes after the
                // activity has been unbound.
                loadingUtil.dissMiss();
                // A null fresh means onDestroy has already unbound the views, so nothing is
                // touched.
                if (fresh == null) {
                    return;
                }
                Gson gson = new Gson();
                NewMelraVelListBean melraVelListBean = gson.fromJson(responseInfo.result, NewMelraVelListBean.class);
                Log.e("result", responseInfo.result);
                List<NewMelraVelListBean.DataBean> MelraVelListsData = melraVelListBean.getData();

                if (fromEnd) {
                    // An empty page during a pull-up only shows a toast; appending it adds no
                    // rows.
                    if (melraVelListBean.getData().size() == 0) {
                        ToastMsg.getCorToast(ZyPetActivity.this,"没有更多数据了");
                    }
                    melraVelAdapter.addData(MelraVelListsData);
                } else {
                    melraVelAdapter.refreshData(MelraVelListsData);
                }
                // Stops the refresh indicator for either direction.
                fresh.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a pull-up moved page forward, so only that case is undone.
                if (fromEnd) {
                    page -= 1;
                }
                if (fresh != null) {
                    fresh.onRefreshComplete();
                }
                loadingUtil.dissMiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zy_pet;
    }
}
