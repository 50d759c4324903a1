/*
 * Shows the home screen: a slide gallery and three lists (a horizontal margin row plus
 * three-column high and group grids), all filled from one POST reply, plus eight entry tiles that
 * open other screens. initView binds views, sets up each RecyclerView with an adapter over a list
 * field, then calls getDataFromServer. A successful reply goes through setData, which refills
 * those same list objects, rebuilds the gallery and notifies the adapters. onResume and onPause
 * start and stop the gallery's auto cycle and pair analytics page start and end calls under one
 * label. The inner Adapter reads slideBeanList on every call, so the gallery shows whatever
 * setData last stored.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melravel.melravel.bean.HomePageBean;
import com.melravel.melravel.ui.activity.NewGroupBuyActivity;
import com.melravel.melravel.ui.activity.PetListActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity2;
import com.melravel.melravel.ui.activity.WebViewActivity;
import com.melravel.melravel.ui.activity.foster.FosterListActivity;
import com.melravel.melravel.ui.activity.high.HighPetActivity;
import com.melravel.melravel.ui.activity.shop.ShopListActivity;
import com.melravel.melravel.ui.adapter.HomeGroupAdapter;
import com.melravel.melravel.ui.adapter.HomeHighAdapter;
import com.melravel.melravel.ui.adapter.HomeMarginAdapter;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.ZoomOutPageTransformera;
import com.melravel.melravel.view.galler.GallerAdapter;
import com.melravel.melravel.view.galler.GallerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeTwoFragment extends BaseFragment {


    @Bind(R.id.fresh)
    PullToRefreshScrollView fresh;
    @Bind(R.id.galler_view_pager)
    GallerViewPager gallerViewPager;
    @Bind(R.id.rv_margin)
    RecyclerView rvMargin;
    @Bind(R.id.rv_high)
    RecyclerView rvHigh;
    @Bind(R.id.rv_group)
    RecyclerView rvGroup;


    /**
     * Adapters are created once in initView over the list fields below; setData keeps those list
     * objects and only changes their contents, so these references stay valid.
     */
    private HomeMarginAdapter homeMarginAdapter;
    private HomeHighAdapter homeHighAdapter;
    private HomeGroupAdapter homeGroupAdapter;
    /**
     * Each list is created with the fragment and never reassigned; setData clears and refills it
     * from the reply.
     */
    private List<HomePageBean.DataBean.MarginBean> marginList = new ArrayList<>();
    private List<HomePageBean.DataBean.HighBean> highList = new ArrayList<>();
    private List<HomePageBean.DataBean.GroupBean> groupList = new ArrayList<>();
    /**
     * Slides for the gallery; the inner Adapter reads it at index position - 1.
     */
    private List<HomePageBean.DataBean.SlideBean> slideBeanList = new ArrayList<>();


    /**
     * 实例化本类Fragment
     */
    public static HomeTwoFragment newInstance() {
        // Attaches an empty argument Bundle; nothing in this class reads arguments.
        Bundle args = new Bundle();
        HomeTwoFragment fragment = new HomeTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_home_two;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // The labels are set although the mode below is DISABLED, which turns off pulling;
        // onRefreshComplete is still called after each handled reply.
        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        fresh.setMode(PullToRefreshBase.Mode.DISABLED);

        // Margin items scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvMargin.setLayoutManager(linearLayoutManager);
        homeMarginAdapter = new HomeMarginAdapter(getActivity(), marginList);
        rvMargin.setAdapter(homeMarginAdapter);

        // High items are laid out three per row; for example, seven items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvHigh.setLayoutManager(gridLayoutManager);
        homeHighAdapter = new HomeHighAdapter(getActivity(), highList);
        rvHigh.setAdapter(homeHighAdapter);

        // A second manager is needed because a layout manager can be attached to only one
        // RecyclerView at a time.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        rvGroup.setLayoutManager(gridLayoutManager2);
        homeGroupAdapter = new HomeGroupAdapter(getActivity(), groupList);
        rvGroup.setAdapter(homeGroupAdapter);

        // Runs after all three adapters exist, since setData notifies them when the reply arrives.
        getDataFromServer();
    }

    /**
     * Gives the gallery a new Adapter over slideBeanList and configures its transitions; setData
     * calls it after the slide list is refilled, so the adapter sees the current reply's slides.
     * The 800 goes to the slide transform duration and 3500 to the cycle duration.
     */
    private void loadGaller() {
        Adapter adapter = new Adapter();
        gallerViewPager.setAdapter(adapter);
        gallerViewPager.setPageTransformer(true, new ZoomOutPageTransformera());
        gallerViewPager.setSliderTransformDuration(800, null);
        gallerViewPager.setDuration(3500);
        // Exactly one slide gets a margin of 0; zero slides or two or more get 25 passed through
        // DensityUtils.dp2px. For example, 3 slides take the else branch.
        if (slideBeanList.size() == 1) {
            gallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 0));
            gallerViewPager.setNoScroll(false);
        } else {
            gallerViewPager.setNoScroll(true);
            gallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 25));
        }
    }


    /**
     * Sends a POST with no parameters and handles the reply in the callback; each successful call
     * replaces the contents of every list.
     */
    public void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        final RequestParams params = new RequestParams();
        String url = "https://api.petmall.example/beta//Home/index5";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("HomeIndex4 result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply is used only when its code field equals success; getString throws if
                    // code is missing, and the catch below swallows that, which skips setData and
                    // onRefreshComplete.
                    if (jsonObject.getString("code").equals("success")) {
                        // The same string is parsed a second time, now into HomePageBean, after
                        // the code check passed.
                        HomePageBean homePageBean = new Gson().fromJson(responseInfo.result, HomePageBean.class);
                        setData(homePageBean);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success and the message branch, but not when parsing or
                    // setData threw.
                    fresh.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // getActivity returns null once the fragment is detached, so the toast is skipped
                // for a failure reported after that.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces each list's contents in place and then notifies its adapter. For example, a reply
     * with 4 margin items and 2 slides leaves marginList at size 4 and slideBeanList at 2, and the
     * gallery margin uses 25. A null margin, high, group or slide list makes addAll throw; that
     * lands in onSuccess's catch, leaving earlier lists refilled but no adapter notified.
     */
    private void setData(HomePageBean homePageBean) {
        marginList.clear();
        marginList.addAll(homePageBean.data.margin);
        highList.clear();
        highList.addAll(homePageBean.data.high);
        groupList.clear();
        groupList.addAll(homePageBean.data.group);
        slideBeanList.clear();
        slideBeanList.addAll(homePageBean.data.slide);
        // The gallery is rebuilt before the list adapters are notified; it reads slideBeanList,
        // which is already refilled at this point.
        loadGaller();
        homeMarginAdapter.notifyDataSetChanged();
        homeHighAdapter.notifyDataSetChanged();
        homeGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment to the view returned by the base class, in addition to the bind call
        // in initView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each case opens a screen chosen by view id; an id with no case leaves the switch without
     * doing anything.
     */
    @OnClick({R.id.v_buy_pet, R.id.v_business, R.id.v_reserve, R.id.v_foster, R.id.v_fp, R.id.v_margin,
            R.id.v_high_pet, R.id.v_group_pet})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.v_reserve:
                // 预定家宠
                startActivity(new Intent(getContext(), ShopListActivity.class));
                break;
            case R.id.v_business:
                // The WebViewActivity cases pass a page title and a page address as the title and
                // url extras.
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "店铺招商");
                intent.putExtra("url", "https://api.petmall.example/beta/Agreement/zhaoshang");
                startActivity(intent);
                break;
            case R.id.v_buy_pet:
                // 开始买宠
                startActivity(new Intent(getActivity(), PetListActivity.class));
                break;
            case R.id.v_foster:
                // 送养家宠
                startActivity(new Intent(getActivity(), FosterListActivity.class));
                break;
            case R.id.v_fp:
                // 防骗技巧
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "防骗技巧");
                intent.putExtra("url", "https://api.petmall.example/beta/Agreement/fangpian");
                startActivity(intent);
                break;
            case R.id.v_high_pet:
                // 高端家宠
                startActivity(new Intent(getActivity(), HighPetActivity.class));
                break;
            case R.id.v_group_pet:
                // 拼购家宠
                startActivity(new Intent(getActivity(), NewGroupBuyActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which the gallery checks in onResume and
        // onPause guard against.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart("推荐");
        // The field is null before binding and after onDestroyView.
        if (gallerViewPager != null) {
            gallerViewPager.startAutoCycle();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // 自动轮播的时候可以通过如下两个方法进行暂停和继续轮播功能
        if (gallerViewPager != null) {
            gallerViewPager.stopAutoCycle();
        }
        //友盟
        MobclickAgent.onPageEnd("推荐");
    }

    /**
     * Feeds slideBeanList to the gallery without holding its own copy; it reads the outer
     * fragment's list on each call.
     */
    class Adapter extends GallerAdapter {

        @Override
        public int getGallerSize() {
            return slideBeanList.size();
        }

        @Override
        public View getItemView(final int position) {
            // Inflated with a null parent, so the item view gets no layout params from a container
            // here.
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_vp, null);
            SimpleDraweeView vpImg = (SimpleDraweeView) view.findViewById(R.id.vp_img);
            // Positions are treated as one-based: position 1 shows slideBeanList index 0, and a
            // position equal to getGallerSize shows the last slide.
            vpImg.setImageURI(Uri.parse(slideBeanList.get(position - 1).SLImag));
            // Tapping a slide opens PurchaseProcessActivity2 with that slide's SLUrls as the h5
            // extra; the final position lets the listener read the same index later.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PurchaseProcessActivity2.class);
                    intent.putExtra("h5", slideBeanList.get(position - 1).SLUrls);
                    startActivity(intent);
                }
            });
            return view;
        }

    }

}
