/*
 * Shows a shop's paged share orders in a pull-to-refresh list and reloads them when a matching
 * payment event arrives. initView registers with the default EventBus, binds views, reads the shop
 * id from stored shop info and loads page 1. Pulling down reloads page 1; pulling up loads the
 * next page and appends it. getData posts the shop id, user id and page, parses the reply with
 * Gson and passes orderList to the adapter. Registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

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
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.StoreShareOrderListBean;
import com.melravel.melravel.ui.adapter.MyStoreShareOrderAllAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreShareOrderFragment extends BaseFragment {
    @Bind(R.id.lv_list)
    PullToRefreshListView listOrderf;
    @Bind(R.id.iv_orderSelect)
    ImageView iv_orderSelect;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private HttpUtils httpUtils;
    private String shopId;

    private String ShopShareOrders = "https://api.service.example/beta//Shops/shareOrders";
    /**
     * Holds the rows currently shown. A full reload replaces this reference with the reply's list,
     * and an append adds to whatever list it then holds.
     */
    private List<StoreShareOrderListBean.DataBean> orderList = new ArrayList<>();
    private int page = 1;
    private MyStoreShareOrderAllAdapter myStoreShareOrderAllAdapter;
    private StoreShareOrderListBean storeShareOrderListBean;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;

    public static StoreShareOrderFragment newInstance() {
        Bundle args = new Bundle();
        StoreShareOrderFragment fragment = new StoreShareOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * EventBus calls this on the main thread for each posted PayEvents. Only the message "11"
     * triggers a reload from page 1, which replaces the shown orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents stickies) {
        if ("11".equals(stickies.getMsg())) {
            page = 1;
            getData(false);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //注册eventbus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        page = 1;
        // The selection image is hidden here, and nothing in this class shows it again.
        iv_orderSelect.setVisibility(View.GONE);
        // The reply reaches myStoreShareOrderAllAdapter in the callback, so the adapter created
        // below has to exist by the time the response is handled.
        getData(false);
        listOrderf.setReleaseLabel("松开刷新数据");
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                // Here the flag is true for appending, which is the opposite sense of the money
                // record screen's isFirst. For example, page 2 goes to 3, and back to 2 if page 3
                // is empty or fails.
                getData(true);
            }
        });
        myStoreShareOrderAllAdapter = new MyStoreShareOrderAllAdapter(getActivity());
        listOrderf.setAdapter(myStoreShareOrderAllAdapter);
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_pet_order_fragment;
    }

    /**
     * With isFromEnd true, a next page is appended, and page steps back on an empty page, a thrown
     * exception or a network failure. With false, the list is replaced and the zanwushuju image is
     * toggled.
     */
    private void getData(final boolean isFromEnd) {
        httpUtils = AppAplication.getHttpUtils();
        String userId = SharePreferenceUtils.getString("userId");
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareOrders, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    Gson gson = new Gson();
                    storeShareOrderListBean = gson.fromJson(result, StoreShareOrderListBean.class);
                    // A non-success code shows a failure toast and leaves the list unchanged.
                    if ("success".equals(storeShareOrderListBean.getCode())) {
                        if (isFromEnd) {
                            // A null or empty next page means there are no more orders: page goes
                            // back one and the existing rows stay.
                            if (storeShareOrderListBean.getData() == null || storeShareOrderListBean.getData().size() == 0) {
                                page--;
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            } else {
                                orderList.addAll(storeShareOrderListBean.getData());
                                // The adapter receives the whole accumulated list, not just the
                                // new page.
                                myStoreShareOrderAllAdapter.refreshData(orderList);
                            }
                        } else {
                            // A full reload drops earlier pages. For example, 30 rows from three
                            // pulls up become the reply's page 1 rows.
                            orderList = storeShareOrderListBean.getData();
                            myStoreShareOrderAllAdapter.refreshData(orderList);
                            if (orderList == null || orderList.size() == 0) {
                                zanwushuju.setVisibility(View.VISIBLE);
                            } else {
                                zanwushuju.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    // Reached only when the block above throws nothing. On an exception the catch
                    // completes the refresh instead and tells the user.
                    listOrderf.onRefreshComplete();
                } catch (Exception e) {
                    // Catching every Exception also covers Gson parse errors and a reply that
                    // parses to null. It undoes an advanced page and stops the pull indicator.
                    e.printStackTrace();
                    if (isFromEnd) {
                        page--;
                    }
                    if (listOrderf != null) {
                        listOrderf.onRefreshComplete();
                    }
                    // getContext returns null once the fragment is detached, so the toast is
                    // skipped then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure undoes only an advanced page and shows the library's message
                // text.
                if (isFromEnd) {
                    page--;
                }
                if (listOrderf != null) {
                    listOrderf.onRefreshComplete();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册eventbus
        ButterKnife.unbind(this);
        // Unregistering stops payment events from reaching a destroyed fragment whose views are
        // already unbound.
        EventBus.getDefault().unregister(this);
    }
}
