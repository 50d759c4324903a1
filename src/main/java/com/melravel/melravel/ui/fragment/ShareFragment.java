/*
 * Shows a paged list of shared items near a location and routes header taps to search, posting,
 * rules and order screens. initView binds views, registers for EventBus, wires pull-to-refresh and
 * requests page 1; getDataFromServer posts the page and coordinates, and setData replaces or
 * extends shareList, which the adapter reads. The page counter, coordinates and layout mode are
 * state shared by the refresh callbacks, the location event and the click handler. Posting first
 * calls loadMasterInfo, which stores type and shop status fields that showPostStatus then reads to
 * choose a message or screen.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.ShareIndexListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MyShareOrderActivity;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.ui.adapter.ShareFragmentLinearAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.share_rv)
    RecyclerView shareRv;
    @Bind(R.id.fresh)
    PullToRefreshScrollView fresh;
    @Bind(R.id.display_switch)
    ImageView displaySwitch;
    @Bind(R.id.share_banner)
    ImageView shareBanner;
    @Bind(R.id.tv_address)
    TextView tvAddress;


    /**
     * False means a linear list with the banner shown; true means a two-column staggered grid with
     * the banner hidden.
     */
    private boolean isSwitch = false;
    private ShareFragmentLinearAdapter shareFragmentLinearAdapter;
    private LinearLayoutManager linearLayoutManager;


    /**
     * Cleared the first time the grid is shown, so setRefreshing runs on that switch only.
     */
    private boolean isFirstLoad = true;
    private String ShareIndex = "https://api.shareapp.example/beta//share/index";

    /**
     * One-based page sent to the server: page 1 replaces shareList, higher pages append, and a
     * failed request undoes the increment.
     */
    private int page = 1;

    private LoadingUtil loadingUtil;

    public static ShareFragment newInstance() {
        Bundle args = new Bundle();
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_share;
    }


    /**
     * Default coordinates, used until a CityLocationEvent supplies others; the first request in
     * initView sends these.
     */
    double longitude = 121.784729;
    double latitude = 31.002312;
    /**
     * Handed to the adapter by reference, so setData mutates it in place and the field must not be
     * reassigned.
     */
    private List<ShareIndexListBean.DataBean> shareList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);



        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // BOTH enables the pull-down and pull-up callbacks below.
        fresh.setMode(PullToRefreshBase.Mode.BOTH);

        fresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes setData clear the list before adding, so pull-down replaces
                // the contents.
                page = 1;
                getDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page advances before the request; if it fails, onFailure steps back, e.g.
                // page 3 fails, page returns to 2, and the next pull-up asks for 3 again.
                page++;
                getDataFromServer();
            }
        });


        // Vertical scrolling is disabled on the list so that scrolling is left to the enclosing
        // PullToRefreshScrollView.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        shareRv.setLayoutManager(linearLayoutManager);
        shareFragmentLinearAdapter = new ShareFragmentLinearAdapter(getActivity(), shareList);
        shareRv.setAdapter(shareFragmentLinearAdapter);

        loadingUtil = new LoadingUtil(getActivity());
        // The dialog is shown only here; both the success and failure callbacks dismiss it.
        loadingUtil.showDialog();
        getDataFromServer();
    }
    /**
     * Sticky delivery hands over the last posted event when register runs in initView, so a
     * location found earlier still applies. A null or empty city name shows 上海; the coordinates
     * are replaced and page 1 is reloaded.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {

        String cityName = event.getCityName();
        latitude = event.getLatitude();
        longitude = event.getLongitude();
        if (cityName == null || cityName.equals("")) {
            tvAddress.setText("上海");
        } else {
            tvAddress.setText(cityName);
        }
        Log.i("latitude", latitude + "");
        Log.i("latitude", longitude + "");
        page = 1;
        getDataFromServer();

    }


    /**
     * Single handler for every clickable view; the ViewBinder forwards each debounced click here.
     */
    @OnClick({R.id.ll_search,R.id.rl_dingwen, R.id.display_switch, R.id.share_post_bt, R.id.share_banner, R.id.share_order_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping this view has no effect.
            case R.id.rl_dingwen:


                break;
            case R.id.ll_search:
                // Search receives the current coordinates and searchType "3".
                Intent searchIntent = new Intent(getContext(), NewSearchActivity.class);
                searchIntent.putExtra("latitude",latitude);
                searchIntent.putExtra("longitude",longitude);
                searchIntent.putExtra("searchType","3");
                startActivity(searchIntent);
                break;
            case R.id.display_switch:
                // True means the grid is showing, so this branch switches back to the linear list.
                if (isSwitch) {

                    isSwitch = false;
                    shareBanner.setVisibility(View.VISIBLE);
                    displaySwitch.setImageResource(R.mipmap.share_grid);
                    shareFragmentLinearAdapter.setType(0);
                    // A new manager replaces the grid one, with scrolling disabled as in initView;
                    // this local shadows the field.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                            getActivity(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    shareRv.setLayoutManager(linearLayoutManager);

                    // The adapter's type changed and the layout manager was swapped, so all items
                    // are rebound.
                    shareFragmentLinearAdapter.notifyDataSetChanged();
                    // Removes the 20px padding the grid mode adds.
                    shareRv.setPadding(0, 0, 0, 0);


                } else {

                    isSwitch = true;
                    // Only the first switch to grid puts the pull-to-refresh view into its
                    // refreshing state.
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        fresh.setRefreshing();
                    }


                    shareBanner.setVisibility(View.GONE);
                    displaySwitch.setImageResource(R.mipmap.share_linear);
                    shareFragmentLinearAdapter.setType(1);
                    // Two vertical columns, with scrolling disabled for the same reason as the
                    // linear manager.
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    shareRv.setLayoutManager(gridLayoutManager);
                    shareFragmentLinearAdapter.notifyDataSetChanged();
                    // Left and top padding of 20px applies in grid mode only.
                    shareRv.setPadding(20, 20, 0, 0);

                }
                break;
            case R.id.share_post_bt:
                // A null userId is treated as logged out and opens login; otherwise
                // loadMasterInfo(2) fetches shop info and then runs showPostStatus.
                String userId = SharePreferenceUtils.getString("userId");
                if (userId != null) {
                    loadMasterInfo(2);


                } else {
                    Intent intent = new Intent(getContext(), MyLoginActivity.class);
                    startActivity(intent);
                }

                break;


            case R.id.share_banner:
                // Opens the sharing-rules web page through the "h5" extra with the title 共享规则.
                Intent banner = new Intent(getContext(), PurchaseProcessActivity.class);
                banner.putExtra("h5", "https://api.shareapp.example/beta//Agreement/rules_share");
                banner.putExtra("title", "共享规则");
                startActivity(banner);
                break;
            case R.id.share_order_img:
                // Same login check as posting before opening the order list.
                String user_id = SharePreferenceUtils.getString("userId");
                if (user_id != null) {
                    startActivity(new Intent(getContext(), MyShareOrderActivity.class));

                } else {
                    startActivity(new Intent(getContext(), MyLoginActivity.class));

                }


                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end calls are paired in onResume and onPause under the same page name for
        // Umeng page statistics.
        MobclickAgent.onPageStart("共享");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("共享");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; pending HTTP callbacks check fresh for null because
        // they may return after this.
        ButterKnife.unbind(this);
        // Stops location events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);

    }

    //从服务器请求数据
    public void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // All values are sent as strings; keyword is always empty here.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("keyword", "");
        params.addBodyParameter("lat", "" + latitude);
        params.addBodyParameter("lng", "" + longitude);

        httpUtils.send(HttpRequest.HttpMethod.POST, ShareIndex, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Dismissed on any HTTP success, before the body is parsed.
                loadingUtil.dissMiss();
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    // Only code "success" is mapped to a bean; any other code shows the server's
                    // msg. The refresh is completed in both branches and after a JSONException, so
                    // the spinner never stays open.
                    if (code.equals("success")) {
                        ShareIndexListBean shareIndexListBean = new Gson().fromJson(responseInfo.result, ShareIndexListBean.class);
                        setData(shareIndexListBean);
                    } else {
                        Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    if (fresh != null) {
                        fresh.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (fresh != null) {
                        fresh.onRefreshComplete();
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (loadingUtil != null) {
                    loadingUtil.dissMiss();
                }
                // Undoes a pull-up increment, never going below page 1.
                if (page > 1) {
                    page--;
                }
                if (fresh != null) {
                    fresh.onRefreshComplete();
                }

            }
        });
    }

    private void setData(ShareIndexListBean shareIndexListBean) {
        // Page 1 replaces the list, e.g. after a pull-down or a location change; an empty data
        // list adds nothing and shows 没有更多数据了.
        if (page == 1) {
            shareList.clear();
        }
        if (shareIndexListBean.getData().size() > 0) {
            shareList.addAll(shareIndexListBean.getData());
        } else {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        shareFragmentLinearAdapter.notifyDataSetChanged();
    }
    /**
     * 100 stays in type until loadMasterInfo succeeds; showPostStatus reacts to 1, 2 and 3 only.
     * The status strings start empty.
     */
    private int type = 100;
    private String shopStatus = "";
    private String shenHeStatus = "";
    private String personOrStore = "";
    private String shopId = "";

    /**
     * Posts the stored user's user_id, saves the returned data under SHOPINFO, and for action 2
     * goes on to showPostStatus. Failures and non-success codes leave every field unchanged and
     * show nothing.
     */
    public void loadMasterInfo(final int action) {

        String shareUserId = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", "" + shareUserId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shareapp.example/beta//Home/applyShop", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewMasterInfoBean newMasterInfoBean = new Gson().fromJson(responseInfo.result, NewMasterInfoBean.class);
                        Log.e("123", "" + responseInfo.result);

                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, newMasterInfoBean.getData());

                        type = newMasterInfoBean.getData().getType();
                        // When type is 1, shopInfo is not read and the status fields keep their
                        // previous values.
                        if (type != 1) {
                            shopStatus = newMasterInfoBean.getData().getShopInfo().getSDDele();
                            shenHeStatus = newMasterInfoBean.getData().getShopInfo().getSDStar();
                            personOrStore = newMasterInfoBean.getData().getShopInfo().getSDLden();
                            shopId = newMasterInfoBean.getData().getShopInfo().getSDSIID();

                            // shopId is also stored in preferences so that it is kept beyond this
                            // fragment.
                            SharePreferenceUtils.putString("shopId", shopId);
                        }

                        if (action == 2) {
                            showPostStatus();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Maps the stored type and statuses to one outcome, e.g. type 3, shopStatus "1" and
     * shenHeStatus "kt" open SharePostedActivity with shopId. Type 1 reports no shop, type 2 asks
     * for personal or shop verification depending on personOrStore, and any other type does
     * nothing.
     */
    private void showPostStatus() {

        if (type == 1) {
            Toast.makeText(getContext(), "尚未开通店铺", Toast.LENGTH_SHORT).show();
            return;
        }


        if (type == 3) {


            // Within type 3, only shopStatus "1" goes on to the review checks; any other value
            // reports the shop as disabled.
            if (shopStatus.equals("1")) {
                if (shenHeStatus.equals("ktz")) {
                    //申请中
                    Toast.makeText(getContext(), "店铺审核中", Toast.LENGTH_SHORT).show();
                } else if (shenHeStatus.equals("kt")) {
                    //已开通，可以发布
                    Intent intent = new Intent(getContext(), SharePostedActivity.class);
                    // The shop id loaded by loadMasterInfo is what the posting screen receives.
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                } else if (personOrStore.equals("1")) {
                    //申请失败
                    Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();
                } else {
                    //其他情况 提示 店铺审核失败
                    Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();

                }
            } else {
                //非1表示为停用状态
                Toast.makeText(getContext(), "您的店铺已停用", Toast.LENGTH_SHORT).show();

            }
        } else if (type == 2) {
            //认证资料未完善
            if (personOrStore.equals("1")) {
                //个人认证
                Toast.makeText(getContext(), "请完善个人认证资料", Toast.LENGTH_SHORT).show();
            } else {
                // Any personOrStore other than "1" asks for shop verification.
                Toast.makeText(getContext(), "请完善店铺认证资料", Toast.LENGTH_SHORT).show();
            }


        }

    }

}
