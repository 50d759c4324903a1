/*
 * Shows a pageable list of shared orders, filtered by a status string passed in through the
 * fragment arguments. loadData records the order type in shared preferences, reads the status,
 * wires pull-down and pull-up listeners and requests page 1. getDataFromPet posts the user id,
 * status and page, then hands the response to processData. processData parses the JSON and either
 * replaces or extends listAll before giving it to the adapter. A sticky PayEvents message of "11"
 * also reloads from page 1, and every path sets the shared page field before requesting.
 */
package com.melravel.melravel.ui.fragment.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melravel.melravel.bean.ShareOrderListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.MyShareOrderAllAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareOrderFragment extends BaseFragment {
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;
    private static final String TAG = "ShareOrderFragment";
    private static final String ShareOrders = "https://api.shop.example/beta//share/orders";
    private LoadingUtil loadingUtil;
    private MyShareOrderAllAdapter myShareOrderAllAdapter;
    /**
     * Sent with every request: reset to 1 on refresh or a pay event, and incremented before a
     * load-more, so successive pulls up send 2, 3 and so on.
     */
    private int page;
    /**
     * Read from argument "i" in loadData and posted unchanged as "status" with every request.
     */
    private String state;
    /**
     * Rows from all pages loaded so far: replaced by a page-1 response, appended to by later
     * pages, and passed whole to the adapter each time.
     */
    private List<ShareOrderListBean.DataBean> listAll;

    /**
     * Stores the status under key "i". loadData reads it back from getArguments(), so it expects
     * those arguments to be set as they are here.
     */
    public static ShareOrderFragment getOrderFragment(String s) {
        Bundle bundle = new Bundle();
        ShareOrderFragment allOrderFragment = new ShareOrderFragment();
        bundle.putString("i", s);
        allOrderFragment.setArguments(bundle);
        return allOrderFragment;
    }

    @Override
    public int getResId() {
        // Registers for PayEvents when the layout id is requested. onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sticky, so a PayEvents posted before registration is still delivered on registering. Only
     * "11" triggers a reload that replaces the list; other messages do nothing.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents messageEvent) {
        String msg = messageEvent.getMsg();
        if ("11".equals(msg)) {
            page = 1;
            getDataFromPet(false);
        }

    }


    @Override
    protected void loadData(View view) {
        super.loadData(view);
        ButterKnife.bind(view);
        // The dialog shown here is dismissed in the request's success path, its catch block or its
        // failure callback.
        loadingUtil = new LoadingUtil(getActivity());
        loadingUtil.showDialog();

        // Writes type "shareshangpin" to the private "sharedingdan" preferences file on every
        // load.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("sharedingdan", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("type", "shareshangpin");
        edit.commit();	//提交修改

        Bundle arguments = getArguments();
        state = arguments.getString("i");
        // BOTH turns on pull-down refresh and pull-up load-more, which reach the two
        // OnRefreshListener2 callbacks below.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        page = 1;
        getDataFromPet(false);	//获取已分享订单列表数据
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at the first page, and false makes processData replace
                // listAll.
                page = 1;
                getDataFromPet(false);
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incrementing first makes the request ask for the next page; for example, with
                // page 1 shown, a pull up sends page 2 and appends its rows.
                page++;
                getDataFromPet(true);
            }
        });
        myShareOrderAllAdapter = new MyShareOrderAllAdapter(getActivity());
        listOrderf.setAdapter(myShareOrderAllAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view from the base class; ButterKnife.unbind in
        // onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a POST from the saved user's id, the state filter and the current page. isFromEnd is
     * passed through to processData to choose append or replace.
     */
    public void getDataFromPet(final Boolean isFromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("status", state);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareOrders,params , new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i(TAG, "共享订单列表与点击状态" + state + "内容" + result);
                try {
                    if (isFromEnd) {
                        processData(result, true);

                    } else {
                        processData(result, false);
                    }
                    // Dismissed here when processData returns, and in the catch when it throws.
                    loadingUtil.dissMiss();
                } catch (Exception e) {
                    Log.e(TAG, "共享订单列表处理失败", e);
                    loadingUtil.dissMiss();
                    // listOrderf is null after onDestroyView has unbound the views, so a late
                    // response skips the indicator call.
                    if (listOrderf != null) {
                        listOrderf.onRefreshComplete();
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "共享订单列表请求失败" + s, e);
                loadingUtil.dissMiss();
                if (listOrderf != null) {
                    listOrderf.onRefreshComplete();
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Only code "success" updates the list. A replace sets ivNodata visible when the page is
     * empty, and hidden otherwise. An append shows a toast for an empty page: 10 rows followed by
     * a page of 0 keeps 10 rows.
     */
    private void processData(String result, Boolean isFromEnd) {
        Gson gson = new Gson();
        ShareOrderListBean shareOrderListBean = gson.fromJson(result, ShareOrderListBean.class);
        String code = shareOrderListBean.getCode();
        if ("success".equals(code)) {
            if (isFromEnd) {
                listAll.addAll(shareOrderListBean.getData());
                List<ShareOrderListBean.DataBean> data = shareOrderListBean.getData();
                if (data.size() == 0) {
                    ToastMsg.getCorToast(getContext(), "没有更多数据了");
                }
                myShareOrderAllAdapter.refreshData(listAll);

            } else {

                // listAll now refers to the list Gson produced, so later appends extend that same
                // list.
                listAll = shareOrderListBean.getData();
                myShareOrderAllAdapter.refreshData(listAll);
                if (listAll.size() == 0) {
                    ivNodata.setVisibility(View.VISIBLE);
                } else {
                    ivNodata.setVisibility(View.GONE);
                }
            }


        } else {
            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
        }
        // Runs for both success and non-success codes, so the refresh indicator stops either way.
        listOrderf.onRefreshComplete();
    }


}
