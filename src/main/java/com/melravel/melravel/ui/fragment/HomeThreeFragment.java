/*
 * Builds a home screen with a slide gallery, a list of page activities, three entry buttons, a
 * two-column event grid, a tab switch between recommended pets and shops, and a foster list.
 * initView binds the views and attaches one adapter to each in-memory list. It then starts five
 * independent requests. Each response is parsed with Gson, and its setter replaces the matching
 * list's contents in place and notifies that list's adapter. The lists are created with the
 * fragment and never reassigned, so the adapters keep seeing them. onResume and onPause start and
 * stop the gallery's auto cycling, and onDestroyView releases the view bindings.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.melravel.melravel.bean.AdoptEventBean;
import com.melravel.melravel.bean.FosterListBean;
import com.melravel.melravel.bean.HomePageBean;
import com.melravel.melravel.bean.HomeShopListBean;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity2;
import com.melravel.melravel.ui.activity.auction.AuctionListActivity;
import com.melravel.melravel.ui.activity.foster.FosterListActivity;
import com.melravel.melravel.ui.activity.foster.FosterListAdapter;
import com.melravel.melravel.ui.activity.gift.GiveGiftActivity;
import com.melravel.melravel.ui.adapter.HomeAdoptEventAdapter;
import com.melravel.melravel.ui.adapter.HomePageRvAdapter;
import com.melravel.melravel.ui.adapter.HomePetInfoAdapter;
import com.melravel.melravel.ui.adapter.HomeShopListAdapter;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.ZoomOutPageTransformera;
import com.melravel.melravel.view.galler.GallerAdapter;
import com.melravel.melravel.view.galler.GallerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 推荐
 */
public class HomeThreeFragment extends BaseFragment {

    /**
     * Log tag, the simple class name, used by every Log call in this class.
     */
    final static private String Tag = HomeThreeFragment.class.getSimpleName();

    public PullToRefreshScrollView fresh;
    public ImageView mPetSearcher;
    public GallerViewPager mGallerViewPager;
    public RadioGroup mHomeRadioPager;
    /**
     * Package-private rather than public; the binder class in this same package still assigns and
     * clears it.
     */
    RecyclerView home_rv;

    public RadioButton mRecommendZanRb; //推荐赞礼
    public RadioButton mPmRb;   //领养代替
    public RadioButton mPetShareRb; //宠物拍卖

    public LinearLayout mPetAdoptLayout;//特惠送奖
    public TextView mAdoptMore;
    public RecyclerView mRvPetAdopt;//特惠送奖

    public LinearLayout mRecommendMerchantLayout;
    public RadioGroup mRadioRecommendMerchant;
    public RadioButton mBtnRecommend;//爱宠推荐
    public RadioButton mBtnMerchant;//宠物商家
    public ConstraintLayout mRvRecommendLayout;
    public RecyclerView mRvRecommend;   //推荐宠物
    public ConstraintLayout mRvmerchantLayout;
    public RecyclerView mRvmerchant;    //宠物商家

    public MyListView mRvfoster;
    public TextView mFosterMore;

    /**
     * Each adapter is built in initView over one of the lists below and is notified after its list
     * changes. The setters and the Handler call these adapters, so they must exist before any
     * response arrives.
     */
    private HomePageRvAdapter homeRvAdapter;
    private HomePetInfoAdapter mPetInfoAdapter;
    private HomeAdoptEventAdapter mHomeAdoptEventAdapter;
    private HomeShopListAdapter mHomeShopListAdapter;
    private FosterListAdapter mHomeFosteListAdapter;
    /**
     * These lists are filled in place with clear and addAll and never reassigned, because the
     * adapters hold these exact objects. slideBeanList has no adapter of its own and is read
     * directly by the gallery Adapter.
     */
    private List<HomePageBean.DataBean.Activity1Bean> homeActivityBeans = new ArrayList<>();
    private List<HomePageBean.DataBean.SlideBean> slideBeanList = new ArrayList<>();
    private List<NewMelraVelListBean.DataBean> mHomePetRecommendBeans = new ArrayList<>();
    private List<AdoptEventBean.DataBean> mHomeAdoptEventBeans = new ArrayList<>();
    private List<HomeShopListBean.DataBean> mHomeShopList = new ArrayList<>();
    private List<FosterListBean.DataBean> mHomeFosterList = new ArrayList<>();

    /**
     * Maps a message code to the adapter to refresh: 0 page activities, 1 recommended pets, 2
     * events, 3 shops, 4 foster list. For example, what=3 redraws only the shop list. It is
     * created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment.
     */
    private Handler refresAdpterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Cases 0 to 4 first assert that their adapter exists, so a message handled
                    // before initView fails with an assertion Error instead of a
                    // NullPointerException.
                    Assert.assertNotNull("homeRvAdapter is null", homeRvAdapter);
                    homeRvAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    Assert.assertNotNull("mPetInfoAdapter is null", mPetInfoAdapter);
                    mPetInfoAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    Assert.assertNotNull("mHomeAdoptEventAdapter is null", mHomeAdoptEventAdapter);
                    mHomeAdoptEventAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    Assert.assertNotNull("mHomeShopListAdapter is null", mHomeShopListAdapter);
                    mHomeShopListAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    Assert.assertNotNull("mHomeFosteListAdapter is null", mHomeFosteListAdapter);
                    mHomeFosteListAdapter.notifyDataSetChanged();
                    break;
                // Any other code refreshes all five adapters with no assertion first.
                default:
                    homeRvAdapter.notifyDataSetChanged();
                    mPetInfoAdapter.notifyDataSetChanged();
                    mHomeAdoptEventAdapter.notifyDataSetChanged();
                    mHomeShopListAdapter.notifyDataSetChanged();
                    mHomeFosteListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Endpoints: HomeIndex4 feeds getDataFromServer, NewMelraVel the recommended pets, GiftIndex
     * the event grid, HomeShopList the shops and HomeNewFosterIndex the foster list.
     */
    private String HomeIndex4 = "https://api.example/beta/Home/index4";
    private String NewMelraVel = "https://api.example/beta/Store/Pet/GetList2";
    private String GiftIndex = "https://api.example/beta/Gift/index";
    private String HomeShopList = "https://api.example/beta/Shop/pet_list";
    private String HomeNewFosterIndex = "https://api.example/beta/foster/Shop/index";

    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments back.
     */
    public static HomeThreeFragment newInstance() {
        Bundle args = new Bundle();
        HomeThreeFragment fragment = new HomeThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters. Views are bound first, then every adapter is attached, and only then are the
     * requests started, because each response callback notifies an adapter and reads bound views.
     */
    @Override
    protected void initView(View view) {
        Log.i(Tag, "initView");
        super.initView(view);
        ButterKnife.bind(this, view);

        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_home_gift_1);
        // setCompoundDrawables draws a drawable at its current bounds, so a 50 dp square converted
        // to pixels is set here. All three entry icons share this size.
        drawable1.setBounds(0, 0, DensityUtils.dp2px(getActivity(), 50f), DensityUtils.dp2px(getActivity(), 50f));//必须设置图片大小，否则不显示
        mRecommendZanRb.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_home_auction_1);
        drawable2.setBounds(0, 0, DensityUtils.dp2px(getActivity(), 50f), DensityUtils.dp2px(getActivity(), 50f));//必须设置图片大小，否则不显示
        mPetShareRb.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_home_foster_1);
        drawable3.setBounds(0, 0, DensityUtils.dp2px(getActivity(), 50f), DensityUtils.dp2px(getActivity(), 50f));//必须设置图片大小，否则不显示
        // The foster icon goes on mPmRb, which onClick routes to the foster list screen.
        mPmRb.setCompoundDrawables(null, drawable3, null, null);

        fresh.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        fresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        fresh.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // With mode DISABLED the pull gesture does not start a refresh. The labels above and the
        // later onRefreshComplete calls only take effect if the mode is changed.
        fresh.setMode(PullToRefreshBase.Mode.DISABLED);

        // Vertical scrolling is switched off in the layout manager, and nested scrolling is
        // switched off below, so the enclosing pull-to-refresh scroll view does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        home_rv.setLayoutManager(layoutManager);
        // The adapter holds homeActivityBeans, which setData later refills.
        homeRvAdapter = new HomePageRvAdapter(getActivity(), homeActivityBeans);
        home_rv.setAdapter(homeRvAdapter);
        home_rv.setHasFixedSize(true);
        home_rv.setNestedScrollingEnabled(false);

        //特惠送奖
        mRvPetAdopt.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two vertical columns with staggered heights, so each item goes into whichever column is
        // shorter. The adapter wraps mHomeAdoptEventBeans.
        mHomeAdoptEventAdapter = new HomeAdoptEventAdapter(getActivity(), mHomeAdoptEventBeans);
        mRvPetAdopt.setAdapter(mHomeAdoptEventAdapter);
        mRvPetAdopt.setHasFixedSize(true);
        mRvPetAdopt.setNestedScrollingEnabled(false);

        // FosterListAdapter takes its data through refreshData rather than its constructor.
        // setFosterListInfo later refills mHomeFosterList and notifies this adapter.
        mHomeFosteListAdapter = new FosterListAdapter(getActivity());
        mHomeFosteListAdapter.refreshData(mHomeFosterList);
        mRvfoster.setAdapter(mHomeFosteListAdapter);

        // Recommended pets use the same two-column staggered layout as the event grid.
        mRvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPetInfoAdapter = new HomePetInfoAdapter(getActivity(), mHomePetRecommendBeans);
        mRvRecommend.setAdapter(mPetInfoAdapter);
        mRvRecommend.setHasFixedSize(true);
        mRvRecommend.setNestedScrollingEnabled(false);

        // Shops are listed one per row, again with vertical scrolling left to the outer scroll
        // view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvmerchant.setLayoutManager(linearLayoutManager);
        mHomeShopListAdapter = new HomeShopListAdapter(getActivity(), mHomeShopList);
        mRvmerchant.setAdapter(mHomeShopListAdapter);
        mRvmerchant.setHasFixedSize(true);
        mRvmerchant.setNestedScrollingEnabled(false);

        // The five requests run concurrently and their callbacks can arrive in any order. Each one
        // fills only its own list, so no order between them is needed.
        getDataFromServer();    //首页数据（轮播图+类型）

        getRecommendPetFromServer();    //推荐宠物
        getAdoptEventFromServer();      //领养活动
        getHomeShopListFromServer();    //商家

        getHomeNewFosterListFromServer();

        // The default is checked before the listener is attached, so the listener does not run for
        // it. The initial visibility of the two layouts therefore comes from the layout resource,
        // not from the switch below.
        mRadioRecommendMerchant.check(R.id.btn_recommend);
        mRadioRecommendMerchant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After a user switch exactly one of the two layouts is visible, and GONE also
                // frees the hidden one's space. Any other id leaves visibility unchanged.
                switch (checkedId) {
                    case R.id.btn_recommend:
                        mRvRecommendLayout.setVisibility(View.VISIBLE);
                        mRvmerchantLayout.setVisibility(View.GONE);
                        break;
                    case R.id.btn_merchant:
                        mRvRecommendLayout.setVisibility(View.GONE);
                        mRvmerchantLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //点击搜索界面
        mPetSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewSearchActivity.toStart(getActivity(), 2);
            }
        });

        //特惠送奖(更多)
        mAdoptMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiveGiftActivity.toStart(getActivity());
            }
        });

        //爱宠代替(更多)
        mFosterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FosterListActivity.toStart(getActivity());
            }
        });
    }

    /**
     * Layout resource handed back to BaseFragment. Every id the binder looks up must exist in the
     * view passed to initView, because each lookup is required.
     */
    @Override
    public int getResId() {
        return R.layout.fragment_home_three;
    }

    /**
     * After unbind every view field is null, so a response arriving later cannot rely on them.
     * Three of the request callbacks check fresh for null before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null check covers a resume with no bound view. The gallery cycles only while the
     * fragment is resumed, paired with the stop in onPause, and the analytics page start and end
     * bracket that same period under one page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("推荐");
        if (mGallerViewPager != null) {
            mGallerViewPager.startAutoCycle();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGallerViewPager != null) {
            mGallerViewPager.stopAutoCycle();
        }
        MobclickAgent.onPageEnd("推荐");
    }

    /**
     * Target of the debounced listeners that the binder sets on the three entry buttons. Each id
     * opens its own list screen, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommend_zan_rb: //推荐赞礼
                GiveGiftActivity.toStart(getActivity());
                break;
            case R.id.pet_share_rb:     //宠物拍卖
                AuctionListActivity.toStart(getActivity());
                break;
            case R.id.pm_rb:        //爱宠代替
                FosterListActivity.toStart(getActivity());
                break;
        }
    }

    /**
     * Slides and activities replace the contents of the lists already held. A null data
     * object or a null auction value throws here, and the caller's catch absorbs it.
     */
    private void setData(HomePageBean homePageBean) {
        // A null or empty activity list keeps the previous entries instead of clearing them; the
        // slide check below works the same way.
        if (homePageBean.getData().getActivity1() != null && homePageBean.getData().getActivity1().size() > 0) {
            homeActivityBeans.clear();
            homeActivityBeans.addAll(homePageBean.getData().getActivity1());
        }
        if (homePageBean.getData().getSlide() != null && homePageBean.getData().getSlide().size() > 0) {
            slideBeanList.clear();
            slideBeanList.addAll(homePageBean.getData().getSlide());
        }

        // Runs after slideBeanList is refilled, because the new gallery Adapter reads that list
        // for its size and items.
        loadGaller();
        // The auction value is passed to the page adapter before the adapter redraws.
        homeRvAdapter.setAuction(homePageBean.getData().getAuction());
        homeRvAdapter.notifyDataSetChanged();

        //竞拍关闭时隐藏拍卖入口
        if (homePageBean.getData().getAuction().equals("0")) {
            mPetShareRb.setVisibility(View.GONE);
        } else {
            mPetShareRb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the recommended-pet list with the response data. A null list fails the assertion
     * before anything is cleared, and that assertion throws an Error, which a catch of Exception
     * does not catch.
     */
    private void setRecommendPetInfo(List<NewMelraVelListBean.DataBean> homePetRecommendBeans) {
        Assert.assertNotNull("homePetRecommendBeans is null", homePetRecommendBeans);
        mHomePetRecommendBeans.clear();
        mHomePetRecommendBeans.addAll(homePetRecommendBeans);
        mPetInfoAdapter.notifyDataSetChanged();
    }

    /**
     * A null event list leaves the grid empty instead of failing, since data is added after the
     * clear only when it is non-null.
     */
    private void setAdoptEventInfo(List<AdoptEventBean.DataBean> eventBeans) {
        Assert.assertNotNull("homePetRecommendBeans is null", mHomeAdoptEventBeans);
        mHomeAdoptEventBeans.clear();
        if (eventBeans != null) {
            mHomeAdoptEventBeans.addAll(eventBeans);
        }
        mHomeAdoptEventAdapter.notifyDataSetChanged();
    }

    /**
     * Works like the event setter: null data leaves the shop list empty, and the adapter is
     * notified either way.
     */
    private void setShopListInfo(List<HomeShopListBean.DataBean> shopListBeans) {
        Assert.assertNotNull("homePetRecommendBeans is null", mHomeAdoptEventBeans);
        mHomeShopList.clear();
        if (shopListBeans != null) {
            mHomeShopList.addAll(shopListBeans);
        }
        mHomeShopListAdapter.notifyDataSetChanged();
    }

    /**
     * Like setRecommendPetInfo, a null list fails the assertion before the old foster entries are
     * cleared.
     */
    private void setFosterListInfo(List<FosterListBean.DataBean> fosterListBeans) {
        Assert.assertNotNull("homeFosterList is null", fosterListBeans);
        mHomeFosterList.clear();
        mHomeFosterList.addAll(fosterListBeans);
        mHomeFosteListAdapter.notifyDataSetChanged();
    }

    /**
     * A new Adapter is set on each call, so the gallery picks up the current slideBeanList. With 1
     * slide the margin is 0 dp and setNoScroll gets false. With 0, 2 or more slides the margin is
     * 25 dp and setNoScroll gets true.
     */
    private void loadGaller() {
        Adapter adapter = new Adapter();
        mGallerViewPager.setAdapter(adapter);
        mGallerViewPager.setPageTransformer(true, new ZoomOutPageTransformera());
        mGallerViewPager.setSliderTransformDuration(800, null);
        mGallerViewPager.setDuration(3500L);
        if (slideBeanList.size() == 1) {
            mGallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 0f));
            mGallerViewPager.setNoScroll(false);
        } else {
            mGallerViewPager.setNoScroll(true);
            mGallerViewPager.setViewPagerMargin(DensityUtils.dp2px(getContext(), 25f));
        }
    }

    /**
     * Gallery page source that reads slideBeanList directly and keeps no copy, so a refill shows
     * once loadGaller sets a new instance.
     */
    class Adapter extends GallerAdapter {

        @Override
        public int getGallerSize() {
            return slideBeanList.size();
        }

        @Override
        public View getItemView(final int position) {
            // Inflated with no parent, so the layout params declared on the item's root are not
            // applied here.
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_vp, null);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.vp_img);
            // Positions are treated as starting at 1: position 1 shows slideBeanList.get(0), and a
            // position equal to the size shows the last slide. Position 0 would throw
            // IndexOutOfBoundsException.
            simpleDraweeView.setImageURI(Uri.parse(slideBeanList.get(position - 1).getSLImag()));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads the slide at click time, not when the view was built, and
                    // passes its link to PurchaseProcessActivity2 under the key "h5".
                    Intent intent = new Intent(getContext(), PurchaseProcessActivity2.class);
                    intent.putExtra("h5", slideBeanList.get(position - 1).getSLUrls());
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * Loads the slides, the page activities and the auction flag with an empty POST body.
     */
    public void getDataFromServer() {
        //获取HttpUtils实例
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        httpUtils.send(HttpRequest.HttpMethod.POST, HomeIndex4, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(Tag, "getDataFromServer result= " + result);

                // The raw JSON is checked for code "success" first, and only then is the whole
                // body parsed with Gson and applied. Any exception, including a missing code key
                // or a failure inside setData, is printed and skips the rest of the block.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        HomePageBean homePageBean = gson.fromJson(responseInfo.result, HomePageBean.class);
                        setData(homePageBean);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                    // Runs after either branch, but not after an exception or after onFailure.
                    fresh.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(Tag, "getDataFromServer error: " + msg);
            }
        });
    }

    /**
     * Requests pets with is_recommend set to 1 and fills the recommended grid.
     */
    public void getRecommendPetFromServer() {
        // The formatted time is used only in the log line below.
        String date = getNowDay("yyyy-MM-dd HH:mm:ss");
        Log.i(Tag, "getRecommendPetFromServer : " + date);
        //获取HttpUtils实例
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("is_recommend", "1");

        httpUtils.send(HttpRequest.HttpMethod.POST, NewMelraVel, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(Tag, "getRecommendPetFromServer result= " + result);

                try {
                    Gson gson = new Gson();
                    NewMelraVelListBean newMelraVelListBean = gson.fromJson(responseInfo.result, NewMelraVelListBean.class);
                    // A null parsed body or a missing code makes getCode or equals throw, which
                    // the catch prints. A code other than "success" shows the server message in a
                    // Toast.
                    if (newMelraVelListBean.getCode().equals("success")) {
                        List<NewMelraVelListBean.DataBean> dataBeans = newMelraVelListBean.getData();
                        setRecommendPetInfo(dataBeans);
                    } else {
                        Toast.makeText(getActivity(), newMelraVelListBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(Tag, "getRecommendPetFromServer error : " + msg);
            }
        });
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern in the default locale and
     * time zone. A new formatter is built on each call, so no formatter is shared between calls.
     */
    public String getNowDay(String fmt) {
        SimpleDateFormat mFormtTime = new SimpleDateFormat(fmt);
        return mFormtTime.format(new Date());
    }

    /**
     * Fetches only the first page of events for the two-column grid.
     */
    public void getAdoptEventFromServer() {
        //获取HttpUtils实例
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("page", "1");

        httpUtils.send(HttpRequest.HttpMethod.POST, GiftIndex, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(Tag, "getAdoptEventFromServer result= " + result);

                try {
                    Gson gson = new Gson();
                    AdoptEventBean adoptEventBean = gson.fromJson(responseInfo.result, AdoptEventBean.class);
                    if (adoptEventBean.getCode().equals("success")) {
                        List<AdoptEventBean.DataBean> dataBeans = adoptEventBean.getData();
                        setAdoptEventInfo(dataBeans);
                    } else {
                        Toast.makeText(getContext(), adoptEventBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Guarded because the view may already have been unbound by the time this
                    // callback runs.
                    if (fresh != null) {
                        fresh.onRefreshComplete();  //避免下拉没刷新按钮
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(Tag, "getAdoptEventFromServer error : " + msg);
            }
        });
    }

    /**
     * Fetches shops with is_recommend set to 1 for the shop tab.
     */
    public void getHomeShopListFromServer() {
        //获取HttpUtils实例
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("is_recommend", "1");

        httpUtils.send(HttpRequest.HttpMethod.POST, HomeShopList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(Tag, "getHomeShopListFromServer result= " + result);

                try {
                    Gson gson = new Gson();
                    HomeShopListBean shopListBean = gson.fromJson(responseInfo.result, HomeShopListBean.class);
                    if (shopListBean.getCode().equals("success")) {
                        List<HomeShopListBean.DataBean> dataBeans = shopListBean.getData();
                        setShopListInfo(dataBeans);
                    } else {
                        Toast.makeText(getContext(), shopListBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    if (fresh != null) {
                        fresh.onRefreshComplete();  //避免下拉没刷新按钮
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(Tag, "getHomeShopListFromServer error : " + msg);
            }
        });
    }

    /**
     * Follows the same flow as the other list requests but is sent as GET, and the parsed data
     * goes to setFosterListInfo.
     */
    public void getHomeNewFosterListFromServer() {
        //获取HttpUtils实例
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("is_recommend", "1");

        httpUtils.send(HttpRequest.HttpMethod.GET, HomeNewFosterIndex, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(Tag, "getHomeNewFosterListFromServer result= " + result);

                try {
                    Gson gson = new Gson();
                    FosterListBean fosterListBean = gson.fromJson(responseInfo.result, FosterListBean.class);
                    // Only a non-null data list gets past the assertion in setFosterListInfo.
                    if (fosterListBean.getCode().equals("success")) {
                        List<FosterListBean.DataBean> dataBeans = fosterListBean.getData();
                        setFosterListInfo(dataBeans);
                    } else {
                        Toast.makeText(getContext(), fosterListBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    if (fresh != null) {
                        fresh.onRefreshComplete();  //避免下拉没刷新按钮
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e(Tag, "getHomeNewFosterListFromServer error : " + msg);
            }
        });
    }
}
