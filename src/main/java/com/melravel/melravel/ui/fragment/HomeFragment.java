/*
 * Shows the home screen: a slide gallery, a list of activities and four buttons that each open
 * another screen. initView binds the views, attaches the list adapter to the shared
 * homeActivityBeans list and sends a POST for the home data. When the reply's code is "success",
 * Gson parses it and setData refills the two shared lists that the list adapter and the gallery
 * Adapter read from, then rebuilds the gallery. onResume and onPause start and stop the gallery's
 * auto cycling and mark the analytics page start and end.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HomeBean;
import com.melravel.melravel.ui.activity.PetAreaActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity2;
import com.melravel.melravel.ui.activity.ShareActivity;
import com.melravel.melravel.ui.activity.auction.AuctionListActivity;
import com.melravel.melravel.ui.activity.zan.ZanListActivity;
import com.melravel.melravel.ui.adapter.HomeRvAdapter;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.ZoomOutPageTransformera;
import com.melravel.melravel.view.galler.GallerAdapter;
import com.melravel.melravel.view.galler.GallerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.fresh)
    PullToRefreshScrollView fresh;
    @Bind(R.id.galler_view_pager)
    GallerViewPager gallerViewPager;
    @Bind(R.id.home_rv)
    RecyclerView home_rv;
    @Bind(R.id.home_radio_group)
    RadioGroup home_radio_group;
    //首页接口
    private String HomeIndex3 = "https://api.petshop.example/beta//Home/index3";
    private LinearLayoutManager linearLayoutManager;
    private HomeRvAdapter homeRvAdapter;
    /**
     * setData clears and refills this same list instance rather than replacing it, then notifies
     * the adapter that was built with it.
     */
    private List<HomeBean.DataBean.ActivityBean> homeActivityBeans = new ArrayList<>();
    /**
     * Read on each gallery Adapter call, so it must be filled before loadGaller runs.
     */
    private List<HomeBean.DataBean.SlideBean> slideBeanList = new ArrayList<>();
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        // The bundle is empty; the fragment takes no arguments.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // The pull labels are set above, but with mode DISABLED the pull gesture is off.
        fresh.setMode(PullToRefreshBase.Mode.DISABLED);

        // The list sits inside the outer scroll view, so its own vertical scrolling is turned off
        // and the outer view does the scrolling.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        };
        home_rv.setLayoutManager(linearLayoutManager);
        homeRvAdapter = new HomeRvAdapter(getActivity(), homeActivityBeans);
        home_rv.setAdapter(homeRvAdapter);
        // Runs on every initView, so each new view of this fragment fetches the data again.
        getDataFromServer();
    }

    /**
     * Builds a new Adapter on each call and is called after each successful load, so the gallery
     * always reflects the current slideBeanList.
     */
    private void loadGaller() {
        Adapter adapter = new Adapter();
        gallerViewPager.setAdapter(adapter);
        gallerViewPager.setPageTransformer(true, new ZoomOutPageTransformera());
        gallerViewPager.setSliderTransformDuration(800, null);
        gallerViewPager.setDuration(3500);

        // One slide gets zero margin and setNoScroll(false). Any other count, including an empty
        // list, gets a 25dp margin and setNoScroll(true).
        if (slideBeanList.size() == 1) {
            gallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 0));
            gallerViewPager.setNoScroll(false);
        } else {
            gallerViewPager.setNoScroll(true);//禁止滑动
            gallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 25));
        }
    }

    class Adapter extends GallerAdapter {
        @Override
        public int getGallerSize() {
            return slideBeanList.size();
        }
        @Override
        public View getItemView(final int position) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_vp, null);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.vp_img);
            // Uses index position - 1, so gallery position 1 shows slideBeanList[0]; with three
            // slides, positions 1 to 3 map to indexes 0 to 2.
            simpleDraweeView.setImageURI(Uri.parse(slideBeanList.get(position - 1).getSLImag()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PurchaseProcessActivity2.class);
                    // The chosen slide's URL is passed under the "h5" extra; position is final so
                    // the listener can capture it.
                    intent.putExtra("h5", slideBeanList.get(position - 1).getSLUrls());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
    /**
     * 获取数据
     */
    public void getDataFromServer() {

        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Sends an empty parameter set; the callback receives the body as a String.
        httpUtils.send(HttpRequest.HttpMethod.POST, HomeIndex3, params, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" is missing; the catch below
                    // prints it and the user sees nothing.
                    if (jsonObject.getString("code").equals("success")) {
                        // The same text is parsed a second time, now into the typed HomeBean.
                        HomeBean homeBean = new Gson().fromJson(responseInfo.result, HomeBean.class);
                        setData(homeBean);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Reached only if parsing and setData did not throw.
                    fresh.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The reply may arrive after the fragment has left its activity, so the toast is
                // shown only while getActivity() is non-null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces the previous contents, so a second successful load does not duplicate activities or
     * slides. getData(), its activity list and its slide list must be non-null, or this throws
     * NullPointerException.
     */
    private void setData(HomeBean homeBean) {
        homeActivityBeans.clear();
        slideBeanList.clear();
        // The activity list is copied only when it has items, while the slide list below is copied
        // without a size check.
        if (homeBean.getData().getActivity().size() > 0) {
            homeActivityBeans.addAll(homeBean.getData().getActivity());
        }
        slideBeanList.addAll(homeBean.getData().getSlide());
        // The gallery is rebuilt after slideBeanList is refilled, because the new Adapter reads
        // its size and items from it.
        loadGaller();
        homeRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, which is why onResume and onPause check
        // gallerViewPager for null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same name in onPause, so analytics counts time on this
        // page.
        MobclickAgent.onPageStart("推荐"); //统计页面
        if (gallerViewPager != null) {
            // Auto cycling runs only while the fragment is resumed; onPause stops it.
            gallerViewPager.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gallerViewPager != null) {
            gallerViewPager.stopAutoCycle();
        }
        MobclickAgent.onPageEnd("推荐");
    }

    @OnClick({R.id.recommend_zan_rb, R.id.pm_rb, R.id.recommend_logistics_rb, R.id.pet_share_rb})
    public void onClick(View view) {
        // Each button id opens its own activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.recommend_zan_rb:
                startActivity(new Intent(getContext(), ZanListActivity.class));
                break;
            case R.id.pm_rb:
                startActivity(new Intent(getContext(), AuctionListActivity.class));
                break;
            case R.id.recommend_logistics_rb:
                startActivity(new Intent(getContext(), PetAreaActivity.class));
                break;
            case R.id.pet_share_rb:
                startActivity(new Intent(getContext(), ShareActivity.class));
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_home;
    }
}
