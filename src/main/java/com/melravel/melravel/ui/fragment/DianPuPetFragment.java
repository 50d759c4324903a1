/*
 * Shows one shop's products in a two-column pull-to-refresh grid, fetched page by page by POST
 * using the shop id stored by newInstance. loadData and the pull-down handler set page to 1 and
 * replace the list, while the pull-up handler increments page and appends, and a failed request
 * undoes that increment. The datas list is shared by the adapter and the item click handler, which
 * opens ProductDetailActivity for the tapped product. onDestroyView unbinds the views, so the
 * response callbacks check exListView for null before touching it.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ShopGetListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.adapter.ShopStoreAdapter;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

public class DianPuPetFragment extends BaseFragment {
    /**
     * Created in initView; shown when each request starts and dismissed in both callbacks.
     */
    private LoadingUtil loadingDialog;
    private HttpUtils httpUtils;
    private String sid;//店铺id
    private String SHOPGETLIST = "https://api.market.example/beta//Shop/GetList";//店铺列表
    private ShopGetListBean shopGetListBean = new ShopGetListBean();
    private ShopStoreAdapter adapter;
    /**
     * Backs the adapter and the click handler, so a grid position indexes straight into this list.
     */
    private ArrayList<ShopGetListBean.DataBean.PDListBean> datas = new ArrayList<>();//存放
    /**
     * Page number sent with each request: it is 1 after the first load, becomes 2 on a pull-up,
     * and goes back to 1 if that request fails.
     */
    private int page = 1;
    @Bind(R.id.exListView)
    PullToRefreshGridView exListView;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;//暂无数据

    /**
     * Stores the shop id under the "sid" key that initView reads back, so the fragment needs
     * arguments built this way.
     */
    public static DianPuPetFragment newInstance(String shopId) {
        Bundle bundle = new Bundle();
        DianPuPetFragment fragment = new DianPuPetFragment();
        bundle.putString("sid", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Must run before exListView and zanwushuju are used below.
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingUtil(getContext());
        httpUtils = AppAplication.getHttpUtils();
        // Requires the arguments set by newInstance; every request sends this value as sid.
        sid = getArguments().getString("sid");
        //设置上拉加载
        exListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        //加载View
        final GridView mGridView = exListView.getRefreshableView();
        //设置两列
        mGridView.setNumColumns(2);
        //设置监听
        exListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Back to the first page so the response replaces datas instead of appending.
                page = 1;
                loadingShopList("0", false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advanced before the request; onFailure steps it back so the next pull-up asks
                // for the same page.
                page++;
                loadingShopList("0", true);
            }
        });
        //设置监听
        exListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择条目跳转详情页面
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                //放入要传递的参数
                intent.putExtra("pid", datas.get(position).getPDPDID());
                intent.putExtra("TAG", "");
                startActivity(intent);
            }
        });
        // Lets the inner GridView take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mGridView, true);
    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // The initial load always starts at page 1 and replaces the list.
        page = 1;
        loadingShopList("0", false);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_dianpupet;
    }

    /**
     * 加载商品列表方法
     *
     * @param reco
     * @param isFromend 是否为上拉加载更多
     */
    public void loadingShopList(String reco, final boolean isFromend) {
        loadingDialog.showDialog();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sid", sid);
        params.addBodyParameter("reco", reco);
        params.addBodyParameter("page", "" + page);

        httpUtils.send(HttpRequest.HttpMethod.POST, SHOPGETLIST, params, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "店铺列表请求成功" + responseInfo.result);
                // The views may have been unbound while the request was running; in that case only
                // the dialog is closed.
                if (exListView == null) {
                    if (loadingDialog != null) {
                        loadingDialog.dissMiss();
                    }
                    return;
                }
                Gson mGson = null;
                try {
                    mGson = new Gson();
                    shopGetListBean = mGson.fromJson(responseInfo.result, ShopGetListBean.class);
                    if (shopGetListBean != null) {
                        if (isFromend) {
                            // Only the first element of data holds the product list; an empty page
                            // on pull-up just shows a toast.
                            if (shopGetListBean.getData().get(0).getPDList().size() == 0) {
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            } else {
                                datas.addAll(shopGetListBean.getData().get(0).getPDList());
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            if (datas != null) {
                                datas.clear();
                            }
                            // Refills the same list object, so existing references to datas stay
                            // valid.
                            datas.addAll(shopGetListBean.getData().get(0).getPDList());
                            // A fresh adapter is made on each reload; it is the one later pull-ups
                            // notify after appending.
                            adapter = new ShopStoreAdapter(getContext(), datas);
                            exListView.setAdapter(adapter);
                            // An empty first page hides the grid and shows the zanwushuju image
                            // instead.
                            if (datas.size() == 0) {
                                exListView.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            } else {
                                exListView.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                            }

                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(getContext(), "服务器异常");
                }
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                if (exListView != null) {
                    // Ends the refresh animation whether or not parsing succeeded.
                    exListView.onRefreshComplete();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingDialog.dissMiss();
                if (isFromend) {
                    // Undo the pull-up increment, e.g. a failed request for page 3 leaves page at
                    // 2.
                    page--;
                }
                if (exListView != null) {
                    exListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why the callbacks test exListView for null.
        ButterKnife.unbind(this);
    }
}
