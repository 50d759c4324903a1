/*
 * Shows the current shop's pet list in a pull-to-refresh list, loaded one page at a time by POST.
 * initView binds the views, registers for events, and hooks pull-down to reload page one and
 * pull-up to fetch the next page. loadData reads the shop id from stored preferences and starts
 * the first request. Each response either replaces or extends alllists and hands it to the
 * adapter. A HuoChongEvent carrying "ok" triggers a reload.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.HuoChongListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.StoreHuoListAdapter;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活宠列表状态页面
 */

public class NewHuoListStateActivity extends BaseActivity {

    /**
     * The form fields shop_id and page are posted to this address, and the response is parsed as
     * HuoChongListBean.
     */
    private String HUOCHONGLIST = "https://api.shop.example/beta//Shops/petList";
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView lvMelravelList;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    private HuoChongListBean newMelravelList;
    private StoreHuoListAdapter mShoppingBagAdapter;
    /**
     * One-based page number sent with each request; pull-up raises it before requesting, and a
     * failed load-more lowers it again so the same page is retried.
     */
    private int pages = 1;
    private HttpUtils httpUtils;
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition;// 标记上次滑动位置

    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    /**
     * Holds the rows from every page loaded so far; the same list object is passed to the adapter
     * after each response.
     */
    private ArrayList<HuoChongListBean.DataBean> alllists = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy; without that, the event
        // bus would keep holding this activity.
        EventBus.getDefault().register(this);
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewHuoListStateActivity.this.finish();
            }
        });
        lvMelravelList.setReleaseLabel("松开刷新最新数据");
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // newDownLoadDataFromServer also resets pages to 1 itself whenever isFromEnd is
                // false.
                pages = 1;
                newDownLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pages++;
                newDownLoadDataFromServer(true);
            }
        });
    }

    @Override
    protected void loadData() {
        // shopId has to be set before the first request, because every request posts it as
        // shop_id.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        super.loadData();
        pages = 1;
        // The request completes asynchronously, so the adapter created just below is in place
        // before the callback calls setCartDataGroup.
        newDownLoadDataFromServer(false);
        mShoppingBagAdapter = new StoreHuoListAdapter(this, lvMelravelList);
        lvMelravelList.setAdapter(mShoppingBagAdapter);
        lvMelravelList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        Log.d("dc", "上滑");
                    }
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        Log.d("dc", "下滑");
                    }
                    // An unchanged first item returns early and leaves lastVisibleItemPosition as
                    // it is; with last 3 and first 5 during a touch scroll, the upward case is
                    // logged and 5 is stored.
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
    }

    /**
     * 加载活宠列表数据
     */
    private void newDownLoadDataFromServer(final boolean isFromEnd) {
        httpUtils = AppAplication.getHttpUtils();
        if (!isFromEnd) {
            pages = 1;
        }
        final RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("page", pages + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOCHONGLIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // onDestroy unbinds the views and leaves this field null, so a response that
                // arrives after the screen is gone is dropped here.
                if (lvMelravelList == null) {
                    return;
                }
                String json = responseInfo.result;
                newMelravelList = new Gson().fromJson(responseInfo.result, HuoChongListBean.class);
                if (isFromEnd) {
                    // An empty page only shows a toast; the rows stay as they were, and pages
                    // keeps the value just requested.
                    if (newMelravelList.getData().size() == 0) {
                        ToastMsg.getCorToast(NewHuoListStateActivity.this, "没有更多数据了");
                    }
                    alllists.addAll(newMelravelList.getData());
                    mShoppingBagAdapter.setCartDataGroup(alllists);
                } else {
                    // A first-page load replaces the rows instead of appending, so a pull-down or
                    // an event-driven reload does not duplicate entries.
                    if (alllists != null) {
                        alllists.clear();
                    }
                    alllists.addAll(newMelravelList.getData());
                    mShoppingBagAdapter.setCartDataGroup(alllists);
                }
                lvMelravelList.onRefreshComplete();
                // The zanwushuju image is shown only when no rows are held at all, after either a
                // refresh or a load-more.
                if (alllists.size() == 0) {
                    zanwushuju.setVisibility(View.VISIBLE);
                } else {
                    zanwushuju.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The rollback runs before the null check, so the counter is restored even when
                // the screen is gone; a failed request for page 3 leaves pages at 2, and the next
                // pull-up asks for page 3 again.
                if (isFromEnd && pages > 1) {
                    pages--;
                }
                if (lvMelravelList == null) {
                    return;
                }
                ToastMsg.getCorToast(NewHuoListStateActivity.this, s);
                lvMelravelList.onRefreshComplete();
            }
        });
    }

    /**
     * The event is delivered on the main thread, so the reload and the later view updates happen
     * there; any message other than "ok" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(HuoChongEvent event) {
        if (event.getMessage().equals("ok")) {
            newDownLoadDataFromServer(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_huo_list_state_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets lvMelravelList to null, which both request callbacks check before
        // touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
