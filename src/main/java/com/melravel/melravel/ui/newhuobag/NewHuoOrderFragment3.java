/*
 * Shows a paged list of one shop's orders, filtered by a fixed status and loaded by POST from a
 * remote endpoint. The shop id comes from shop info cached in shared preferences, read when the
 * page becomes visible and again in loadData. getData serves visibility changes, pull-down and
 * pull-up: a pull-down loads page 1 and replaces the list, a pull-up loads the next page and
 * appends it. It parses the JSON reply with Gson into the list the adapter shows. A sticky
 * EventBus event redraws the rows, and a row button opens a screen for that order.
 */
package com.melravel.melravel.ui.newhuobag;

import android.content.Intent;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.activity.NewHuoWuLiuActivity;
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter3;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHuoOrderFragment3 extends BaseFragment {

    /**
     * ButterKnife assigns this field and sets it to null on unbind; the request callbacks test it
     * for null before touching any view.
     */
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;

    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    private HttpUtils httpUtils;
    /**
     * Every list request posts to this one URL; the page number travels in the body, not the path.
     */
    private String order1="https://api.shop-service.example/beta//Shops/petOrders";
    /**
     * Sent unchanged as the status body parameter of every list request; nothing in this class
     * changes it.
     */
    private String status="2";
    private NewHuoOrderListAdapter3 huoOrderListAdapter3;
    /**
     * Backs the adapter. A first-page load replaces it with the server's list and builds a new
     * adapter around it, and load-more appends to it, so row positions from mListener index the
     * list on screen.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1=new ArrayList<>();
    /**
     * One-based number of the page last requested. A refresh resets it to 1, a pull-up raises it
     * first, and a failed or empty load-more lowers it again. Example: at page 3 a pull-up sends
     * page 4, and an empty reply sets it back to 3.
     */
    private int page=1;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;

    public static NewHuoOrderFragment3 newInstance(){
        Bundle args = new Bundle();

        NewHuoOrderFragment3 fragment = new NewHuoOrderFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs each time the fragment becomes visible: it re-reads the shop id and reloads page 1, so
     * coming back here drops any pages appended before.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
            shopId=masterInfoBean.getShopInfo().getSDSIID();
            page=1;
            getData(true);

        }
    }
    /**
     * Sticky, so an event posted before onCreate registers this fragment is still delivered on
     * registration. Only an event whose getTimeEnd value is "yifahuo" redraws the rows, and it
     * does not refetch the list.
     */
    @Subscribe(sticky = true)
    public  void   onMessageEvent(HuoChangMoneyEvent event){
        if (event.getTimeEnd().equals("yifahuo")){
            // 粘性事件可能在列表加载前到达
            if (huoOrderListAdapter3 != null) {
                huoOrderListAdapter3.notifyDataSetChanged();
            }

        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lasts until onDestroy unregisters it; without this line the sticky handler above never
        // runs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView( View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        listOrderf.setReleaseLabel("松开刷新数据");
        // BOTH enables both pull directions; each handler below sets page before calling getData.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the page before the request so the body carries the next number;
                // getData's callbacks undo this if no rows arrive.
                page++;
                getData(false);
            }
        });

    }

    @Override
    protected void loadData(@Nullable View rootView) {
        super.loadData(rootView);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
        shopId=masterInfoBean.getShopInfo().getSDSIID();
    }

    @Override
    public int getResId() {
        return R.layout.n_huo_fragment_order1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }
    /**
     * istop true loads page 1 and replaces the list; false appends the current page. The request
     * is asynchronous, so its callback may run after the views have been unbound.
     */
    private void getData(boolean istop) {

        httpUtils=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("status",status);
        params.addBodyParameter("page",page+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply can arrive after onDestroy has unbound the views; returning here skips
                // all UI work, including onRefreshComplete.
                if (listOrderf == null) {
                    return;
                }
                String result=responseInfo.result;
                Log.e("result",result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    // For any other code value nothing changes, and a reply that is not JSON or
                    // has no code field lands in the catch below; in both cases onRefreshComplete
                    // still runs.
                    if (code.equals("success")){
                        Gson gson=new Gson();
                        NewHuoPetOrderListBean newHuoPetOrderListBean=gson.fromJson(responseInfo.result,NewHuoPetOrderListBean.class);
                        // Refresh path: the server's list becomes the backing list with a fresh
                        // adapter, and the no-data image shows only when that list is empty.
                        if (istop){
                            orderList1=newHuoPetOrderListBean.getData();
                            Log.e("orderList1.size()",orderList1.size()+"");
                            // An empty first page still gets an adapter and also shows the no-data
                            // image.
                            huoOrderListAdapter3=new NewHuoOrderListAdapter3(getContext(),orderList1,mListener);
                            listOrderf.setAdapter(huoOrderListAdapter3);
                            if (orderList1.size()!=0){
                                ivNodata.setVisibility(View.GONE);
                            }else {
                                ivNodata.setVisibility(View.VISIBLE);

                            }
                        }else {
                            // Load-more path: a non-empty page is appended and redrawn. An empty
                            // page means there are no more rows, so page steps back and the next
                            // pull-up asks for the same number again.
                            if (newHuoPetOrderListBean.getData().size()>0){
                                orderList1.addAll(newHuoPetOrderListBean.getData());
                                huoOrderListAdapter3.notifyDataSetChanged();
                            }else{
                                page--;
                                Toast.makeText(getContext(),"没有更多数据了",Toast.LENGTH_SHORT).show();

                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Stops the pull spinner after a reply with any code, and also after a JSON parse
                // error.
                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a failed load-more undoes the increment; a failed refresh leaves page at 1.
                // This runs before the null check, so the counter is corrected even if the view is
                // gone.
                if (!istop){
                    page--;
                }
                if (listOrderf == null) {
                    return;
                }
                Toast.makeText(getContext(),s, Toast.LENGTH_SHORT).show();
                listOrderf.onRefreshComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which is the state the callbacks' listOrderf null checks detect.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passed to every adapter this fragment builds; position indexes orderList1, the list that
     * adapter holds.
     */
    private NewHuoOrderListAdapter3.MyClickListener mListener=new NewHuoOrderListAdapter3.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()){
                // Only this button id acts: it passes the row's order number and the shop id as
                // extras to the next screen. Any other id reaches default and does nothing.
                case R.id.tv_changPrice:

                    Intent intent=new Intent(getContext(), NewHuoWuLiuActivity.class);
                    intent.putExtra("orders_id",orderList1.get(position).getODOrNu());
                    intent.putExtra("shop_id",shopId);
                    startActivity(intent);
                    break;


                default:
                    break;
            }


        }
    };
}
