/*
 * Screen with two modes: a pet catalogue, shown as category tabs over a ViewPager of child
 * fragments, and a paged list of nearby shops. The category request in loading() fills the title
 * and icon lists first, then builds the pager with custom tabs, then the subcategory popup.
 * Selecting a tab or a popup entry posts a sticky Myevents carrying the category index and a
 * subcategory id. A sticky CityLocationEvent updates the coordinates that the shop request and the
 * search screen use. The rl_petOrShop click switches between the modes with the ifPet flag, and
 * pull-to-refresh pages through shops with the page counter.
 */
package com.melravel.melravel.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.melravel.melravel.bean.LmShopListBean;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.bean.MelraVelStoreClass;
import com.melravel.melravel.bean.MelravelSearchPrices;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.ui.activity.MianTabShowListener;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.adapter.ExpendTabAdapter;
import com.melravel.melravel.ui.adapter.LmShopListAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.myevents.Myevents;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.popupwindow.PriceSelectPop;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting context must implement MianTabShowListener, because initData casts getContext() to
 * it.
 */
public class NewMelraVelFixFragment1 extends BaseFragment {

    /**
     * 淘宠数据接口信息
     */
    private static String TAOPETCLASSLISTURL = "https://api.app.example/beta//Store/ClassList";
    /**
     * The generated ViewBinder assigns these fields, so every id listed here must exist in the
     * layout from getResId().
     */
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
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
    /**
     * 商家列表
     */
    private LmShopListAdapter shopListAdapter;

    @Bind(R.id.rl_dingwen)
    RelativeLayout rl_dingwen;
    @Bind(R.id.img_price)
    ImageView img_price;

    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.rl_petOrShop)
    RelativeLayout rl_petOrShop;
    @Bind(R.id.iv_petOrShop)
    ImageView iv_petOrShop;

    @Bind(R.id.tv_petOrShop)
    TextView tv_petOrShop;
    @Bind(R.id.et_search)
    TextView edSearch;


    private ListView mylist;
    private ExpendTabAdapter adapter;
    private PopupWindow mPopupwindow;
    /**
     * Replaced by the category response in loading(). Tab i, tatles[i] and imgs[i] all describe
     * dataBeanList[i].
     */
    private List<MelraVelStoreClass.DataBean> dataBeanList = new ArrayList<>();
    /**
     * initData only appends to these lists, one entry per category, in response order.
     */
    private List<String> tatles = new ArrayList<>();
    private List<String> tatlesold = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    /**
     * Index of the tab currently selected, set in setTabSelected and passed to the price popup so
     * it opens on that category.
     */
    private int positionId = 0;
    /**
     * Subcategories of the selected tab, set in setTabSelected. loadKinds and the popup's item
     * clicks read it.
     */
    private List<MelraVelStoreClass.DataBean.PCData> pcList;
    private HttpUtils httpUtils;
    private String searchWord = "";
    /**
     * One-based page of the shop list. It is reset to 1 for a fresh load, raised by one on
     * pull-up, and lowered again if that load-more request fails.
     */
    private int page = 1;
    private String specises = "";
    /**
     * Default coordinates, used until a CityLocationEvent replaces them. They are sent with shop
     * requests and to the search screen.
     */
    private double latitude = 31.002312;
    private double longitude = 121.784729;
    private String cityShi = "上海";
    private NewMelraVelListBean taopetalllist = new NewMelraVelListBean();
    private List<NewMelraVelListBean.DataBean> alllists = new ArrayList<>();
    private String NEWTAOPET = "https://api.app.example/beta//Store/Pet/GetList2";
    private MelravelSearchPrices taopetsearchprices;
    private List<MelravelSearchPrices.DataBean> databeans;
    private boolean scrollFlag = false;// 标记是否滑动
    private String SCREENINGGETMONEYLIST = "https://api.app.example/beta//Screening/GetMoneyList";
    private MelraVelStoreClass melraVelStoreClass;
    private UserInfo.User user;
    private String userId;
    /**
     * 商家请求地址
     */
    private String shopListUrl = "https://api.app.example/beta//shop/pet_list";
    /**
     * 商家列表数据模型
     */
    private LmShopListBean shopListBean;
    private List<LmShopListBean.DataBean> shopList;
    /**
     * True while the category pager is shown; false while the shop list is shown.
     */
    private boolean ifPet = true;//是否是淘宠标记 默认true

    private MianTabShowListener tabShowListener;
    private String type1="";
    private String type2="";




    /**
     * The arguments bundle is empty. All state comes from requests and events after the view
     * exists.
     */
    public static NewMelraVelFixFragment1 newInstance() {

        Bundle args = new Bundle();

        NewMelraVelFixFragment1 fragment = new NewMelraVelFixFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding happens before EventBus registration, because registering delivers any pending
     * sticky CityLocationEvent at once, and its handler writes to tvAddress and ll_servicePager.
     * The screen starts in pet mode, with the pager visible and the shop list hidden.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        userId = SharePreferenceUtils.getString("userId");
        ll_servicePager.setVisibility(View.VISIBLE);
        lvList.setVisibility(View.GONE);
        //listview添加上下拉监听器 并实现监听器方法
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down requests page 1 and replaces the adapter. Pull-up after two loaded
                // pages sets page to 3 and appends that page's shops.
                page = 1;
                getShopList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page += 1;
                getShopList(false);
            }
        });
    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // Falls back to the default city text when no city name has been stored yet.
        tvAddress.setText(cityShi == null || cityShi.equals("") ? "上海" : cityShi);
        loading();

    }

    /**
     * @param :Subscribe表示订阅
     *               :sticky为true表示粘性事件，为true时下面方法才能接收到事件
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        // The handler is sticky, so the last location posted before this fragment registered still
        // arrives, during register.
        cityShi = event.getCityName();
        latitude = event.getLatitude();
        longitude = event.getLongitude();
        if (cityShi == null || cityShi.equals("")) {
            tvAddress.setText("上海");
        } else {
            tvAddress.setText(cityShi);
        }
        Log.i("latitude", latitude + "");
        Log.i("latitude", longitude + "");
        // ll_servicePager is GONE only in shop mode. That is the only mode where the coordinates
        // change what is shown, so only then is page 1 reloaded.
        if (ll_servicePager.getVisibility() == View.GONE) {
            page = 1;
            getShopList(true);
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent event) {
        // Both branches re-read userId from preferences. getLogin() must not be null, or equals
        // throws.
        if (event.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        } else if (event.getLogin().equals("outlogin")) {
            userId = SharePreferenceUtils.getString("userId");

        }
    }

    /**
     * The ViewBinder routes clicks from these four ids to this method through its own debounced
     * listeners.
     */
    @OnClick({R.id.rl_dingwen, R.id.ll_search, R.id.img_price, R.id.rl_petOrShop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dingwen:
                //打开选择城市界面
                startActivity(new Intent(getContext(), DingWeiCityActivity.class));
                break;
            case R.id.ll_search:
                //打开搜索界面
                Intent intent = new Intent(getContext(), NewSearchActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The search screen gets "1" in pet mode and "2" in shop mode.
                intent.putExtra("searchType", ifPet ? "1" : "2");
                startActivity(intent);
                break;
            case R.id.img_price:
                //价格筛选条件
                loadingPrice(SCREENINGGETMONEYLIST);
                break;
            //活宠/商家切换
            case R.id.rl_petOrShop:
                // Pet to shop: hide the pager and the price button, then request page 1. ifPet
                // flips after the request is sent; the callback does not read it.
                if (ifPet) {
                    iv_petOrShop.setImageResource(R.mipmap.pet_icon_bt);
                    tv_petOrShop.setText("活宠");
                    ll_servicePager.setVisibility(View.GONE);
                    img_price.setVisibility(View.GONE);
                    page = 1;
                    getShopList(true);


                    ifPet = false;
                    edSearch.setText("请输入您要找的商家");

                } else {
                    // Shop to pet: hide the list and the empty-state image and show the pager
                    // again. The pager keeps its earlier pages, so nothing is requested.
                    iv_petOrShop.setImageResource(R.mipmap.shop_icon_bt);
                    tv_petOrShop.setText("商家");
                    lvList.setVisibility(View.GONE);
                    zanwushuju.setVisibility(View.GONE);
                    ll_servicePager.setVisibility(View.VISIBLE);
                    img_price.setVisibility(View.VISIBLE);
                    ifPet = true;
                    edSearch.setText("请输入您要找的活宠");


                }

                break;

        }
    }

    /**
     * POSTs page, lng and lat. When isFirst is true, a non-empty result replaces the list and
     * adapter. When it is false, the result is appended to the existing list.
     */
    private void getShopList(final boolean isFirst) {
        httpUtils = AppAplication.getHttpUtils();

        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");//页数
        params.addBodyParameter("lng", longitude + "");//经度
        params.addBodyParameter("lat", latitude + "");//维度

        httpUtils.send(HttpRequest.HttpMethod.POST, shopListUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a "success" code is parsed into beans; any other code shows the
                    // server's msg text.
                    if (object.getString("code").equals("success")) {
                        //解析返回的json数据
                        shopListBean = new Gson().fromJson(responseInfo.result, LmShopListBean.class);
                        // On a first page, an empty data list shows the zanwushuju image in place
                        // of the list.
                        if (isFirst) {
                            if (shopListBean.getData().size() > 0) {
                                lvList.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                                shopList = shopListBean.getData();
                                shopListAdapter = new LmShopListAdapter(getContext(), shopList);
                                lvList.setAdapter(shopListAdapter);
                            } else {
                                lvList.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Appending needs shopList and shopListAdapter from an earlier
                            // successful first page.
                            if (shopListBean.getData().size() > 0) {
                                shopList.addAll(shopListBean.getData());
                                shopListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the refresh indicator also stops when the JSON
                // cannot be parsed.
                lvList.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed load-more undoes the pull-up increment. If page 3 fails, page returns
                // to 2, and the next pull-up asks for 3 again.
                if (!isFirst) {
                    page -= 1;
                }
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                lvList.onRefreshComplete();
            }
        });
    }


    /**
     * POSTs with no parameters and shows PriceSelectPop with the parsed price options and the
     * current tab index. getContext() must be an Activity for the cast to succeed.
     */
    public void loadingPrice(String SCREENINGLIST) {
        //价格筛选
        httpUtils.send(HttpRequest.HttpMethod.POST, SCREENINGLIST, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                taopetsearchprices = new Gson().fromJson(responseInfo.result, MelravelSearchPrices.class);
                databeans = taopetsearchprices.getData();
                PriceSelectPop pop = new PriceSelectPop((Activity) getContext(), databeans, positionId);
                pop.showPopupWindow();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("123", "淘宠标题选择" + s);
            }
        });
    }

    //加载淘宠png图标顶部数据
    private void loading() {
        // Fetches the category list and keeps the whole response in melraVelStoreClass, which each
        // pager page receives.
        httpUtils = AppAplication.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, TAOPETCLASSLISTURL, null, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {

                Log.e("123456", stringResponseInfo.result);
                melraVelStoreClass = new Gson().fromJson(stringResponseInfo.result, MelraVelStoreClass.class);
                dataBeanList = melraVelStoreClass.getData();

                // The order matters: initViewPager reads tatles through the adapter, so initData
                // must fill it first. With no categories, nothing is built and mPopupwindow stays
                // null.
                if (dataBeanList.size() > 0) {
                    initData();
                    initViewPager();
                    initPop();


                }


            }


            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("123", "淘宠" + s);

            }
        });


    }


    /**
     * Copies each category's name into tatles and tatlesold and its icon into imgs, keeping the
     * order of dataBeanList.
     */
    private void initData() {
        //顶部标题数据
        tabShowListener = (MianTabShowListener) getContext();

        for (int i = 0; i < dataBeanList.size(); i++) {
            tatles.add(dataBeanList.get(i).getPCCnNa());
            tatlesold.add(dataBeanList.get(i).getPCCnNa());
            imgs.add(dataBeanList.get(i).getPCAvat());
        }


    }

    /**
     * The offscreen limit keeps three pages on each side of the current one alive.
     */
    private void initViewPager() {
        viewpagerOrder.setOffscreenPageLimit(3);

        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        viewpagerOrder.setAdapter(tabPageIndicatorAdapter);
        tabsOrder.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle.
        // initCustomTab must run after it so there are tabs to restyle, and setTabSelected(0) then
        // marks the first tab and posts its event.
        tabsOrder.setupWithViewPager(viewpagerOrder);

        initCustomTab(tabsOrder);
        setTabSelected(0);


        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change restyles every tab and posts the event for the newly selected
            // category.
            @Override
            public void onPageSelected(int position) {
                //选中自定义的view 进行处理选中状态
                setTabSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives every tab a custom view with its title and the primary text color. The icon starts
     * visible; setTabSelected hides it again on every tab except one that is selected and has
     * subcategories.
     */
    private void initCustomTab(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.n_melravel_tablayout_item);
            View taoview = tab.getCustomView();
            TextView tabName = (TextView) taoview.findViewById(R.id.tv_tabName);
            tabName.setText(tatles.get(i));
            tabName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            View imageView = taoview.findViewById(R.id.iv_tabIma);
            imageView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * For the tab at finalI, sets the selected background and white text, and records positionId
     * and pcList. If that category has subcategories, it shows the icon and the click area and
     * posts the first subcategory's id. Every other tab gets a white background, primary text and
     * a hidden icon.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setTabSelected(final int finalI) {
        for (int i = 0; i < tabsOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tabsOrder.getTabAt(i);
            View taoView = tab.getCustomView();

            TextView tabName = (TextView) taoView.findViewById(R.id.tv_tabName);
            LinearLayout tabLayout = (LinearLayout) taoView.findViewById(R.id.ll_melravelSelect);
            // Holds a color resource id, not a color. It is resolved once, after the branch
            // decides which color applies.
            int textColor = R.color.colorPrimary;


            //选中标题图标
            View tabImg = taoView.findViewById(R.id.iv_tabIma);
            View view = taoView.findViewById(R.id.view_click);

            if (i == finalI) {
                positionId = i;
                tabLayout.setBackground(getContext().getResources().getDrawable(R.drawable.n_melravel_tablayout_item_select));
                textColor = R.color.white;

                // pcList is updated before the size check, so loadKinds always works on the
                // selected category's subcategories.
                pcList = dataBeanList.get(finalI).getPCList();
                Log.e("pcList", pcList.size() + pcList.toString());

                if (dataBeanList.get(finalI).getPCList().size() != 0) {
                    tabImg.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // latest selection.
                    EventBus.getDefault().postSticky(new Myevents(finalI, pcList.get(0).getPCAuID()));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadKinds(finalI);

                        }
                    });

                } else {
                    tabImg.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);

                }

            } else {
                tabImg.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tabLayout.setBackgroundColor(getResources().getColor(R.color.white));

            }
            tabName.setTextColor(ContextCompat.getColor(getContext(), textColor));


        }
    }


    /**
     * Needs initPop to have created mylist and mPopupwindow. Each opening builds a new adapter and
     * resets the highlight to the first row. A tap posts the chosen subcategory id with category
     * index type, moves the highlight and closes the popup.
     */
    public void loadKinds(final int type) {
        adapter = new ExpendTabAdapter(getContext(), pcList);
        mylist.setAdapter(adapter);
        adapter.setSelectposition(0);
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                EventBus.getDefault().postSticky(new Myevents(type, pcList.get(position).getPCAuID()));
                adapter.setSelectposition(position);
                adapter.notifyDataSetChanged();
                // The static selectposition is updated as well as the instance one.
                ExpendTabAdapter.selectposition = position;
                mPopupwindow.dismiss();

            }
        });
        // Drops the popup directly below the tab strip, with no offset.
        mPopupwindow.showAsDropDown(tabsOrder, 0, 0);
    }


    private void initPop() {
        // 将xml转化为View

        View view = View.inflate(getContext(), R.layout.poplayout, null);
        // The popup spans the full width and is only as tall as its content.
        mPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // close it.
        mPopupwindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupwindow.setOutsideTouchable(true);

        mylist = (ListView) view.findViewById(R.id.list);
        view.findViewById(R.id.dismiss1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupwindow.dismiss();

            }
        });
    }

    /**
     * Binds the fields to the view returned by BaseFragment, and returns that same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateViews = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, onCreateViews);
        return onCreateViews;
    }

    /**
     * Unbinding clears the view fields, and unregistering stops event delivery. This pairs with
     * the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The analytics page start here and the page end in onPause use the same page name, so the two
     * calls pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("淘宠");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("淘宠");

    }

    /**
     * Must contain every id bound by the ViewBinder, or binding throws.
     */
    @Override
    public int getResId() {
        return R.layout.newtaopetfragment_layout1;
    }


    //加入viewpager
    public class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
        private String mSucaiType;

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSucaiType(String tagId) {
            mSucaiType = tagId;
        }

        /**
         * Returns the live title list itself, not a copy.
         */
        public List<String> getTags() {
            return tatles;
        }


        /**
         * Each page gets a new child fragment built from the full category response, its index,
         * the page count and the icon at that index. This relies on imgs being the same length as
         * tatles.
         */
        @Override
        public Fragment getItem(int position) {
            return NewTaopetvpFixFragment.newInstance(melraVelStoreClass, position, tatles.size(), imgs.get(position));

        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index in range. With 5 titles, position 3 gives 3. This is only
            // reached when tatles is non-empty, because loading() builds the pager only in that
            // case.
            return tatles.get(position % tatles.size());
        }

        @Override
        public int getCount() {
            return tatles.size();
        }


        /**
         * POSITION_NONE makes every page count as changed, so notifyDataSetChanged recreates all
         * pages instead of reusing them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
