/*
 * Shows a shop's shared posts in a two-column pull-to-refresh grid, fetched page by page by POST
 * with the shop id stored by newInstance. loadData and the pull-down handler set page to 1 and
 * replace the list; the pull-up handler increments page and appends, and a failed request rolls
 * that increment back. Item clicks open ShareDetailActivity with the tapped entry's id from datas,
 * the list the adapter also reads. onDestroyView unbinds the views, and the replace path and
 * refresh completion only run while exListView is still bound.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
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
import com.melravel.melravel.bean.ShopShareListBean;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.adapter.ShopShareActivityAdapter;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

public class DianPuShareFragment extends BaseFragment {
    /**
     * Created in initView; shown at the start of each request and dismissed in both callbacks.
     */
    private LoadingUtil loadingDialog;
    private HttpUtils httpUtils;
    private String sid;//店铺id
    /**
     * Endpoint for the share list; the request sends the shop id under the key shop_id, not sid.
     */
    private String ShopsShareList = "https://api.market.example/beta//Shops/shareList";//店铺分享列表
    private ShopShareListBean shopShareListBean = new ShopShareListBean();
    private ShopShareActivityAdapter adapter;
    /**
     * Shared by the adapter and the click handler, so a grid position indexes this list directly.
     */
    private ArrayList<ShopShareListBean.DataBean> datas = new ArrayList<>();//存放
    /**
     * Page number sent with each request; a pull-up from 1 asks for 2, and a failure returns it to
     * 1.
     */
    private int page = 1;
    @Bind(R.id.exListView)
    PullToRefreshGridView exListView;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;//暂无数据

    /**
     * Stores the shop id under the "sid" key that initView reads, so the fragment needs these
     * arguments.
     */
    public static DianPuShareFragment newInstance(String shopId) {
        Bundle bundle = new Bundle();
        DianPuShareFragment fragment = new DianPuShareFragment();
        bundle.putString("sid", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come first, since the lines below use exListView.
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingUtil(getContext());
        httpUtils = AppAplication.getHttpUtils();
        // Depends on the arguments from newInstance; sent as shop_id on every request.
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
                // Reset to the first page so the result replaces datas.
                page = 1;
                loadingShopList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advanced before the request; onFailure steps it back if the request fails.
                page++;
                loadingShopList(true);
            }
        });
        //设置监听
        exListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择条目跳转详情页面
                Intent intent = new Intent(getContext(), ShareDetailActivity.class);
                //放入要传递的参数
                intent.putExtra("pid", datas.get(position).getId());
                startActivity(intent);
            }
        });
        // Both scroll callbacks are empty, so this listener has no effect on loading.
        exListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
        // Lets the inner GridView join nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mGridView, true);
    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // The initial load always asks for page 1 and replaces the list.
        page = 1;
        loadingShopList(false);
    }

    @Override
    public int getResId() {
        // Inflates the same layout as DianPuPetFragment, which supplies the exListView and
        // zanwushuju ids.
        return R.layout.fragment_dianpupet;
    }

    /**
     * 加载分享列表方法
     *
     * @param isFromend 是否为上拉加载更多
     */
    public void loadingShopList(final boolean isFromend) {
        loadingDialog.showDialog();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", sid);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("page", "" + page);

        httpUtils.send(HttpRequest.HttpMethod.POST, ShopsShareList, params, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "店铺列表请求成功" + responseInfo.result);
                Gson mGson = null;
                try {
                    mGson = new Gson();
                    shopShareListBean = mGson.fromJson(responseInfo.result, ShopShareListBean.class);
                    if (shopShareListBean != null) {
                        if (isFromend) {
                            // Here data is the item list itself; an empty page on pull-up only
                            // shows a toast.
                            if (shopShareListBean.getData().size() == 0) {
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            } else {
                                datas.addAll(shopShareListBean.getData());
                                adapter.notifyDataSetChanged();
                            }

                        } else if (exListView != null) {
                            if (datas != null) {
                                datas.clear();
                            }
                            // Refills the same list object that the adapter and click handler use.
                            datas.addAll(shopShareListBean.getData());
                            // With no items the grid is hidden, zanwushuju is shown, and no new
                            // adapter is created.
                            if (datas.size() == 0) {
                                exListView.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            } else {
                                exListView.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                                // The new adapter is the one that later pull-ups notify after
                                // appending.
                                adapter = new ShopShareActivityAdapter(getContext(), datas);
                                exListView.setAdapter(adapter);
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
                    // Stops the refresh animation on every success path.
                    exListView.onRefreshComplete();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingDialog.dissMiss();
                if (isFromend) {
                    // Undo the pull-up increment, e.g. a failed page 3 leaves page at 2.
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
