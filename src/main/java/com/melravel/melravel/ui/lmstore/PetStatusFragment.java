/*
 * Lists the shop's pets, page by page, in a pull-to-refresh list and lets the user change a pet's
 * status, edit it or delete it. initView binds the views, registers with EventBus and installs the
 * pull listeners. loadData reads the shop id, requests page 1 and sets the adapter.
 * newDownLoadDataFromServer replaces alllists for page 1 or appends later pages, then passes the
 * whole list to the adapter. Row buttons reach myClickListener, which dispatches by view id. A
 * HuoChongEvent whose message is "ok" reloads page 1.
 */
package com.melravel.melravel.ui.lmstore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.melravel.melravel.ui.activity.PetPostedActivity;
import com.melravel.melravel.ui.adapter.LmStorePetStatusAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PetStatusFragment extends BaseFragment {
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView lvMelravelList;
    /**
     * Holds the most recently parsed page response.
     */
    private HuoChongListBean newMelravelList;
    /**
     * Static, and fetched again from AppAplication before every request.
     */
    public static HttpUtils httpUtils;
    /**
     * The 1-based page sent with the list request.
     */
    private int pages=1;
    private String HUOCHONGLIST="https://api.vendor.example/beta//Shops/petList";
    /**
     * All rows loaded so far, across pages. The positions passed to myClickListener, upDown and
     * delete index into this list.
     */
    private ArrayList<HuoChongListBean.DataBean> alllists=new ArrayList<>();
    private LmStorePetStatusAdapter mShoppingBagAdapter;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    private String deleteURL="https://api.vendor.example/beta//Shops/petDelete";
    /**
     * Kept in a field so that delete's callbacks can close the confirmation dialog.
     */
    private Dialog dialog1;
    private String ShangXiaJiaURL="https://api.vendor.example/beta//Shops/petUpdateState";

    public static PetStatusFragment newInstance(){
        Bundle args = new Bundle();
        PetStatusFragment fragment = new PetStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this,view);
        // Needed for onMessageEventMainThread to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        lvMelravelList.setReleaseLabel("松开刷新最新数据");
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {
                // Setting the page here is repeated inside newDownLoadDataFromServer(false), which
                // also forces page 1.
                pages=1;
                newDownLoadDataFromServer(false);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {
                // Advanced before the request; onFailure steps it back if the append fails.
                pages=pages+1;
                newDownLoadDataFromServer(true);
            }
        });
    }
    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // shopId must be known before the first request, because every list request sends it as
        // shop_id.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
        shopId=masterInfoBean.getShopInfo().getSDSIID();
        newDownLoadDataFromServer(false);
        // The adapter receives the list view and myClickListener, so a button in a row reports
        // back with that row's position.
        mShoppingBagAdapter = new LmStorePetStatusAdapter(getContext(),lvMelravelList,myClickListener);
        lvMelravelList.setAdapter(mShoppingBagAdapter);
    }
    /**
     * isFromEnd true appends the next page; false reloads page 1 and replaces the rows.
     */
    private void newDownLoadDataFromServer(final boolean isFromEnd) {
        httpUtils = AppAplication.getHttpUtils();
        // Every replace load, including the one triggered by an event, starts again from page 1.
        if (!isFromEnd) {
            pages = 1;
        }
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("page",pages+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOCHONGLIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                newMelravelList = new Gson().fromJson(responseInfo.result, HuoChongListBean.class);
                // Example: pages 1 and 2 with 10 rows each give 20 rows. Pull-up then fetches page
                // 3, and if it is empty the toast shows and the rows stay at 20.
                if(isFromEnd){
                    if(newMelravelList.getData().size()==0){
                        ToastMsg.getCorToast(getContext(),"没有更多数据了");
                    }
                    alllists.addAll(newMelravelList.getData());
                    mShoppingBagAdapter.setCartDataGroup(alllists);
                }else{
                    // Cleared before the new page is added, so a reload never duplicates rows.
                    if(alllists!=null){
                        alllists.clear();
                    }
                    alllists.addAll(newMelravelList.getData());
                    mShoppingBagAdapter.setCartDataGroup(alllists);
                }
                if (lvMelravelList!=null){
                    lvMelravelList.onRefreshComplete();
                }
                // The placeholder is visible only when no rows are loaded; both branches check
                // that the view is still bound.
                if (alllists.size()==0){
                    if (zanwushuju!=null){
                        zanwushuju.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (zanwushuju!=null){
                        zanwushuju.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(),s);
                // Rolls back only an append, and only above page 1, so pages never drops below 1.
                if (isFromEnd && pages>1){
                    pages=pages-1;
                }
                if (lvMelravelList!=null){
                    lvMelravelList.onRefreshComplete();
                }
            }
        });
    }
    /**
     * The dialog stays open after "continue" is tapped; delete's success and failure callbacks
     * close it. "back" closes it without sending anything.
     */
    private void delectDialog(final int position){
        View inflate = View.inflate(getContext(), R.layout.lm_pet_order_xiashang_dialog, null);
        dialog1 = new Dialog(getContext(), R.style.dialog);
        TextView tv_continue = (TextView) inflate.findViewById(R.id.tv_continue);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) inflate.findViewById(R.id.tv_if);
        tv_if.setText("是否确认删除？");
        // Touching outside does not close the dialog, so only its two buttons end it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(inflate);
        dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog1.show();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(position);
            }
        });
    }
    /**
     * Routes each row button by its view id: status change, edit screen, or delete confirmation.
     */
    private LmStorePetStatusAdapter.MyClickListener myClickListener = new LmStorePetStatusAdapter.MyClickListener() {

        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.tv_toUp:
                    // tv_toUp sends status "2" and tv_toDown sends "1"; on success that same
                    // string becomes the row's PDStat.
                    upDown("2",position);
                    break;
                case R.id.tv_toDown:
                    upDown("1",position);
                    break;
                case R.id.tv_edit:
                    // Opens the edit screen in update mode with this pet's id and qubie "2".
                    Intent intent = new Intent(getContext(), PetPostedActivity.class);
                    intent.putExtra("isUpdate",true);
                    intent.putExtra("pet_id",alllists.get(position).getPDAuID());
                    intent.putExtra("qubie","2");
                    getContext().startActivity(intent);
                    break;
                case R.id.tv_delect:
                    delectDialog(position);
                    break;
            }
        }
    };
    /**
     * The row's PDStat changes only after the server answers with code "success". Otherwise the row
     * stays as it was.
     */
    private void upDown(final String status, final int positon) {
        // The pet id is read when the request is built; the same position is used again in the
        // callback to update the row.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("pet_id",alllists.get(positon).getPDAuID());
        params.addBodyParameter("status", status + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShangXiaJiaURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    if (new JSONObject(responseInfo.result).optString("code").equals("success")) {
                        alllists.get(positon).setPDStat(status);
                        mShoppingBagAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(),s);
            }
        });
    }
    /**
     * Sends the pet id of the row at position. Any response reaching onSuccess removes that row
     * and notifies the adapter; a failure only shows the error text. Both paths close the dialog.
     */
    private void delete(final int position) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id",alllists.get(position).getPDAuID());
        httpUtils.send(HttpRequest.HttpMethod.POST, deleteURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                alllists.remove(position);
                mShoppingBagAdapter.notifyDataSetChanged();
                dialog1.dismiss();
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(),s);
                dialog1.dismiss();
            }
        });
    }


    /**
     * MAIN delivery lets the handler start a reload that touches the views. Only the message "ok"
     * reloads page 1 and replaces the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(HuoChongEvent event){
        if(event.getMessage().equals("ok")){
            newDownLoadDataFromServer(false);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields, which the list callbacks check for null before stopping the
        // refresh indicator or changing the placeholder.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_pet_status_fragment;
    }
}
