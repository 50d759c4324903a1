/*
 * Shows a service screen with two modes: a tabbed pager of five category pages, and a
 * pull-to-refresh result list used after a keyword search. A keyword search posts page 1 with the
 * current coordinates and user id. processData then replaces the adapter's rows for a refresh or
 * search, or appends them for a load-more. The page counter, search word and coordinates are
 * fields shared between the list listeners, the network callback and sticky EventBus subscribers
 * that update location and login state. The back button returns from list mode to the pager.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.newServierliebiao;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.ui.activity.MianTabShowListener;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.adapter.ServiceFragmentNewAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewServiceFragment1 extends BaseFragment {
    private String BrandhotleibiaoUrl = "https://api.shop-service.example/beta//Serve/ShopList";
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    /**
     * Compared with firstVisibleItem on each touch scroll to decide whether to hide or show the
     * host's main tab bar.
     */
    private int lastVisibleItemPosition;//滚动记录上次的位置
    /**
     * True only while the user's finger drags the list, so fling and idle scroll callbacks do not
     * toggle the tab bar.
     */
    private boolean scrollFlag = false;
    /**
     * Obtained by casting the host context in onCreateView and used by the refresh and scroll
     * listeners.
     */
    private MianTabShowListener tabShowListener;
    private ServiceFragmentNewAdapter myAdapter;
    /**
     * Server page number: it starts at 0 and is set to 1 on refresh or a new search. Load-more
     * increments it, and a failed load-more rolls it back.
     */
    private int page;
    /**
     * Default coordinates sent with requests and passed to the search screen until a
     * CityLocationEvent replaces them.
     */
    private double longitude = 121.434921;
    private double latitude = 31.170412;
    private String cityShi = "上海";
    /**
     * Rows from the latest successful parse; processData substitutes an empty list when the
     * response has no data.
     */
    List<newServierliebiao.DataBean> data;
    @Bind(R.id.tv_searchSure)
    TextView tv_searchSure;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @Bind(R.id.ll_servicePager)
    LinearLayout ll_servicePager;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_dingwen)
    RelativeLayout rl_dingwen;
    LoadingUtil loadingUtil;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Tab titles read by MyFragmentAdapter.getPageTitle by position; they must keep the same order
     * and count as the pages built in initViewPager.
     */
    private String alltvs[] = {"全部", "美容", "医疗", "寄养", "其它"};
    private String searchWord = "";
    /**
     * Sent as the species parameter and reset to empty before each keyword search.
     */
    private String specises = "";
    private String userId;
    private UserInfo.User user;




    public static  NewServiceFragment1 newInstance(){
        Bundle args = new Bundle();
        NewServiceFragment1 fragment = new NewServiceFragment1();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Views are bound before registering because a sticky CityLocationEvent is delivered
        // during register and writes to tvAddress.
        ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        // If this is null, getDataFromServer sends "0" as the uid.
        userId = SharePreferenceUtils.getString("userId");
        initData();
        initViewPager();
        loadingUtil = new LoadingUtil(getContext());
    }
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        cityShi = event.getCityName();
        latitude = event.getLatitude();
        longitude = event.getLongitude();
        if (cityShi!=null&&!cityShi.equals("")){
            tvAddress.setText(cityShi);
        }else {
            tvAddress.setText("上海");
        }
        Log.e("latitude", latitude + "");
        Log.e("latitude", longitude + "");
    }

    private List<Fragment> listFm;

    /**
     * Builds one page per category, in the same order as alltvs, and hosts them in a
     * child-fragment pager. The tab strip is linked so each tab's title comes from getPageTitle.
     */
    private void initViewPager() {
        listFm = new ArrayList<Fragment>();
        listFm.add(NewServiceVpFragmnet1.newInstance("全部"));
        listFm.add(NewServiceVpFragmnet1.newInstance("美容"));
        listFm.add(NewServiceVpFragmnet1.newInstance("医疗"));
        listFm.add(NewServiceVpFragmnet1.newInstance("寄养"));
        listFm.add(NewServiceVpFragmnet1.newInstance("其它"));
        viewpagerOrder.setAdapter(new MyFragmentAdapter(getChildFragmentManager()));
        tabsOrder.setupWithViewPager(viewpagerOrder);
        // Fixed mode spreads the five tabs across the width instead of making them scrollable.
        tabsOrder.setTabMode(TabLayout.MODE_FIXED);//设置tab模式
        viewpagerOrder.setCurrentItem(0);
    }


    private void initData() {
        // Starts in pager mode; the result list stays hidden until a keyword search runs.
        ll_servicePager.setVisibility(View.VISIBLE);
        lvList.setVisibility(View.GONE);
        // BOTH enables pull-down refresh and pull-up load-more on the same list.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        myAdapter = new ServiceFragmentNewAdapter(getContext());
        lvList.setAdapter(myAdapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh restarts at page 1 and replaces the list contents.
                page = 1;
                getDataFromServer(false);
                tabShowListener.showMainTab();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load-more requests the next page and appends it. If the request fails, onFailure
                // decrements page so a retry asks for the same page: for example, 3 becomes 4,
                // fails, and returns to 3.
                page++;
                getDataFromServer(true);
                tabShowListener.hideMainTab();
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // Example: with 5 recorded and 7 now first, the list moved toward later rows,
                    // so the tab bar hides and 7 is recorded; moving back to 4 shows it again.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        Log.d("dc", "上滑");
                        tabShowListener.hideMainTab();
                    }
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        tabShowListener.showMainTab();
                        Log.d("dc", "下滑");
                    }
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event can be
                // null for editor actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchWord = et_search.getText().toString().trim();
                    // A non-empty word hides the keyboard, clears the species filter, loads page 1
                    // and switches to list mode. An empty word only hides the keyboard and shows a
                    // toast.
                    if (searchWord != null && !searchWord.equals("")) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
                        page = 1;
                        specises = "";
                        getDataFromServer(false);
                        ll_servicePager.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        iv_search.setVisibility(View.GONE);
                        iv_back.setVisibility(View.VISIBLE);

                    } else {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0); //强制隐藏键盘
                        Toast.makeText(getContext(), "搜索内容为空", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The hosting activity must implement MianTabShowListener, otherwise this cast throws
        // ClassCastException.
        tabShowListener = (MianTabShowListener) getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("服务"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("服务");
    }
    @OnClick({R.id.iv_back, R.id.rl_dingwen,R.id.tv_searchSure,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the search screen with the current coordinates and search type "2".
            case R.id.ll_search:
                Intent intent1 = new Intent(getContext(), NewSearchActivity.class);
                intent1.putExtra("latitude",latitude);
                intent1.putExtra("longitude",longitude);
                intent1.putExtra("searchType","2");
                startActivity(intent1);
                break;
            // Reverses the list mode entered by a keyword search and hides the empty-state image;
            // the search word and the list's rows are left as they are.
            case R.id.iv_back:
                iv_back.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);
                ll_servicePager.setVisibility(View.VISIBLE);
                zanwushuju.setVisibility(View.GONE);
                lvList.setVisibility(View.GONE);
                break;
            case R.id.rl_dingwen:
                startActivity(new Intent(getContext(), DingWeiCityActivity.class));
                break;
            // Opens the same search screen as ll_search, but without coordinates.
            case R.id.tv_searchSure:
                Intent intent = new Intent(getContext(), NewSearchActivity.class);
                intent.putExtra("searchType","2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_newservicefragmnet1;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, and unregistering stops the sticky subscribers registered in
        // initView from writing to them afterwards.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
    public void getDataFromServer(final Boolean isFromEnd) {
        // The dialog shown here is dismissed in onFailure, or at the end of processData after a
        // successful response.
        loadingUtil.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // price is always sent empty.
        params.addBodyParameter("price", "");
        params.addBodyParameter("species", specises);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("lat", latitude + "");
        params.addBodyParameter("search", searchWord);
        // A missing user id is sent as "0".
        if (userId != null) {
            params.addBodyParameter("uid", userId);
        } else {
            params.addBodyParameter("uid", "0");
        }
        Log.d("111111111111", "page:" + page + "tag:" + searchWord);
        httpUtils.send(HttpRequest.HttpMethod.POST, BrandhotleibiaoUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                final String result = arg0.result;
                Log.e("result", result);
                // isFromEnd picks append for load-more versus replace for refresh or search.
                if (isFromEnd) {
                    //上拉加载更多时使用
                    processData(result, true);

                } else {
                    //下拉刷新数据时使用
                    processData(result, false);
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                if (isFromEnd) {
                    // Only load-more advanced page, so only it is rolled back.
                    page--;
                }
                lvList.onRefreshComplete();
                if (loadingUtil!=null){
                    loadingUtil.dissMiss();
                }
            }
        });
    }

    /**
     * Runs only for a response whose code is "success". A null data field is treated as an empty
     * page.
     */
    private void processData(String result, Boolean fromEnd) {
        // An exception from parsing or from the adapter is caught and ignored. The lines after the
        // try still end the refresh and dismiss the dialog for every outcome, including a response
        // whose code is not "success".
        try {
            Gson gson = new Gson();
            newServierliebiao newServierliebiao = gson.fromJson(result, newServierliebiao.class);
            if (("success").equals(newServierliebiao.getCode())) {
                if (newServierliebiao.getData() != null) {
                    data = newServierliebiao.getData();
                } else {
                    data = new ArrayList<newServierliebiao.DataBean>();
                }
                // Load-more appends even an empty page after showing a no-more-data toast. Refresh
                // replaces the rows and switches to the empty-state image when none came back.
                if (fromEnd) {
                    if (data.size() == 0) {
                        ToastMsg.getCorToast(getContext(), "没有更多数据了");
                    }
                    myAdapter.addData(data);
                } else {
                    myAdapter.refreshData(data);
                    if (data.size() == 0) {
                        lvList.setVisibility(View.GONE);
                        zanwushuju.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("result", String.valueOf(data.size()));
                        // With rows present only the empty-state image is hidden; the list's
                        // visibility was set when the search started.
                        zanwushuju.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
        lvList.onRefreshComplete();
        if (loadingUtil!=null){
            loadingUtil.dissMiss();
        }
    }
    /**
     * Serves the pages prebuilt in listFm rather than creating them in getItem. getCount comes
     * from listFm while titles come from alltvs, so both must have the same length or getPageTitle
     * throws.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFm.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return alltvs[position];
        }

        @Override
        public int getCount() {
            return listFm.size();
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent newLoginEvent) {
        // Both login and logout reread the stored user id so the next request sends the current
        // uid; any other value leaves userId unchanged. Sticky delivery also applies the last
        // login change when the fragment registers.
        if (newLoginEvent.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        } else if (newLoginEvent.getLogin().equals("outlogin")) {
            userId = SharePreferenceUtils.getString("userId");
        }
    }

}
