/*
 * Shows a paged list of shop orders fetched by POST with the stored shop id, a fixed status value
 * and a page number. Each time the fragment becomes visible, or the list is pulled down, page
 * resets to 1 and the list is replaced. Pulling up increments page and appends the results. The
 * shared page counter is stepped back when a load-more request fails, so the next pull-up asks for
 * the same page again. Callbacks check that the list view is still bound before touching it.
 */
package com.melravel.melravel.ui.newhuobag;

import android.os.Bundle;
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
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter5;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//新货包的订单Fragment
public class NewHuoOrderFragment5 extends BaseFragment {
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    private HttpUtils httpUtils;
    private String order1 = "https://api.petshop.example/beta//Shops/petOrders";
    private String status = "13";
    /**
     * After a refresh this is the same list instance the adapter holds, so later appends show up
     * once notifyDataSetChanged is called.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1 = new ArrayList<>();
    private NewHuoOrderListAdapter5 huoOrderListAdapter5;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    /**
     * One-based page number of the last request; reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;


    public static NewHuoOrderFragment5 newInstance() {
        Bundle args = new Bundle();
        NewHuoOrderFragment5 fragment = new NewHuoOrderFragment5();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.n_huo_fragment_order1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the first page each time the fragment becomes visible. Shop info must already be
        // stored, since getShopInfo is called on it without a null check.
        if (isVisibleToUser) {
            masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
            shopId = masterInfoBean.getShopInfo().getSDSIID();
            page = 1;
            getData(true);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        listOrderf.setReleaseLabel("松开刷新数据");
        // BOTH enables pull-down refresh and pull-up load-more, which are routed to the two
        // callbacks below.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The increment happens before the request and is undone on failure. For example,
                // page 3 becomes 4 and goes back to 3 if the request fails.
                page++;
                getData(false);
            }
        });
    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // No request is sent here; getData runs from the visibility hook or a pull.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    // istop: true replaces the list with the first page, false appends the next page
    private void getData(final boolean istop) {
        // Builds a form-encoded POST with shop_id, status and page, using a new HttpUtils for each
        // call.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("status",status);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response can arrive after unbind on destroy has nulled the views; without
                // this check the calls below would hit a null list.
                if (listOrderf == null) {
                    return;
                }

                String result = responseInfo.result;
                Log.e("result", result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Any code other than success on a load-more steps page back so the same page
                    // is retried on the next pull. A refresh leaves page at 1.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewHuoPetOrderListBean huoPetOrderListBean = gson.fromJson(responseInfo.result, NewHuoPetOrderListBean.class);
                        if (istop) {
                            // The adapter is rebuilt around the new list, which drops any pages
                            // appended earlier.
                            orderList1 = huoPetOrderListBean.getData();
                            Log.e("orderList1.size()", String.valueOf(orderList1.size()));
                            if (orderList1.size() != 0) {
                                ivNodata.setVisibility(View.GONE);
                            }else{
                                ivNodata.setVisibility(View.VISIBLE);
                            }
                            huoOrderListAdapter5 = new NewHuoOrderListAdapter5(getContext(), orderList1);
                            listOrderf.setAdapter(huoOrderListAdapter5);
                        } else {
                            // An empty load-more page only shows a toast and leaves page at its
                            // incremented value.
                            if (huoPetOrderListBean.getData().size() > 0) {
                                orderList1.addAll(huoPetOrderListBean.getData());
                                huoOrderListAdapter5.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (!istop) {
                        page--;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached even after a JSONException, so the refresh indicator is cleared whenever
                // a response arrives while the list is bound.
                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // page is restored before the null check, so the counter stays in step even when
                // the view is gone.
                if (!istop) {
                    page--;
                }
                if (listOrderf == null) {
                    return;
                }
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                listOrderf.onRefreshComplete();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
