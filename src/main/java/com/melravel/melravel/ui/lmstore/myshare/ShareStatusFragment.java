/*
 * Shows a shop's shared items in a pull-to-refresh list that loads pages from the server, and lets
 * each row be edited, deleted after confirmation, taken down or put back up. The list of all
 * loaded rows, alllists, is the state shared by every path: fetches replace or extend it, and the
 * row position passed by the adapter indexes it for edit, delete and status requests. initView
 * binds the views and registers for events. loadData, which uses those views, reads the stored
 * shop info and starts the first fetch. A HuoChongEvent with message "ok" reloads from page one,
 * and onDestroy unbinds the views and unregisters.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.StoreShareStatusListBean;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.ui.adapter.StoreShareStatusAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShareStatusFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; each request method fetches it again from AppAplication
     * before sending.
     */
    public static HttpUtils httpUtils;
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView sharePetLv;

    private String shopId;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private StoreShareStatusListBean storeShareListBean;
    private StoreShareStatusAdapter storeShareStatusAdapter;

    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    /**
     * One-based page number sent as "page"; a pull up raises it before its request, and a failed
     * pull up lowers it again.
     */
    private int pages=1;
    /**
     * Every row loaded so far, in server order; the adapter shows this list, and click positions
     * index into it.
     */
    private ArrayList<StoreShareStatusListBean.DataBean> alllists=new ArrayList<>();
    private String ShareList = "https://api.shop-service.example/beta//Shops/shareList";
    private String shareDelete = "https://api.shop-service.example/beta//Shops/shareDelete";
    private String shareUpdateState = "https://api.shop-service.example/beta//Shops/shareUpdateState";
    /**
     * Holds the most recent delete confirmation dialog so the request callbacks can dismiss it.
     */
    private Dialog dialog1;
    private StoreShareStatusAdapter.MyClickListener myClickListener = new StoreShareStatusAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // The clicked child view's id picks the action for the row at the given position.
            switch (v.getId()){
                case R.id.tv_edit:
                    // Opens the posting screen in update mode for this row's id rather than
                    // creating a new share.
                    Intent itn = new Intent(getContext(), SharePostedActivity.class);
                    itn.putExtra("pet_id", alllists.get(position).getId());
                    itn.putExtra("isUpdate", true);
                    getContext().startActivity(itn);


                    break;
                case R.id.tv_delect:
                    // Deleting goes through a confirmation dialog first; the request is sent only
                    // when the user confirms.
                    delectDialog(position);

                    break;
                // status "1" takes the share down, "2" puts it back up
                case R.id.tv_toDown:
                    upDown("1",position);
                    break;
                case R.id.tv_toUp:
                    upDown("2",position);
                    break;
            }
        }
    };
    /**
     * The arguments bundle is empty; the fragment reads its shop id from stored preferences
     * instead.
     */
    public static ShareStatusFragment newInstance() {
        Bundle args = new Bundle();
        ShareStatusFragment fragment = new ShareStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        sharePetLv.setReleaseLabel("松开刷新最新数据");
        // BOTH enables pull down, which reloads page one, and pull up, which appends the next
        // page.
        sharePetLv.setMode(PullToRefreshBase.Mode.BOTH);
        sharePetLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pages=1;
                newDownLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request so it asks for the next page: with pages 1 and 2
                // loaded, pages becomes 3 and page 3 is requested.
                pages+=1;
                newDownLoadDataFromServer(true);
            }
        });

    }

    @Override
    protected void loadData(View rootView) {
        super.loadData(rootView);
        // The shop id sent with every list request comes from the shop info saved in preferences
        // under SHOPINFO.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        // The request is asynchronous, and its success callback uses the adapter that the next two
        // lines create and attach.
        newDownLoadDataFromServer(false);
        storeShareStatusAdapter = new StoreShareStatusAdapter(getContext(),sharePetLv, myClickListener);
        sharePetLv.setAdapter(storeShareStatusAdapter);

    }

    /**
     * With isFromEnd false it resets to page one and replaces alllists; with true it requests the
     * current page number and appends the result.
     */
    private void newDownLoadDataFromServer(boolean isFromEnd) {
        httpUtils = AppAplication.getHttpUtils();
        if (!isFromEnd){
            pages=1;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("page",""+pages);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The views are null after onDestroy unbinds them, so a response that arrives late
                // is ignored.
                if (sharePetLv == null) {
                    return;
                }
                String result = responseInfo.result;
                Log.i("xym",result);
                storeShareListBean = new Gson().fromJson(result, StoreShareStatusListBean.class);
                // An empty appended page shows a "no more data" toast and leaves the rows
                // unchanged, but pages keeps its raised value.
                if (isFromEnd){
                    if (storeShareListBean.getData().size()==0){
                        ToastMsg.getCorToast(getContext(), "没有更多数据了");
                    }
                    alllists.addAll(storeShareListBean.getData());
                    storeShareStatusAdapter.setCartDataGroup(alllists);
                }else{
                    // The list is cleared first so a refreshed page one does not stack on top of
                    // rows already loaded.
                    if (alllists!=null&&alllists.size()!=0){
                            alllists.clear();
                    }
                    alllists.addAll(storeShareListBean.getData());
                    storeShareStatusAdapter.setCartDataGroup(alllists);
                    }
                // Ends the pull indicator whichever way the list was pulled.
                sharePetLv.onRefreshComplete();
                // The empty-state image appears only when no rows are loaded at all, not when a
                // later page comes back empty.
                if (alllists.size()==0){
                    zanwushuju.setVisibility(View.VISIBLE);
                }else {
                    zanwushuju.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Undoes the increment from the pull up so the next pull up asks for the same page
                // again: pages 3 drops back to 2.
                if (isFromEnd) {
                    pages -= 1;
                }
                if (sharePetLv == null) {
                    return;
                }
                sharePetLv.onRefreshComplete();
                ToastMsg.getCorToast(getContext(), s);
            }
        });
    }

    /**
     * Builds a confirmation dialog that a touch outside does not close; back only dismisses it,
     * while continue calls delete, which dismisses it once the request ends.
     */
    private void delectDialog(final int position) {
        View dialog_view = View.inflate(getContext(), R.layout.lm_pet_order_xiashang_dialog, null);
         dialog1 = new Dialog(getContext(),R.style.dialog);
        TextView tv_continue= (TextView) dialog_view.findViewById(R.id.tv_continue);
        TextView  tv_back = (TextView) dialog_view.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) dialog_view.findViewById(R.id.tv_if);
        tv_if.setText("是否确认删除？");
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(dialog_view);
        Window window = dialog1.getWindow();
        // An empty BitmapDrawable replaces the window's default dialog background, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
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
     * Sends the row's id with the new status and, on a "success" code, changes only that row's
     * status and redraws instead of fetching the list again.
     */
    private void upDown(final String status, final int position){
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", alllists.get(position).getId());
        params.addBodyParameter("status", ""+status);;
        httpUtils.send(HttpRequest.HttpMethod.POST, shareUpdateState, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The local status is set only when the code below is "success".
                try{
                    JSONObject object=new JSONObject(responseInfo.result);
                    // A missing "code" makes opt return null. The resulting exception lands in the
                    // catch, which reports the failure.
                    if (object.opt("code").equals("success")){
                        alllists.get(position).setStatus(status);
                        storeShareStatusAdapter.notifyDataSetChanged();
                        if (status.equals("1")){
                            ToastMsg.getCorToast(getContext(),"下架成功");
                        }else{
                            ToastMsg.getCorToast(getContext(), "上架成功");
                        }
                    }
                    // dialog1 may still hold an earlier delete dialog; it is dismissed whether or
                    // not the status change succeeded.
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }catch(Exception e){
                    ToastMsg.getCorToast(getContext(), "操作失败");
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(), s);
            }
        });
    }
    /**
     * Deletes the row on the server and removes it locally on a "success" code; the dialog is
     * dismissed on every outcome, including a parse error or network failure.
     */
    private void delete(final int position){
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", alllists.get(position).getId());
        httpUtils.send(HttpRequest.HttpMethod.POST, shareDelete, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try{
                    JSONObject object=new JSONObject(responseInfo.result);
                    if (object.opt("code").equals("success")){
                        // The position was captured when the dialog opened; removing it shifts
                        // every later row up by one.
                        alllists.remove(position);
                        storeShareStatusAdapter.notifyDataSetChanged();;
                        ToastMsg.getCorToast(getContext(), "删除成功");

                    }
                    dialog1.dismiss();
                }catch(Exception e){
                    ToastMsg.getCorToast(getContext(), "操作失败");
                    dialog1.dismiss();
                }

            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(), s);
                dialog1.dismiss();
            }
        });
    }
    @Override
    public int getResId() {
        return R.layout.lm_store_pet_status_fragment;
    }

    /**
     * Runs on the main thread because it may start a reload that updates the views.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMessageEventMainThread(HuoChongEvent event) {
        // Only the message "ok" triggers the reload; any other message is ignored.
        if (event.getMessage().equals("ok")){
            newDownLoadDataFromServer(false);
        }

    }

    /**
     * Unbinding nulls the views that the fetch callbacks check, and unregistering balances the
     * register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
