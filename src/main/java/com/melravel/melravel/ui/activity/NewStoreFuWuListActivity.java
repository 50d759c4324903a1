/*
 * Shows the service list for the shop whose info is stored in shared preferences. onCreate builds
 * the views and adapter first, then reads the shop id and posts it to FUWULIST. The JSON reply is
 * parsed with Gson, and its rows go to the adapter and decide whether the empty image shows. The
 * screen stays registered on the default EventBus until onDestroy, so a FuWuEvent carrying
 * "update" reads the shop id again and repeats the request. It also registers with
 * ActivityConllector and reports resume and pause to MobclickAgent.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.FuWuListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.StoreFuWuListAdapter;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewStoreFuWuListActivity extends Activity {

    private ListView mListView;
    private StoreFuWuListAdapter mShoppingBagAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful response, never merged, so it can
     * become null when the reply has no data.
     */
    private ArrayList<FuWuListBean.DataBean> carts = new ArrayList<>();
    private MyTitleBar myTitleBar;
    private ImageView layout_cart_empty;
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Static, so every instance shares it; initData assigns it from AppAplication each time it
     * runs.
     */
    public static HttpUtils httpUtils ;
    private String shopId;
    /**
     * Service list endpoint; loading posts the shop id to it as the "shop_id" body field.
     */
    private String FUWULIST= "https://api.store.example/beta//Shops/serverList";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_store_fu_wu_list);
        // Registered before any data loads and unregistered in onDestroy; without the pair,
        // "update" events would reach a destroyed screen.
        EventBus.getDefault().register(this);
        // initView must run before initData, because the response callback writes to the adapter
        // and empty image that initView creates.
        initView();
        initData();
        bindListener();
        ActivityConllector.addActivity(this);
    }

    private void bindListener() {
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Expects shop info with a shop id to be saved under SHOPINFO before this screen opens. It is
     * also re-run on each "update" event, so the id is read again before every reload.
     */
    private void initData()  {
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
            shopId = masterInfoBean.getShopInfo().getSDSIID();
        Log.e("123", "0000000" + shopId);
        httpUtils = AppAplication.getHttpUtils();
        loading();
    }
    /**
     * Sends one POST per call with no paging. Success replaces the whole list, and failure leaves
     * the current rows on screen.
     */
    private void loading() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, FUWULIST,params , new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "购物车刷新成功" + responseInfo.result);
                FuWuListBean fuWuListBean = new Gson().fromJson(responseInfo.result, FuWuListBean.class);
                // The cast requires getData to return an ArrayList; a missing data field leaves
                // carts null, which the branch below treats like an empty list.
                carts = (ArrayList<FuWuListBean.DataBean>) fuWuListBean.getData();
                mShoppingBagAdapter.setCartDataGroup(carts);
                // The empty image is shown for an empty list and hidden otherwise.
                if(carts==null||carts.size()==0){
                    layout_cart_empty.setVisibility(View.VISIBLE);
                }else{
                    layout_cart_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only the library's message string s is shown; the list and empty image keep
                // their previous state.
                ToastMsg.getCorToast(NewStoreFuWuListActivity.this,s);
            }
        });
    }
    /**
     * Binds views by id and attaches a single adapter that all later loads refill through
     * setCartDataGroup.
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.bag_goods_list);
        myTitleBar = (MyTitleBar) findViewById(R.id.mytitlebar);
        layout_cart_empty = (ImageView) findViewById(R.id.layout_cart_empty);
        mShoppingBagAdapter = new StoreFuWuListAdapter(this, mListView);
        mListView.setAdapter(mShoppingBagAdapter);
    }


    /**
     * MAIN thread mode makes the reload and its view updates start on the UI thread. Any message
     * other than "update" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(FuWuEvent event) {
        if(event.getMessage().equals("update")){
            initData();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in onCreate, and removing from
        // ActivityConllector pairs with addActivity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityConllector.removeActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with MobclickAgent.onPause in onPause so each visit opens and closes
        // one analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
