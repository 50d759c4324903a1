/*
 * Shows a paged, pull-to-refresh list of the user's orders for one order type. The type comes from
 * the "i" argument and is sent as "type". loadData records "shangpin" under "type" in the
 * "dingdan" preferences, fetches page 1, wires the pull handlers, sets the adapter and registers
 * for events. getDataFromPet posts the user id, type and page, then hands the response to
 * processData, which appends or replaces the adapter's list and toggles the no-data image. Views
 * are bound in onCreateView and unbound, together with the EventBus registration, in
 * onDestroyView.
 */
package com.melravel.melravel.ui.fragment;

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
import com.melravel.melravel.bean.OrderAllBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.MyOrderAllAdapterY;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragmentnew extends BaseFragment {
    private static final String TAG = "OrderFragmentnew";
    private String state;
    private static final String url = "https://api.shop.example/beta//User/OrderGoods/getOrdersList";
    /**
     * The list given to the adapter. An append adds to it in place, and a refresh swaps in the
     * response's list.
     */
    private List<OrderAllBean.DataBean> listAll;
    private MyOrderAllAdapterY adapterAll;
    /**
     * 1-based page number. It is reset to 1 on refresh and decremented when an append fails.
     */
    private int page;
    private LoadingUtil loadingUtil;
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;

    /**
     * The string becomes state, which every request sends as the order type.
     */
    public static OrderFragmentnew getOrderFragment(String i){
        Bundle bundle = new Bundle();
        OrderFragmentnew fragmentnew =  new OrderFragmentnew();
        bundle.putString("i",i);
        fragmentnew.setArguments(bundle);
        return fragmentnew;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered at the end of loadData and unregistered in onDestroyView.
    }
    /**
     * Sticky; the "huochongdingdan" marker reloads page 1 with b=false, replacing the list.
     */
    @Subscribe(sticky = true)
    public  void  onMessageEvent(HuoChangMoneyEvent moneyEvent){
        // Any other marker value is ignored.
        if(moneyEvent.getTimeEnd().equals("huochongdingdan")){
            page = 1;
            getDataFromPet(false);
            adapterAll.notifyDataSetChanged();
        }
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
    }
    @Override
    protected void loadData(View view) {
        super.loadData(view);
        ButterKnife.bind(view);
        loadingUtil = new LoadingUtil(getActivity());
        loadingUtil.showDialog();
        SharedPreferences.Editor editor = getContext().getSharedPreferences("dingdan", Context.MODE_PRIVATE).edit();
        editor.putString("type","shangpin");
        // commit writes synchronously, so the value is stored before the first request starts.
        editor.commit();
        state = getArguments().getString("i");
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        page = 1;
        // Starts page 1 before the adapter is created; the request is asynchronous, so processData
        // runs after the adapter is set.
        getDataFromPet(false);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataFromPet(false);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDataFromPet(true);
            }
        });
        adapterAll = new MyOrderAllAdapterY(getActivity());
        listOrderf.setAdapter(adapterAll);
        // greenrobot EventBus throws if an object registers twice, so registration happens only
        // when not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds listOrderf and ivNodata to the inflated view; loadData, processData and the
        // callbacks dereference them.
        ButterKnife.bind(OrderFragmentnew.this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(OrderFragmentnew.this);
        EventBus.getDefault().unregister(this);
    }
    @Override
    public int getResId() {
        return R.layout.fragment_order;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * b=true appends the next page and b=false replaces the list with page 1.
     */
    public void getDataFromPet(final Boolean b){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // The user is read from the "user" preference, and its user_id is sent with every request.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id",user_id+"");
        params.addBodyParameter("type",state);
        params.addBodyParameter("page",page+"");

        httpUtils.send(HttpRequest.HttpMethod.POST, url , params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                String result = response.result;
                Log.i(TAG,"状态"+state+"内容"+result);
                // Any exception from parsing or view updates is caught and logged. In that case
                // the loading dialog is dismissed in the catch block.
                try{
                    if(b){
                        processData(result,true);
                    }else {
                        processData(result,false);
                    }
                    loadingUtil.dissMiss();
                }catch (Exception e){
                    Log.e(TAG, "处理失败", e);
                    if(loadingUtil != null){
                        loadingUtil.dissMiss();
                    }
                    if(listOrderf != null){
                        listOrderf.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(TAG, "请求失败 " + msg, error);
                if(b){
                    // A failed append steps the page back so the next pull-up asks for the same
                    // page again; for example page 3 fails and becomes 2, and the next pull-up
                    // requests 3.
                    page--;
                }
                if(loadingUtil != null){
                    loadingUtil.dissMiss();
                }
                if(listOrderf != null){
                    listOrderf.onRefreshComplete();
                }
                if(getActivity() != null){
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Parses the response; only a "success" code changes the list. An append happens only when b
     * is true and listAll already exists. With b true and listAll still null, the response
     * replaces the list instead. Any other code shows a failure toast and leaves the list as it
     * was.
     */
    private void processData(String json,Boolean b){
        OrderAllBean bean = new Gson().fromJson(json, OrderAllBean.class);
        if(("success").equals(bean.getCode())){
            if(b && listAll != null){
                // Adds to the same list object the adapter already holds, then passes it to
                // refreshData again.
                listAll.addAll(bean.getData());
                if(bean.getData().size()==0){
                    ToastMsg.getCorToast(getContext(),"没有更多数据了");
                }
                adapterAll.refreshData(listAll);
            }else {
                listAll = bean.getData();
                adapterAll.refreshData(listAll);
                // The no-data image is shown for an empty list and hidden otherwise.
                if(listAll.size()==0){
                    ivNodata.setVisibility(View.VISIBLE);
                }else {
                    ivNodata.setVisibility(View.GONE);
                }
            }
        }else {
            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
        }
        // Ends the pull spinner on success and on a non-success code.
        listOrderf.onRefreshComplete();
    }
}
