/*
 * Builds a home screen with a rotating banner, three grids and a list, all filled from one POST
 * response. initView finds the views, starts the banner and wires pull-down refresh to getData,
 * and loadData also calls getData. getData checks that the JSON "code" is "success", stores the
 * Gson-parsed bean in selectQualityBean, then calls setData, which passes each section that has
 * items to its adapter. setSlideList rebuilds three parallel string lists for RecommendUtil. The
 * banner starts turning in initView and onResume and stops in onPause.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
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
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.ui.activity.NewMengChongMoreActivity;
import com.melravel.melravel.ui.adapter.LmSelectActivityAdapter;
import com.melravel.melravel.ui.adapter.LmSelectHotPetListAdapter;
import com.melravel.melravel.ui.adapter.LmSelectQualityAdapter;
import com.melravel.melravel.ui.adapter.LmSelectShopListAdapter;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSelectQualityFragmentlm1 extends BaseFragment {
    private PullToRefreshScrollView fresh;
    /**
     * Endpoint that getData posts to with an empty parameter set.
     */
    private String SelectQualityUrl = "https://api.petshop.example/beta//Home/index2";
    private String NEWHOME1 = "https://api.petshop.example/beta//Home";
    private String NEWMORESHOP = "https://api.petshop.example/beta//Home/getShopList";
    private HttpUtils httpUtils;
    private LinearLayout more_mpet;
    private ImageView gengduo;
    private List<LmSelectQualityBean.DataBean.SlideBean> slideList;
    private List<LmSelectQualityBean.DataBean.PetListBean> leastPetList;
    private List<LmSelectQualityBean.DataBean.ShopListBean> shopList;
    private List<LmSelectQualityBean.DataBean.PetClassifyBean> hotPetList;
    private List<LmSelectQualityBean.DataBean.ActivityBean> hotActivityList;
    /**
     * images, urls and titles are parallel: index i in each comes from the same slide, so they are
     * always cleared and filled together.
     */
    private List<String> images = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ConvenientBanner convenientBanner;
    private LinearLayout ll_content;
    private MyGridView mg1, mg2, mg3;
    private MyListView myListView;
    private LmSelectQualityBean selectQualityBean;

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments.
     */
    public static NewSelectQualityFragmentlm1 newInstance() {
        Bundle bundle = new Bundle();
        NewSelectQualityFragmentlm1 newSelectQualityFragment = new NewSelectQualityFragmentlm1();
        newSelectQualityFragment.setArguments(bundle);
        return newSelectQualityFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        httpUtils = AppAplication.getHttpUtils();
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        // Starts auto-turning with 2000, the same value onResume passes when the fragment comes
        // back.
        convenientBanner.startTurning(2000);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        more_mpet = (LinearLayout) view.findViewById(R.id.more_mpet);
        gengduo = (ImageView) view.findViewById(R.id.gengduo);
        mg1 = (MyGridView) view.findViewById(R.id.mg1);
        mg2 = (MyGridView) view.findViewById(R.id.mg2);
        mg3 = (MyGridView) view.findViewById(R.id.mg3);
        myListView = (MyListView) view.findViewById(R.id.mlv_list);
        fresh = (PullToRefreshScrollView) view.findViewById(R.id.fresh);
        // The "more" row opens NewMengChongMoreActivity and sends no extras.
        more_mpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewMengChongMoreActivity.class);
                startActivity(intent);
            }
        });

        // These set the refresh header's texts: the last-refresh label, the pull prompt and the
        // release prompt.
        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // PULL_FROM_START allows only pull-down, so this screen reloads the whole page and has no
        // load-more.
        fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }
        });

    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        getData();
    }

    /**
     * Every response path calls fresh.onRefreshComplete(): a success code, an error code, a JSON
     * parse error and an HTTP failure. Without it the pull-down spinner would keep showing.
     */
    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, SelectQualityUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result1 = responseInfo.result;
                Log.e("result22222222", result1);
                try {
                    JSONObject object1 = new JSONObject(result1);
                    // getString throws JSONException if "code" is absent, and that lands in the
                    // catch below, which still ends the refresh.
                    if (object1.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        // The same response string is parsed a second time, this time into the
                        // typed bean that setData reads from the field.
                        selectQualityBean = gson.fromJson(responseInfo.result, LmSelectQualityBean.class);
                        setData();
                    } else {
                        Toast.makeText(getContext(), object1.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    fresh.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    fresh.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                fresh.onRefreshComplete();
            }
        });
    }

    /**
     * Each section is rebound only when its list has at least one item. A section that comes back
     * empty keeps whatever adapter an earlier load gave it.
     */
    private void setData() {
        slideList = selectQualityBean.getData().getSlide();
        if (slideList.size() > 0) {
            setSlideList();
        }
        leastPetList = selectQualityBean.getData().getPetList();
        if (leastPetList.size() > 0) {
            setLeastPet();
        }

        shopList = selectQualityBean.getData().getShopList();
        if (shopList.size() > 0) {
            setShopList();
        }
        hotPetList = selectQualityBean.getData().getPetClassify();
        if (hotPetList.size() > 0) {
            // The hot-pet grid is bound inline. The other three sections go through helper
            // methods.
            mg3.setAdapter(new LmSelectHotPetListAdapter(getContext(), hotPetList));
        }
        hotActivityList = selectQualityBean.getData().getActivity();
        if (hotActivityList.size() > 0) {
            setHotActivity();
        }
    }

    private void setHotActivity() {
        myListView.setAdapter(new LmSelectActivityAdapter(getContext(), hotActivityList));
    }

    private void setShopList() {
        mg2.setAdapter(new LmSelectShopListAdapter(getContext(), shopList));
    }

    private void setLeastPet() {
        mg1.setAdapter(new LmSelectQualityAdapter(getContext(), leastPetList));
    }

    /**
     * Clearing first makes a refresh replace the slides rather than add to them. For example, if
     * two loads each return 3 slides, each list holds 3 entries, not 6.
     */
    private void setSlideList() {
        if (images.size() > 0) {
            images.clear();
            urls.clear();
            titles.clear();
        }
        for (int i = 0; i < slideList.size(); i++) {
            images.add(slideList.get(i).getSLImag());
            urls.add(slideList.get(i).getSLUrls());
            titles.add(slideList.get(i).getSLName());
        }
        // RecommendUtil is only called when there is at least one image.
        if (images.size() != 0) {
            RecommendUtil.Imagerecommend(getContext(), convenientBanner, images, urls, titles);
        }
    }

    @Override
    public int getResId() {
        return R.layout.n_select_fragment1;
    }

    /**
     * The null check covers a resume that comes before initView has assigned the banner.
     * Auto-turning resumes at the same 2000 interval.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            convenientBanner.startTurning(2000);
        }
    }

    /**
     * Stops auto-turning while the fragment is paused; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null)
            convenientBanner.stopTurning();
    }

}
