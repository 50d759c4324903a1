/*
 * Shows one auction. The id, status and deal price come from the launching intent. loadInfo posts
 * the id to the detail endpoint and fills the header, price, shop and countdown views, then
 * getPriceLog loads bid records page by page into a non-scrolling list. The status picks the
 * bottom panel: a start reminder, bid controls, an ended label, or a pay button. Scrolling drives
 * a parallax header, title fading, a back-to-top button and next-page loading. loadInfo also
 * reruns every 30 seconds from onResume, and when a PayEvents message "1" arrives.
 */
package com.melravel.melravel.ui.activity.auction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.AuctionDetailsBean;
import com.melravel.melravel.bean.PriceLogBean;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.adapter.AuctionPriceLogAdapter;
import com.melravel.melravel.ui.adapter.PetInfoViewPagerAdapter;
import com.melravel.melravel.ui.adapter.SelectWeightListAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopup;
import com.melravel.melravel.ui.widget.AuctionListTimeGone;
import com.melravel.melravel.ui.widget.AuctionPayBzjDialog;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.AnimationUtil;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.util.statusbar.StatusBarCompat;
import com.melravel.melravel.view.MyScrollView;
import com.melravel.melravel.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍卖详情
 */
public class AuctionDetailActivity extends BaseActivity implements MyScrollView.IScrollChangedListener {
    @Bind(R.id.title_ll)
    RelativeLayout title_ll;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.title_txt)
    TextView title;
    @Bind(R.id.viewpager)
    MyViewPager viewPager;
    @Bind(R.id.viewpager_point)
    LinearLayout viewpager_point;
    @Bind(R.id.iv_video)
    ImageView iv_video;
    @Bind(R.id.rl_playVideo)
    RelativeLayout rl_playVideo;
    @Bind(R.id.pet_name)
    TextView pet_name;
    @Bind(R.id.time_tag)
    TextView time_tag;
    @Bind(R.id.time_tv)
    AuctionListTimeGone time_tv;
    @Bind(R.id.pet_price)
    TextView petPrice;
    @Bind(R.id.location_price)
    TextView location_price;
    @Bind(R.id.num_view)
    TextView num_view;
    @Bind(R.id.num_join)
    TextView num_join;
    @Bind(R.id.qpj_value)
    TextView qpj_value;
    @Bind(R.id.bzj_value)
    TextView bzj_value;
    @Bind(R.id.jjfd_value)
    TextView jjfd_value;
    @Bind(R.id.shop_img)
    CircleImageView shop_img;
    @Bind(R.id.enterStore)
    LinearLayout enterStore;
    @Bind(R.id.tv_StoreLevel)
    TextView tv_StoreLevel;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;

    //出价
    @Bind(R.id.cj_ll)
    LinearLayout cj_ll;
    @Bind(R.id.minus_tv)
    LinearLayout minus_tv;
    @Bind(R.id.cj_price_tv)
    TextView cj_price_tv;
    @Bind(R.id.add_tv)
    LinearLayout add_tv;
    @Bind(R.id.cj_bt)
    LinearLayout cj_bt;

    //拍卖状态
    @Bind(R.id.auction_status_ll)
    LinearLayout auction_status_ll;
    @Bind(R.id.auction_status_tv)
    TextView auction_status_tv;
    //成交价
    @Bind(R.id.pay_ll)
    LinearLayout pay_ll;
    @Bind(R.id.cjj_tv)
    TextView cjj_tv;
    @Bind(R.id.pay_bt)
    LinearLayout pay_bt;

    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.my_tt_ll)
    RelativeLayout my_tt_ll;
    @Bind(R.id.linearlayout)
    LinearLayout linearLayout;
    @Bind(R.id.pet_sv)
    MyScrollView scrollView;
    @Bind(R.id.shop_comment_or_pay_rv)
    RecyclerView shop_comment_or_pay_rv;
    @Bind(R.id.no_data_text)
    TextView no_data_text;
    @Bind(R.id.top_bt)
    ImageView top_bt;

    private LoadingUtil loadingDialog;
    /**
     * Indicator dots in page order. onPageSelected recolours them by index, so the list must hold
     * one dot per entry in bigImageList.
     */
    private ArrayList<ImageView> listImage;
    private String userId;
    /**
     * Header size, captured on each global layout. The height feeds the title fade computation in
     * the scroll listener.
     */
    private int ib_orginalHeight;
    private int ib_orginalWidth;
    /**
     * The last parsed detail response. Click handlers and the reminder and bid calls read from it,
     * so they depend on loadInfo having succeeded at least once.
     */
    AuctionDetailsBean auctionDetailsBean;
    PriceLogBean priceLogBean;
    /**
     * Detail endpoint that loadInfo posts to.
     */
    private String AuctionInfo = "https://api.petmarket.example/beta//Activity/Auction/info";
    /**
     * Media URLs from the detail response. For image auctions each entry is a pager page. For
     * video auctions, entry 0 supplies the cover image and entry 1 is passed first to the
     * full-screen player.
     */
    ArrayList<String> bigImageList;
    private String id;
    /**
     * Comes from the launching intent, not from the server, so a refresh never changes which panel
     * is shown. Values: 1 not started, 2 bidding, 3 ended, 4 sold.
     */
    private String status;
    private View zoomView;
    /**
     * Deal price from the intent, shown only in the sold panel.
     */
    private String cjj;
    /**
     * Bid records accumulated across pages. Page 1 replaces the list and later pages append to it.
     */
    private List<PriceLogBean.DataBean> pds = new ArrayList<PriceLogBean.DataBean>();
    /**
     * The next record page to request. It is bumped on reaching the bottom and reset to 1 by
     * loadInfo and by a placed bid.
     */
    private int page = 1;
    /**
     * The list most recently handed to the adapter.
     */
    private List<PriceLogBean.DataBean> pd;
    private AuctionPriceLogAdapter auctionPriceLogAdapter;
    /**
     * Holds the current highest bid as a whole-number string. It starts at "0" so the minus-button
     * floor works before the first bid records arrive, and getPriceLog overwrites it from the
     * first record of page 1, or with the start price when there are no records.
     */
    private String locationPrice = "0";
    /**
     * Bid step from the detail response. It is an integer string, used by the minus and plus
     * buttons and to compute the suggested bid.
     */
    private String priceAdd;
    /**
     * Main-thread handler that runs the 30-second refresh runnable r.
     */
    Handler mHandler = new Handler();


    /**
     * Order matters here. Views are bound before anything touches them, and the intent extras are
     * read before loadInfo posts the id. The layout and scroll listeners are attached after
     * zoomView is looked up, because both use it.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        // Undone in onDestroy. Without this registration, onMessageEvent never receives PayEvents.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingUtil(this);
        id = getIntent().getStringExtra("pid");
        status = getIntent().getStringExtra("status");
        cjj = getIntent().getStringExtra("cjj");
        // Null when no user is logged in; loadInfo then omits user_id.
        userId = SharePreferenceUtils.getString("userId");
        // The loading dialog is closed on a successful or unreadable detail response. On a network failure
        // the screen is closed instead.
        loadingDialog.showDialog();
        loadInfo();

        // zoomView is the first child of the scroll view's content container, the header moved for
        // the parallax effect. It is looked up only once, and the global-layout and scroll
        // callbacks rely on it having been found.
        if (scrollView.getChildAt(0) != null && scrollView.getChildAt(0) instanceof ViewGroup
                && zoomView == null) {
            ViewGroup viewGroup = (ViewGroup) scrollView.getChildAt(0);
            if (viewGroup.getChildCount() > 0) {
                zoomView = viewGroup.getChildAt(0);
            }
        }

        // The listener is never removed, so it reruns on every layout pass. Each time it re-pins
        // linearLayout and re-reads the header size.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // 布局完成时调用
            @Override
            public void onGlobalLayout() {
                int left = 0;
                // linearLayout starts 5dp above the header's bottom edge so the two overlap.
                // Example: a 300px header at density 3 (5dp is 15px) gives top 285, with the
                // bottom at 285 plus the layout's own height.
                int top = zoomView.getHeight() - DensityUtils.dp2px(AuctionDetailActivity.this, 5);
                int right = linearLayout.getWidth();
                int bottom = top + linearLayout.getHeight();

                // 确定linearLayout的位置
                linearLayout.layout(left, top, right, bottom);

                // 获取原始的宽高
                ib_orginalHeight = zoomView.getHeight();
                ib_orginalWidth = zoomView.getWidth();
            }
        });
        // Both helpers run before any data arrives, so the scroll and page listeners are ready
        // when loadInfo fills the views.
        setScrollViewListener();
        addLayoutManager();
    }


    /**
     * Each arrival at the bottom asks for the next record page. If that request fails, getPriceLog
     * steps page back, so the next arrival retries the same page.
     */
    @Override
    public void onScrolledToBottom() {
        page++;
        getPriceLog();
    }

    @Override
    public void onScrolledToTop() {

    }

    /**
     * Delivered on the main thread. Message "1" reloads the detail, which also reloads the bid
     * records from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents event) {
        String s = event.getMsg();
        if ("1".equals(s)) {
            loadInfo();
        }
    }

    /**
     * Vertical scrolling is turned off in the list, so the outer scroll view handles all vertical
     * movement and its bottom callback drives paging.
     */
    private void addLayoutManager() {
        LinearLayoutManager layout = new LinearLayoutManager(this) {
            // 禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shop_comment_or_pay_rv.setLayoutManager(layout);
    }


    //按图片数量加载轮播图指示点
    private void loadPoint() {
        // A fresh list replaces the old dots and removeAllViews empties the container, so a
        // refresh does not leave extra dots behind.
        listImage = new ArrayList<>();
        listImage.clear();
        viewpager_point.removeAllViews();
        for (int i = 0; i < bigImageList.size(); i++) {
            ImageView iView = new ImageView(this);
            // The first dot starts red to match page 0 of the pager.
            if (i == 0) {
                iView.setImageResource(R.drawable.shap_red1_point);
            } else {
                iView.setImageResource(R.drawable.shap_white_point);
            }
            // Size and margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(13, 13);
            params.setMargins(5, 0, 5, 5);
            listImage.add(iView);
            viewpager_point.addView(iView, params);
        }

        // A single image gets no indicator row.
        if (listImage.size() == 1) {
            viewpager_point.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every call, including each appended page, rather than updating the
     * existing one.
     */
    private void setCommentOrPayLogData(List<PriceLogBean.DataBean> data) {
        this.pd = data;
        auctionPriceLogAdapter = new AuctionPriceLogAdapter(data,this);
        shop_comment_or_pay_rv.setAdapter(auctionPriceLogAdapter);
        if (data.size() == 0) {
            no_data_text.setVisibility(View.VISIBLE);
            no_data_text.setText("暂无记录");
        }
    }

    /**
     * Called from initView, the reminder success callback, PayEvents and the 30-second runnable.
     * Each call redoes the whole screen and restarts the bid records at page 1.
     */
    public void loadInfo() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        Log.i("xym", "详情活动" + id);
        params.addBodyParameter("id", id);
        if (userId != null) {
            params.addBodyParameter("user_id", userId);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, AuctionInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("xym", responseInfo.result);
                // The content is shown on any HTTP success, even one that the code check then
                // rejects.
                scrollView.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    // Any other code shows the delisted toast and closes the screen.
                    if (code.equals("success")) {
                        auctionDetailsBean = new Gson().fromJson(responseInfo.result, AuctionDetailsBean.class);
                        // Runs right after parsing because it reads the new bean to set the
                        // countdown and panel. It also sets the button listeners again on every
                        // refresh, replacing the previous ones.
                        doStatusAction();

                        bigImageList = (ArrayList<String>) auctionDetailsBean.getData().getPet_image();


                        String pet_typ = auctionDetailsBean.getData().getPet_typ();
                        // pet_typ "1" shows the image pager with dots. "2" hides the pager and
                        // shows a cover that opens the player on click. Any other value leaves
                        // visibility as the layout sets it.
                        if (pet_typ.equals("1")) {
                            iv_video.setVisibility(View.GONE);
                            rl_playVideo.setVisibility(View.GONE);
                            if (bigImageList != null) {
                                loadPoint();
                                viewPager.setAdapter(new PetInfoViewPagerAdapter(AuctionDetailActivity.this, bigImageList));
                            }
                        } else if (pet_typ.equals("2")) {
                            rl_playVideo.setVisibility(View.VISIBLE);
                            iv_video.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);

                            Glide.with(AuctionDetailActivity.this).load(bigImageList.get(0) + "-i600x500").into(iv_video);
                        }

                        pet_name.setText(auctionDetailsBean.getData().getPet_name());
                        petPrice.setText("￥" + auctionDetailsBean.getData().getPet_price());
                        // setFlags replaces every paint flag, which is why anti-aliasing is set
                        // again alongside the strike-through.
                        petPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Shows the start price until getPriceLog replaces it with the top bid.
                        location_price.setText("￥" + auctionDetailsBean.getData().getPrice_start());
                        num_view.setText("浏览人数：" + auctionDetailsBean.getData().getNum_view() + "人");
                        num_join.setText("参与人数：" + auctionDetailsBean.getData().getNum_join() + "人");

                        qpj_value.setText("￥" + auctionDetailsBean.getData().getPrice_start());
                        bzj_value.setText("￥" + auctionDetailsBean.getData().getPrice_bond());
                        // Kept for the minus and plus buttons and for getPriceLog, each of which
                        // parses it as an int.
                        priceAdd = auctionDetailsBean.getData().getPrice_add();
                        jjfd_value.setText("￥" + priceAdd);

                        Glide.with(getApplicationContext()).load(auctionDetailsBean.getData().getShop_info().getSDCove()).into(shop_img);
                        shop_name.setText(auctionDetailsBean.getData().getShop_info().getSDName());
                        tv_StoreLevel.setText("v." + auctionDetailsBean.getData().getShop_info().getSDLden());
                        tv_dianAdress.setText(auctionDetailsBean.getData().getShop_info().getSDAddr());
                        // Resetting to page 1 makes the record list be replaced rather than
                        // appended to.
                        page = 1;
                        getPriceLog();
                        if (loadingDialog != null) {
                            loadingDialog.dissMiss();
                        }
                    } else {
                        ToastMsg.getCorToast(AuctionDetailActivity.this, "宠物已下架");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(AuctionDetailActivity.this, "服务器异常");
                    if (loadingDialog != null) {
                        loadingDialog.dissMiss();
                    }
                }
            }

            // A network failure closes the screen without a message.
            @Override
            public void onFailure(HttpException e, String s) {
                finish();
            }
        });
    }

    /*按拍卖状态，显示不同的布局*/
    private void doStatusAction() {
        /*未开始，显示开拍倒计时，开拍提醒*/
        if (status.equals("1")) {
            // Status 1 counts down to start_time. is_remind "0" offers the reminder; any other
            // value shows it as already on.
            setTimeStart();
            auction_status_ll.setVisibility(View.VISIBLE);
            if (auctionDetailsBean.getData().getIs_remind().equals("0")) {
                auction_status_tv.setText("开拍提醒");
                auction_status_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.pm_red));
                auction_status_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userId is read again at click time, so a login made after the screen
                        // opened is used.
                        userId = SharePreferenceUtils.getString("userId");
                        if (userId != null) {
                            auctionRemind();
                        } else {
                            Intent intent = new Intent(AuctionDetailActivity.this, MyLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                auction_status_tv.setText("已开启");
                auction_status_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            }
        }
        /*拍卖中，显示出价框，开始倒计时*/
        else if (status.equals("2")) {
            // Status 2 counts down to end_time and shows the bid bar. getPriceLog fills
            // cj_price_tv with the suggested bid.
            setTimeEnd();
            cj_ll.setVisibility(View.VISIBLE);

            minus_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Steps the bid down by priceAdd, with two floors. With step 10 and top bid
                    // 100: 120 becomes 110. 105 becomes 95, which is clamped to 100 with a toast.
                    // A bid of 5 gives -5, so it first stays at 5, then, being under 100, also
                    // becomes 100.
                    int i = Integer.parseInt(cj_price_tv.getText().toString());
                    int j = Integer.parseInt(priceAdd);
                    int newBid = i - j;
                    if (newBid <= 0) {
                        newBid = Integer.parseInt(cj_price_tv.getText().toString());
                    }
                    if (newBid <= Integer.parseInt(locationPrice)) {
                        newBid = Integer.parseInt(locationPrice);
                        Toast.makeText(AuctionDetailActivity.this, "不能低于现在的最高出价", Toast.LENGTH_SHORT).show();
                    }
                    cj_price_tv.setText("" + newBid);
                }
            });
            // No upper limit applies: 110 with step 10 becomes 120.
            add_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = Integer.parseInt(cj_price_tv.getText().toString());
                    int j = Integer.parseInt(priceAdd);
                    cj_price_tv.setText("" + (i + j));
                }
            });
            // A bid needs a login and a paid deposit. is_bond "1" places the bid; otherwise the
            // deposit dialog opens with the auction id and bond amount.
            cj_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userId = SharePreferenceUtils.getString("userId");
                    if (userId != null) {
                        if (auctionDetailsBean.getData().getIs_bond().equals("1")) {
                            auctionAdd();
                        } else {
                            AuctionPayBzjDialog.showDialog(AuctionDetailActivity.this, id, auctionDetailsBean.getData().getPrice_bond());
                        }
                    } else {
                        Intent intent = new Intent(AuctionDetailActivity.this, MyLoginActivity.class);
                        startActivity(intent);
                    }
                }
            });

        }
        /*已结束*/
        else if (status.equals("3")) {
            // Status 3 uses the end countdown too, which shows zeros once end_time has passed.
            setTimeEnd();
            auction_status_ll.setVisibility(View.VISIBLE);
            auction_status_tv.setText("已结束");
            auction_status_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));

        }
        /*成交，显示成交价和支付按钮*/
        else if (status.equals("4")) {
            // Status 4 shows the deal price from the intent and a pay button that leads to order
            // confirmation.
            setTimeEnd();
            pay_ll.setVisibility(View.VISIBLE);


            cjj_tv.setText("￥" + cjj);
            pay_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   buyNow();
                }
            });

        }
    }


    private void setTimeStart() {
        time_tag.setText("距开始");
        // start_time arrives as epoch seconds and is converted to milliseconds to compare with the
        // clock. Example: 90500 ms remaining gives reStart(90), dropping the partial second.
        Long start_time = Long.parseLong(auctionDetailsBean.getData().getStart_time()) * 1000;
        Long time_now = System.currentTimeMillis();
        Long l = start_time - time_now;
        // A start time now or in the past freezes the display at zeros instead of counting
        // negative.
        if (l <= 0) {
            time_tv.setText("00:00:00:00");
            time_tv.stop();
        } else {
            time_tv.reStart(l / 1000);
        }
    }


    private void setTimeEnd() {
        time_tag.setText("距结束");
        // Same conversion as setTimeStart, using end_time.
        Long end_time = Long.parseLong(auctionDetailsBean.getData().getEnd_time()) * 1000;
        Long time_now = System.currentTimeMillis();
        Long l = end_time - time_now;
        Log.i("xym", end_time + "____" + time_now);
        if (l <= 0) {
            time_tv.setText("00:00:00:00");
            time_tv.stop();
        } else {
            time_tv.reStart(l / 1000);
        }
    }

    /**
     * Requests one page of bid records for this auction. Page 1 also sets the current top bid, the
     * suggested bid and the shown price.
     */
    public void getPriceLog() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        // The page is copied so the callback knows which page answered, even if page changed while
        // the request was in flight.
        final int reqPage = page;
        params.addBodyParameter("page", "" + reqPage);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petmarket.example/beta//Activity/Auction/record", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("xym", "出价记录----------" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        priceLogBean = new Gson().fromJson(responseInfo.result, PriceLogBean.class);

                        if (reqPage == 1) {
                            pds = priceLogBean.getData();
                            if (pds.size() != 0) {
                                // The first record of page 1 is taken as the highest bid.
                                locationPrice = pds.get(0).getMoney();
                                // The two ints are added before joining the empty string, so a top
                                // bid of 100 and a step of 10 give "110".
                                cj_price_tv.setText(Integer.parseInt(locationPrice) + Integer.parseInt(priceAdd) + "");
                                location_price.setText("￥" + locationPrice);
                            } else {
                                // With no bids yet, the floor is the start price and the
                                // suggestion is one step above it; for example, 50 and 10 give 60.
                                locationPrice = auctionDetailsBean.getData().getPrice_start();
                                cj_price_tv.setText(Integer.parseInt(auctionDetailsBean.getData().getPrice_start()) + Integer.parseInt(priceAdd) + "");
                            }

                        } else {
                            // Later pages append to the list that page 1 stored.
                            pds.addAll(priceLogBean.getData());
                        }


                        // The adapter is rebuilt with the whole accumulated list each time.
                        if (pds.size() != 0) {
                            no_data_text.setVisibility(View.GONE);
                            setCommentOrPayLogData(pds);
                        } else {
                            no_data_text.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a later page that is still the current one is rolled back, so page 1 never
                // drops to 0 and a newer request's page is left alone. Example: page 3 fails, page
                // returns to 2, and the next bottom arrival asks for 3 again.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
            }
        });
    }


    /**
     * Asks the server to remind this user when the auction starts, posting its start_time. On
     * success, the full reload fetches is_remind again, so the button reflects the new state.
     */
    public void auctionRemind() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("auc_id", id);
        params.addBodyParameter("start_time", auctionDetailsBean.getData().getStart_time());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petmarket.example/beta//Activity/Auction/remind", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("xym", "拍卖开始提醒----------" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        loadInfo();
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
     * Places a bid for whatever amount cj_price_tv shows. No local check applies beyond the
     * minus-button floor.
     */
    public void auctionAdd() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("auc_id", id);
        params.addBodyParameter("money", cj_price_tv.getText().toString());
        Log.i("xym", cj_price_tv.getText().toString() + "____" + locationPrice);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petmarket.example/beta//Activity/Auction/add", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("xym", "出价结果----------" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // code is read but not compared. Any parsable reply reloads the records from
                    // page 1 and shows the server's msg. A missing code throws and skips both; a
                    // missing msg still lets the reload start.
                    jsonObject.getString("code");
                    page = 1;
                    getPriceLog();
                    Toast.makeText(AuctionDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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
     * 设置scrollview的监听
     */
    private void setScrollViewListener() {
        //设置透明度，刚开始是完全透明的,透明度范围是0-255
        title_ll.setBackgroundColor(ContextCompat.getColor(this, R.color.pm_red));
        // setjb later changes this alpha from the scroll position and the header height.
        title_ll.getBackground().setAlpha(0);
        scrollView.setOnScrollChangedListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void scrollSomething(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Moves of 30px or less are ignored. Scrolling back up by more than 30 (oldy 500
                // to y 460) hides the top button, and scrolling down by more than 30 shows it.
                // Each only acts when the visibility actually changes.
                if (oldy > y && oldy - y > 30) {//向下滑动
                    if (top_bt.getVisibility() == View.VISIBLE) {
                        top_bt.setAnimation(AnimationUtil.moveToViewBottom());
                        top_bt.setVisibility(View.GONE);
                    }
                } else if (oldy < y && y - oldy > 30) {//向上滑动
                    if (top_bt.getVisibility() == View.GONE) {
                        top_bt.setVisibility(View.VISIBLE);
                        top_bt.setAnimation(AnimationUtil.moveToViewLocation());
                    }
                }
                // Parallax: the header is shifted down by half the scroll offset. With scrollY 200
                // it sits at top 100, so it appears to move at half speed.
                zoomView.layout(0, scrollView.getScrollY() / 2, zoomView.getWidth(), scrollView.getScrollY() / 2
                        + zoomView.getHeight());
                //计算title的透明度
                StatusBarCompat.setjb(y, ib_orginalHeight, title_ll, iv_back, title, iv_share, null, -1);
            }


        });

        // Registers this activity for the bottom and top callbacks; only the bottom one does
        // anything.
        scrollView.setScrollViewListener(this);

        /*-------------------------------轮播图监听-------------------------------------------*/
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on listImage holding one dot per pager page; the selected one turns red.
                for (int i = 0; i < listImage.size(); i++) {
                    if (i == position) {
                        listImage.get(i).setImageResource(R.drawable.shap_red1_point);
                    } else {
                        listImage.get(i).setImageResource(R.drawable.shap_white_point);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /*点击事件*/
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_video, R.id.pet_details_bt, R.id.enterStore, R.id.top_bt})
    public void onClick(View view) {
        // Re-read so userId holds the latest login state before any branch runs.
        userId = SharePreferenceUtils.getString("userId");
        switch (view.getId()) {
            case R.id.top_bt:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.auc_share);
                ShareFromBottomPopup sharePopup = new ShareFromBottomPopup(this, bitmap);
                sharePopup.showPopupWindow();
                break;
            case R.id.iv_video:
                if (bigImageList != null) {
                    // Needs at least two entries. Entry 1 is passed first and entry 0, the cover,
                    // second.
                    VideoPlayJCVideoPlayer.toFullscreenActivity(this, bigImageList.get(1), bigImageList.get(0), "");
                }
                break;
            case R.id.pet_details_bt:
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("type", "group");
                // The detail and store buttons read the loaded bean, so they only work after a
                // successful detail response.
                intent.putExtra("pid", auctionDetailsBean.getData().getPet_id());
                startActivity(intent);
                break;
            case R.id.enterStore:
                Intent i = new Intent(this, NewEnterStoreActivity2.class);
                i.putExtra("sid", auctionDetailsBean.getData().getShop_id());
                startActivity(i);
                break;
        }
    }

    /*跳转订单确认*/
    public void buyNow() {
        // Sends the pet id twice: plain as newpid, and as pid joined with the static child store
        // id and 0. For example, pet 7 and store 3 give "7-3-0". The auction id and a quantity of
        // 1 go along with it.
        Intent intent = new Intent(this, NewSubmitOrderActivity.class);
        intent.putExtra("newpid", auctionDetailsBean.getData().getPet_id());
        intent.putExtra("pid", auctionDetailsBean.getData().getPet_id() + "-" + SelectWeightListAdapter.childStoreid + "-0");
        intent.putExtra("aucid", auctionDetailsBean.getData().getId());
        intent.putExtra("num", "1");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK, removes the activity from the collector and stops event
        // delivery. It also cancels the pending refresh, which would otherwise keep reposting
        // itself.
        super.onDestroy();
        UMShareAPI.get(this).release();
        ActivityConllector.removeActivity(this);
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from the apps it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data); //分享
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 避免多次onResume叠加多个定时刷新
        mHandler.removeCallbacks(r);
        // Only onDestroy cancels this chain; onPause leaves it running.
        mHandler.postDelayed(r, 30000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //延时器
    Runnable r = new Runnable() {
        @Override
        public void run() {
            //要做的事情
            loadInfo();
            // Reposting itself makes the refresh repeat every 30 seconds until the handler's
            // callbacks are removed.
            mHandler.postDelayed(this, 30000);//延迟30s，再次执行task本身,实现了“周期”效果
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_details;
    }
}
