/*
 * Loads a user's favorites of one type from the server into a pull-to-refresh list. initView reads
 * the type from the arguments and the user id from shared preferences, then loads page 1. A
 * pull-down reloads page 1 and replaces the list; a pull-up loads the next page and appends to it.
 * getdata and delectCollect share shareList, collectListAdapter and page. The adapter reports row
 * clicks through mListener, which either opens a detail screen or sends a cancel request; a
 * successful cancel removes the row locally.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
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
import com.melravel.melravel.bean.LmCollectListBean;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.adapter.LmCollectShareListAdapter;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through the user's favorites of type favoriteType. Each row can open its detail page or cancel the
 * favorite.
 */
public class CollectShareFragment extends BaseFragment {
    @Bind(R.id.pl_collect)
    PullToRefreshListView pl_collect;
    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;

    /**
     * favoriteType is sent as the favorite "type" both when listing and when cancelling.
     */
    private String favoriteType = "";
    /**
     * Endpoint for one page of favorites, posted with uid, type and page.
     */
    private String collectList = "https://api.petshop.example/beta//Store/Pet/get_favorite";
    private String userId = "";
    private LmCollectShareListAdapter collectListAdapter;
    private HttpUtils httpUtils;
    /**
     * 1-based page number; it is raised before a pull-up request and lowered again when that
     * request fails or returns a non-JSON body.
     */
    private int page = 1;
    /**
     * A first load with data replaces this list outright with the parsed list; a later page is
     * appended to it. The adapter holds the same list, and click positions index into it.
     */
    private List<LmCollectListBean.DataBean> shareList = new ArrayList<>();
    private String LmDelectCollect = "https://api.petshop.example/beta//Store/Pet/cancel_favorite";

    /**
     * The type is stored under the key "sid", and initView reads it back from that key.
     */
    public static CollectShareFragment newInstance(String favoriteType) {
        Bundle args = new Bundle();
        CollectShareFragment fragment = new CollectShareFragment();
        args.putString("sid", favoriteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        favoriteType = getArguments().getString("sid");
        userId = SharePreferenceUtils.getString("userId");
        //设置pl_collect的刷新模式为支持顶部和底部的监听刷新
        pl_collect.setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新时的显示内容
        pl_collect.setRefreshingLabel("松开刷新数据");
        //设置第一次加载列表的数据
        getdata(true);
        pl_collect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //顶部刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //初始化页面
                page = 1;
                //获取数据 并且设置传入的为刷新的数据
                getdata(true);
            }
            //底部加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //页码累加
                page++;
                //获取数据，并且设置传入的为添加的数据
                getdata(false);
            }
        });
    }

    /**
     * 获取收藏Fragment的数据
     */
    private void getdata(final boolean isfirst) {

        // A new params object is built on each call, so uid, type and page always reflect the
        // current fields.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        //用户id
        params.addBodyParameter("uid", userId);
        //收藏的类型
        params.addBodyParameter("type", favoriteType);
        //当前收藏的页码
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, collectList, params, new RequestCallBack<String>() {
            //请求成功时进行的操作
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // pl_collect becomes null after ButterKnife.unbind in onDestroy, so a late
                // response touches no view.
                if (pl_collect == null) {
                    return;
                }
                //停止pullListView的刷新动画
                pl_collect.onRefreshComplete();
                //获取请求结果
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    //校验返回内容是否为JSON
                    new JSONObject(result);
                    //解析javabean
                    LmCollectListBean lmCollectListBean = new Gson().fromJson(responseInfo.result, LmCollectListBean.class);
                    Log.e("size", lmCollectListBean.getData().size() + "");
                    //判断参数 是否是第一次加载
                    if (isfirst) {
                        //如果集合的长度大于0 有数据
                        if (lmCollectListBean.getData().size() > 0) {
                            //设置资料盘收藏Fragment可见
                            pl_collect.setVisibility(View.VISIBLE);
                            //设置无数据的提示不可见
                            iv_nodata.setVisibility(View.GONE);
                            //收藏列表等于javabean内的数据
                            shareList = lmCollectListBean.getData();
                            //分享列表的数据适配器
                            collectListAdapter = new LmCollectShareListAdapter(getContext(), shareList,mListener);
                            //设置pl_collect的适配器
                            pl_collect.setAdapter(collectListAdapter);
                        } else {
                            //如果集合的长度为0 无数据
                            //设置pl_collect不可见
                            pl_collect.setVisibility(View.GONE);
                            //设置无数据的提示可见
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else if(!isfirst){
                        //如果不是第一次加载，为上拉底部加载数据
                        if (lmCollectListBean.getData().size() > 0) {
                            // The new page is appended to the list the adapter already holds, so
                            // notifying the adapter is enough to show it.
                            shareList.addAll(lmCollectListBean.getData());
                            //通知数据适配器数据改变
                            collectListAdapter.notifyDataSetChanged();
                        } else {
                            //如果数据集合的长度为0
                            //提示用户没有更多数据了
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // For example, if a pull-up for page 2 returns a non-JSON body, page goes back
                    // to 1 and the next pull-up asks for 2 again.
                    if (!isfirst) {
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // page is restored before the view check, so it is corrected even when the
                // fragment's views are gone.
                if (!isfirst) {
                    page--;
                }
                if (pl_collect == null) {
                    return;
                }
                pl_collect.onRefreshComplete();
                // s is the failure text passed in by xUtils; the list itself is left unchanged.
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //分享列表内 收藏标签的点击事件
    private LmCollectShareListAdapter.MyClickListener mListener = new LmCollectShareListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Clicks are routed by the id of the clicked child view; any other id does nothing.
            switch (v.getId()) {
                case R.id.rl_topPet:
                    //只有状态为2或3的宠物 可以进行点击 否则不能点击
                    if (shareList.get(position).getStatus().equals("2") || shareList.get(position).getStatus().equals("3")) {
                        //跳转到分享的详情页
                        Intent intent = new Intent(getContext(), ShareDetailActivity.class);
                        intent.putExtra("pid", shareList.get(position).getId());
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_delect:
                    //删除字样点击
                    delectCollect(position);
                    break;
            }
        }
    };
    //删除收藏列表内的收藏
    private void delectCollect(final int position) {
        // The cancel request sends the same uid and type as the listing request, plus the pet id.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        //用户id
        params.addBodyParameter("uid", userId);
        //收藏的类型
        params.addBodyParameter("type", favoriteType);
        //宠物的id
        final LmCollectListBean.DataBean item = shareList.get(position);
        params.addBodyParameter("pet_id", item.getId());
        httpUtils.send(HttpRequest.HttpMethod.POST, LmDelectCollect, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    //是否删除成功
                   String code = json.getString("code");
                    if (code.equals("success")){
                        // ArrayList.remove(Object) removes the first element equal to item, then
                        // the adapter redraws the shortened list.
                        shareList.remove(item);
                        collectListAdapter.notifyDataSetChanged();
                        // Removing the last favorite switches the screen to the no-data image.
                        if (shareList.size() == 0){
                            pl_collect.setVisibility(View.GONE);
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    }else {
                        Toast.makeText(getContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows the error text; the row stays in the list.
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getResId() {
        // Layout id for this fragment; it must contain pl_collect and iv_nodata, which the binder
        // requires.
        return R.layout.lm_collect_fragment;
    }
}
