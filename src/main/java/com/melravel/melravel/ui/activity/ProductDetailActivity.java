/*
 * Shows one pet listing, fetched by the id passed in the "pid" extra, and offers the actions
 * around it: favourite, share, buy, call or chat with the seller, view parent photos and report.
 * initView binds the views, reads the user id, the listing id and the stored coordinates, then
 * starts loadInfo. Once the response arrives, it fills the header media, the price, the vaccine,
 * deworming and parent sections, delivery prices, the shop card, the shop's other pets and the
 * comment or purchase-log list. A scroll listener drives the parallax header, the title bar fade
 * and the back-to-top button. Most click paths read petInfoBean, which stays null until loadInfo
 * succeeds.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.LmPrudectCollectBean;
import com.melravel.melravel.bean.PetInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.ui.adapter.PetInfoCommentAdapter;
import com.melravel.melravel.ui.adapter.PetInfoPayLogAdapter;
import com.melravel.melravel.ui.adapter.PetInfoPropertyAdapter;
import com.melravel.melravel.ui.adapter.PetInfoViewPagerAdapter;
import com.melravel.melravel.ui.adapter.SelectWeightListAdapter;
import com.melravel.melravel.ui.adapter.ShopPetGridAdapter;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.SelectweightPop;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopup;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.AnimationUtil;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.JtUtil;
import com.melravel.melravel.util.LmSharedPreferencesUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.util.statusbar.StatusBarCompat;
import com.melravel.melravel.view.MyScrollView;
import com.melravel.melravel.view.MyViewPager;
import com.melravel.melravel.view.PhotoSeeActivity;
import com.melravel.melravel.view.YsGzPopWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lays out its content through getLayoutId and builds the screen in initView. Both are hooks
 * overridden from BaseActivity.
 */
public class ProductDetailActivity extends BaseActivity {

    /** Opens the pet whose id travels under the extra key "pid". */
    public static void toStart(Context context, String pid) {
        // Only the "pid" extra is set here, so a screen opened this way has a null type and never
        // takes the group-purchase branches.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @Bind(R.id.title_ll)
    RelativeLayout title_ll;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.title_txt)
    TextView title;
    /**
     * The header image pager. It is hidden for video listings, and for image listings it holds one
     * page per URL in bigImageList.
     */
    @Bind(R.id.viewpager)
    MyViewPager viewPager;
    /**
     * The container for the page indicator dots that loadPoint adds, one per image.
     */
    @Bind(R.id.viewpager_point)
    LinearLayout viewpager_point;
    /**
     * The video cover image. Tapping it plays bigImageList entry 1, and entry 0 is used as the
     * thumbnail.
     */
    @Bind(R.id.iv_video)
    ImageView iv_video;
    @Bind(R.id.iv_playVideo)
    ImageView iv_playVideo;
    @Bind(R.id.rl_playVideo)
    RelativeLayout rl_playVideo;
    /**
     * Receives the view count text built from the click_number value of the response.
     */
    @Bind(R.id.see_num)
    TextView seeNum;
    @Bind(R.id.pet_name)
    TextView pet_name;
    @Bind(R.id.market_area)
    TextView market_area;
    @Bind(R.id.pet_price)
    TextView pet_price;
    @Bind(R.id.bz_day)
    TextView bz_day;
    /**
     * The wrapper around both parent blocks. It stays in its layout state unless a father or
     * mother entry is parsed.
     */
    @Bind(R.id.f_m_ll)
    LinearLayout fmll;
    //父母同框的两个线性布局
    @Bind(R.id.mother_img_ll)
    LinearLayout mother_img_ll;
    /**
     * Made visible only when a 血缘父亲 entry is found in the property list.
     */
    @Bind(R.id.father_img_ll)
    LinearLayout father_img_ll;
    //父亲
    @Bind(R.id.father_img)
    SimpleDraweeView father_img;
    //母亲
    @Bind(R.id.mother_img)
    SimpleDraweeView mother_img;
//父亲餐库
    @Bind(R.id.cku_one_ll)
    LinearLayout cku_one_ll;
    /**
     * Hidden when the mother entry has no "#" second part. cku_one_ll plays the same role for the
     * father entry.
     */
    @Bind(R.id.cku_two_ll)
    LinearLayout cku_two_ll;
    /**
     * Shown only when presale equals "1". Tapping it opens the YsGzPopWindow.
     */
    @Bind(R.id.ys_rb)
    ImageView ysRb;
    //父母餐库的 et
    @Bind(R.id.cku_one_et)
    TextView cku_one_et;
    /**
     * Receives the text after "#" in the mother entry. cku_one_et receives the same for the father
     * entry.
     */
    @Bind(R.id.cku_two_et)
    TextView cku_two_et;
///疫苗
    @Bind(R.id.ym_lls)
    LinearLayout ym_lls;
    /**
     * The three slot pairs one, two and three are filled in order by setYmData, one slot per
     * vaccine entry.
     */
    @Bind(R.id.one_ym_time)
    TextView one_ym_time;
    @Bind(R.id.one_ym_name)
    TextView one_ym_name;
    @Bind(R.id.two_ym_time)
    TextView two_ym_time;
    @Bind(R.id.two_ym_name)
    TextView two_ym_name;
    @Bind(R.id.three_ym_time)
    TextView three_ym_time;
    @Bind(R.id.three_ym_name)
    TextView three_ym_name;
    //驱虫
    @Bind(R.id.qc_ll)
    LinearLayout qc_ll;
    /**
     * The outer deworming section. It is shown for a 驱虫处理 entry that contains ":" and hidden for
     * one that does not, while qc_ll receives the inflated rows.
     */
    @Bind(R.id.qc_lls)
    LinearLayout qc_lls;
    //产品描述
    @Bind(R.id.pet_content)
    TextView pet_content;


    /**
     * Each delivery mode has a tag and a price text; kd, db and ky are filled from dist_type
     * values 2, 3 and 4.
     */
    @Bind(R.id.kd_tag)
    TextView kd_tag;
    @Bind(R.id.db_tag)
    TextView db_tag;
    @Bind(R.id.ky_tag)
    TextView ky_tag;
    @Bind(R.id.kd_text)
    TextView kdText;
    @Bind(R.id.db_text)
    TextView dbText;
    @Bind(R.id.ky_text)
    TextView kyText;
    /**
     * The banner_view and banner_ll are hidden together when the gift value is "0".
     */
    @Bind(R.id.banner_view)
    View banner_view;
    @Bind(R.id.banner_ll)
    LinearLayout banner_ll;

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


    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.my_tt_ll)
    LinearLayout my_tt_ll;
    @Bind(R.id.linearlayout)
    LinearLayout linearLayout;
    /**
     * Its first child's first child becomes zoomView. The custom scroll callback drives the
     * parallax and title effects.
     */
    @Bind(R.id.pet_sv)
    MyScrollView scrollView;
    /**
     * The three RecyclerViews get layout managers with vertical scrolling turned off, so they lay
     * out inside the outer scroll view.
     */
    @Bind(R.id.property_rv)
    RecyclerView property_rv;
    @Bind(R.id.shop_pet_grid)
    RecyclerView shop_pet_grid;
    @Bind(R.id.shop_comment_or_pay_rv)
    RecyclerView shop_comment_or_pay_rv;
    /**
     * Switches shop_comment_or_pay_rv between the comment adapter and the purchase-log adapter.
     */
    @Bind(R.id.my_rg)
    RadioGroup my_rg;
    /**
     * Shown with a message when the currently selected list is empty.
     */
    @Bind(R.id.no_data_text)
    TextView no_data_text;
    /**
     * The indicator dots, in page order. onPageSelected recolours them by index, so this list must
     * be as long as the pager's page count.
     */
    private ArrayList<ImageView> listImage;
    /**
     * The header view that moves for the parallax effect and that sharing captures as an image. It
     * is found once in initView.
     */
    private View zoomView;
    /**
     * The header height as measured in the last layout pass. It is passed to StatusBarCompat.setjb
     * so the title bar fade can be tied to the scroll offset.
     */
    private int ib_orginalHeight;
    private int ib_orginalWidth;
    /**
     * The listing id from the launching intent. loadInfo and setCollect send it to the server.
     */
    private String pid;
    /**
     * Refreshed from preferences on every click, so a login finished in another screen takes
     * effect without reloading.
     */
    private String userId;
    /**
     * Filled by Gson when loadInfo succeeds. Before that, click cases that call getData() would
     * dereference null.
     */
    PetInfoBean petInfoBean;
    private PetInfoPropertyAdapter petInfoPropertyAdapter;
    private String GetInfo2 = "https://api.shop.example/beta//Store/Pet/GetInfo2";
    /**
     * The coordinates are kept as strings, exactly as stored under the "dingwei" preferences, and
     * are sent with the detail request.
     */
    private String lat;
    private String lng;
    /**
     * For media_type "1" it holds the pager image URLs. For "2", entry 0 is the video cover and
     * entry 1 the video URL.
     */
    ArrayList<String> bigImageList;
    private String collectUrl = "https://api.shop.example/beta//Store/Pet/favorite";
    private String LmDelectCollect = "https://api.shop.example/beta//Store/Pet/cancel_favorite";
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.top_bt)
    ImageView top_bt;
    //加载进度框
    private LoadingUtil loadingDialog;
    private YsGzPopWindow ysGzPopWindow;
    /**
     * Counts vaccine entries across calls to setYmData, so the first three entries go to slots
     * one, two and three.
     */
    private int ymNum = 0;
    /**
     * Mirrors the server's favourite flag, with 1 meaning favourited. It decides whether a tap
     * removes or adds the favourite and is passed to the title bar fade.
     */
    private int is_favorite = 0;
    //标记是否有父母
    private boolean isHaveFather = false;
    /**
     * These flags are set while parsing the parent entries and then decide whether fmll and each
     * parent block are shown.
     */
    private boolean isHaveMother = false;
    /**
     * Kept so that tapping a parent photo can open it full size in PhotoSeeActivity.
     */
    private String fatherUrl;
    private String motherUrl;
    /**
     * When set to "group", it adds type=group to the detail request and blocks the buy button.
     */
    private String type;//判断是不是团购的商品

    /**
     * Order matters here: views must be bound before loadInfo and the listeners touch them.
     * loadInfo is asynchronous, so the lines after it run before any data arrives.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.translucentStatusBar(this, true);
        // Until this call, every @Bind field is null.
        ButterKnife.bind(this);
        loadingDialog=new LoadingUtil(this);
        ysGzPopWindow = new YsGzPopWindow(this);
        userId = SharePreferenceUtils.getString("userId");
         pid = getIntent().getStringExtra("pid");
        type = getIntent().getStringExtra("type");
        // Coordinates stored under jingdu and weidu are read as strings, and the literal defaults
        // apply when nothing was stored.
        SharedPreferences sharedPreferences = getSharedPreferences("dingwei", MODE_PRIVATE);
        lng = sharedPreferences.getString("jingdu", "121.784729");
        lat = sharedPreferences.getString("weidu", "31.002312");

        loadInfo();
        // Picks the first child of the scroll view's content as the zoomable header. A
        // non-ViewGroup child or an empty group leaves zoomView null.
        if (scrollView.getChildAt(0) != null) {
            if (scrollView.getChildAt(0) instanceof ViewGroup) {
                if (zoomView == null) {
                    ViewGroup parent = (ViewGroup) scrollView.getChildAt(0);
                    if (parent.getChildCount() > 0)
                        zoomView = parent.getChildAt(0);
                }
            }
        }
        // After each layout pass, the detail block is laid out so that its top overlaps the bottom
        // of the header. The header size is also recorded for the title fade.
        ViewTreeObserver vto = frameLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, a 300 px header on a screen where 5 dp is 10 px puts linearLayout's
                // top at 290 px.
                int height = zoomView.getHeight() - DensityUtils.dp2px(ProductDetailActivity.this, 5);//减5处理，使白色区域衔接得更紧密
                linearLayout.layout(0, height, linearLayout.getWidth(), height + linearLayout.getHeight());
                ib_orginalHeight = zoomView.getHeight();
                ib_orginalWidth = zoomView.getWidth();
            }
        });
        setScrollViewListener();
        addLayoutManager();


    }

    /**
     * Each manager overrides canScrollVertically to return false. The lists then show all their
     * rows and leave scrolling to the outer scroll view.
     */
    private void addLayoutManager() {
        // Property entries are shown two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        property_rv.setLayoutManager(gridLayoutManager);
        // The shop's other pets are shown three per row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shop_pet_grid.setLayoutManager(gridLayoutManager1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shop_comment_or_pay_rv.setLayoutManager(linearLayoutManager);
    }

    private void loadPoint() {

        //添加指示点
        listImage = new ArrayList<>();
        // The dots are created fresh each time, but old views in viewpager_point are not removed,
        // so calling this again would append a second set.
        listImage.clear();
        // One dot per image. Only the first starts red, matching the pager's initial page 0.
        for (int i = 0; i < bigImageList.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.shap_red1_point);
            } else {
                imageView.setImageResource(R.drawable.shap_white_point);
            }
            // The sizes and margins here are raw pixels, not dp, so the dots get smaller on denser
            // screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(13, 13);

            layoutParams.setMargins(5, 0, 5, 5);
            listImage.add(imageView);
            viewpager_point.addView(imageView, layoutParams);
        }
        // A single image needs no indicator, so the dot row is hidden. With zero images the row
        // stays visible but empty.
        if (listImage.size() == 1) {
            viewpager_point.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the comments first and then swaps adapters when the radio selection changes. Both
     * lists are captured as final for the listener.
     */
    private void setCommentOrPayLogData(final List<PetInfoBean.DataBean.PDCommBean> pComment, final List<PetInfoBean.DataBean.RecordBean> record) {
        PetInfoCommentAdapter petInfoCommentAdapter = new PetInfoCommentAdapter(pComment, this);
        shop_comment_or_pay_rv.setAdapter(petInfoCommentAdapter);
        // This initial path only shows the empty message. Hiding it for a non-empty list happens
        // only once the radio selection changes.
        if (pComment.size() == 0) {
            no_data_text.setVisibility(View.VISIBLE);
            no_data_text.setText("暂无交易评论");
        }
        // Each change builds a new adapter over the same captured list instead of reusing the
        // previous one.
        my_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rb_shop_comment:
                        PetInfoCommentAdapter petInfoCommentAdapter = new PetInfoCommentAdapter(pComment, ProductDetailActivity.this);
                        shop_comment_or_pay_rv.setAdapter(petInfoCommentAdapter);
                        if (pComment.size() == 0) {
                            no_data_text.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无交易评论");
                        } else {
                            no_data_text.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_pay_log:
                        PetInfoPayLogAdapter petInfoPayLogAdapter = new PetInfoPayLogAdapter(record, ProductDetailActivity.this);
                        shop_comment_or_pay_rv.setAdapter(petInfoPayLogAdapter);
                        if (record.size() == 0) {
                            no_data_text.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无交易记录");
                        } else {
                            no_data_text.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts pid, uid, the coordinates and, for group listings, a type, then fills the whole screen
     * in onSuccess. A failure or a non-success code closes the activity.
     */
    public void loadInfo() {
        loadingDialog.showDialog();
        HttpUtils utils = AppAplication.getHttpUtils();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("pid", pid);
        // A user who is not logged in is sent as uid "0".
        if (userId != null) {
            params.addBodyParameter("uid", userId);

        } else {
            params.addBodyParameter("uid", "0");
        }
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("group")) {
                params.addBodyParameter("type", "group");
            }
        }
        // xUtils delivers the callbacks on the main thread, which is why the views are touched
        // directly inside them.
        utils.send(HttpRequest.HttpMethod.POST, GetInfo2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("responseInfo",responseInfo.result);
                // The scroll view is made visible before the code is checked, so the screen shows
                // briefly even when the listing turns out to be gone.
                scrollView.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    // Only the literal code "success" counts. Any other code shows the
                    // removed-listing toast and finishes.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        petInfoBean = gson.fromJson(responseInfo.result, PetInfoBean.class);
                        // The cast requires Gson to have produced an ArrayList for the image list,
                        // which it does for a List field by default.
                        bigImageList = (ArrayList<String>) petInfoBean.getData().getPDImag();
                        String media_type = petInfoBean.getData().getMedia_type(); //判断是不是视频
                        // Media type "1" shows the image pager and "2" shows the video cover. Any
                        // other value changes none of the header media visibilities.
                        if (media_type.equals("1")) {
                            iv_video.setVisibility(View.GONE);
                            rl_playVideo.setVisibility(View.GONE);
                            if (bigImageList != null) {
                                loadPoint();
                                viewPager.setAdapter(new PetInfoViewPagerAdapter(ProductDetailActivity.this, bigImageList));
                            }
                        } else if (media_type.equals("2")) {
                            rl_playVideo.setVisibility(View.VISIBLE);
                            iv_video.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                            // The URL gets the literal suffix "-i600x500" appended before loading,
                            // so the cover is requested in that variant.
                            Glide.with(ProductDetailActivity.this).load(bigImageList.get(0) + "-i600x500").into(iv_video);
                        }
                        pet_name.setText(petInfoBean.getData().getPDTitl());
                        pet_price.setText("¥" + petInfoBean.getData().getPDSePr());
                        market_area.setText(petInfoBean.getData().getMarket_area());
                        bz_day.setText(petInfoBean.getData().getSafeguard_day() + "天保障");
                        if (petInfoBean.getData().getPresale().equals("1")) {
                            ysRb.setVisibility(View.VISIBLE);
                        }
                        seeNum.setText("浏览量：" + petInfoBean.getData().getClick_number());
                        is_favorite = petInfoBean.getData().getIs_favorite();
                        if (is_favorite == 1) {
                            iv_collect.setImageResource(R.mipmap.iv_collent_yes);
                        }
                        // Entries titled 疫苗, 驱虫处理, 血缘父亲 or 血缘母亲 fill their own sections. The ones
                        // used are collected in pdParaBeen and later removed, so the property grid
                        // shows only the remaining entries.
                        List<PetInfoBean.DataBean.PDParaBean> pdPara = petInfoBean.getData().getPDPara();
                        List<PetInfoBean.DataBean.PDParaBean> pdParaBeen = new ArrayList<>();
                        for (PetInfoBean.DataBean.PDParaBean bean : pdPara) {
                            // A vaccine entry without ":" makes the section visible but fills no
                            // slot, and it stays in the property grid.
                            if (bean.getPDTitl().equals("疫苗")) {
                                ym_lls.setVisibility(View.VISIBLE);
                                if (bean.getPDCoun().contains(":")) {
                                    // For "a:b" the time is a and the name is b. "a:b:c" gives
                                    // three parts, so the name stays empty. "a:" gives one part,
                                    // because split drops the trailing empty string, so the name
                                    // is also empty.
                                    String[] split = bean.getPDCoun().split(":");   //接口返回的数据是 时间 ： 名称
                                    String name="";
                                    if (split.length==2){
                                   name = split[1];
                                    }
                                    setYmData(split[0], name);
                                    pdParaBeen.add(bean);
                                }
                            } else if (bean.getPDTitl().equals("驱虫处理")) {
                                // Each entry with ":" adds one row. One without it hides the whole
                                // section, even if an earlier entry added a row.
                                qc_lls.setVisibility(View.VISIBLE);
                                //接口返回的数据是 时间 ： 名称
                                if (bean.getPDCoun().contains(":")) {
                                    String[] split = bean.getPDCoun().split(":");
                                    String name="";
                                    if (split.length==2){
                                         name = split[1];
                                    }
                                    addItemQc(split[0], name);
                                    pdParaBeen.add(bean);
                                } else {
                                    qc_lls.setVisibility(View.GONE);
                                }
                            } else if (bean.getPDTitl().equals("血缘父亲")) {
                                // The father entry is split on "#": the part before it becomes the
                                // photo and fatherUrl, and the part after it fills cku_one_et.
                                // Without "#", cku_one_ll is hidden.
                                String[] split = bean.getPDCoun().split("#");
                                if (split[0]!=null){
                                    father_img.setImageURI(Uri.parse(split[0]));
                                    fatherUrl = split[0];
                                }
                              if ( split.length==2){
                                  if (split[1]!=null){
                                      cku_one_et.setText(split[1]);
                                  }
                              }else {
                                  cku_one_ll.setVisibility(View.GONE);
                              }
                                isHaveFather = true;
                                pdParaBeen.add(bean);

                            } else if (bean.getPDTitl().equals("血缘母亲")) {
                                // The mother entry is handled the same way, with cku_two_et and
                                // cku_two_ll.
                                String[] split = bean.getPDCoun().split("#");
                                if (split[0]!=null){
                                    mother_img.setImageURI(Uri.parse(split[0]));
                                    motherUrl = split[0];
                                }
                                if (split.length==2){
                                    if (split[1]!=null){
                                    cku_two_et.setText(split[1]);
                                   }
                                }else {
                                    cku_two_ll.setVisibility(View.GONE);
                                }
                                isHaveMother = true;
                                pdParaBeen.add(bean);
                            }
                        }
                        // Either parent makes the shared wrapper visible, and only that parent's
                        // block is revealed.
                        if (isHaveFather) {
                            fmll.setVisibility(View.VISIBLE);
                            father_img_ll.setVisibility(View.VISIBLE);
                        }
                        if (isHaveMother) {
                            fmll.setVisibility(View.VISIBLE);
                            mother_img_ll.setVisibility(View.VISIBLE);
                        }
                        // removeAll matches by equals, which here means the same bean objects
                        // collected above.
                        pdPara.removeAll(pdParaBeen);                   //将顶部属性删除
                        petInfoPropertyAdapter = new PetInfoPropertyAdapter(pdPara, ProductDetailActivity.this);
                        property_rv.setAdapter(petInfoPropertyAdapter);
                        String pd_cont = petInfoBean.getData().getPDCont();
                        pet_content.setText(pd_cont);
                        // The dist_type value picks the delivery row: 2 fills kd, 3 fills db and 4
                        // fills ky. Type 1 changes nothing, and other values are ignored.
                        List<PetInfoBean.DataBean.DistTypeBean> dist_type = petInfoBean.getData().getDist_type();
                        for (int i = 0; i < dist_type.size(); i++) {
                            int dist_type1 = dist_type.get(i).getDist_type();
                            String dist_price = dist_type.get(i).getDist_price();
                            if (dist_type1 == 1) {
                                //快递包邮
                            } else if (dist_type1 == 2) {
                                setIsOpen(dist_price, kdText, kd_tag);
                            } else if (dist_type1 == 3) {
                                setIsOpen(dist_price, dbText, db_tag);
                            } else if (dist_type1 == 4) {
                                setIsOpen(dist_price, kyText, ky_tag);
                            }
                        }
                        // Only the literal "0" hides the gift banner. Any other value leaves it
                        // showing.
                        if (petInfoBean.getData().getGift().equals("0")) {
                            banner_view.setVisibility(View.GONE);
                            banner_ll.setVisibility(View.GONE);
                        }
                        Glide.with(getApplicationContext()).load(petInfoBean.getData().getSDCove()).into(shop_img);
                        shop_name.setText(petInfoBean.getData().getSDName());
                        // For example, an SDIden of "3" shows "v.3".
                        tv_StoreLevel.setText("v." + petInfoBean.getData().getSDIden());
                        tv_dianAdress.setText(petInfoBean.getData().getSDAddr());
                        List<PetInfoBean.DataBean.PetBean> pet = petInfoBean.getData().getPet();
                        ShopPetGridAdapter shopPetGridAdapter = new ShopPetGridAdapter(ProductDetailActivity.this, pet);
                        shop_pet_grid.setAdapter(shopPetGridAdapter);
                        // Runs after everything else so the list area is populated last.
                        setCommentOrPayLogData(petInfoBean.getData().getPDComm(), petInfoBean.getData().getRecord());
                        String pdstro = petInfoBean.getData().getPDStor();
                        // A stock value of "0" turns the buy button into the sold-out state.
                        // onClick checks the same value again before buying.
                        if (pdstro.equals("0")) {              //如果PDStor等于0那么久表示已集出
                            tv_buy.setText("已售出");
                            tv_buy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background_over);
                            tv_buy.setClickable(false);
                        } else {
                            tv_buy.setText("立即购买");
                            tv_buy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background);
                        }
                        if (loadingDialog!=null){
                            loadingDialog.dissMiss();
                        }

                    } else {
                        // Any code other than "success" means the listing is no longer available,
                        // so the activity closes after the toast.
                        ToastMsg.getCorToast(ProductDetailActivity.this,"宠物已下架");
                        loadingDialog.dissMiss();
                        finish();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or one without a code field, ends the screen with a
                    // server-error toast.
                    e.printStackTrace();
                    ToastMsg.getCorToast(ProductDetailActivity.this,"服务器异常");
                    loadingDialog.dissMiss();
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                //网络请求失败
                loadingDialog.dissMiss();
                // A network failure closes the screen without any message.
                finish();
            }
        });


    }

    //设置疫苗
    private void setYmData(String time, String name) {
        // The counter is incremented first, so the first call fills slot one. A fourth or later
        // entry still counts, but no slot shows it.
        ymNum++;
        if (ymNum == 1) {
            one_ym_name.setVisibility(View.VISIBLE);
            one_ym_name.setText(name);
            one_ym_time.setText(time);
        } else if (ymNum == 2) {
            two_ym_name.setVisibility(View.VISIBLE);
            two_ym_name.setText(name);
            two_ym_time.setText(time);
        } else if (ymNum == 3) {
            three_ym_name.setVisibility(View.VISIBLE);
            three_ym_name.setText(name);
            three_ym_time.setText(time);
        }

    }

    //动态添加驱虫条目
    private void addItemQc(String time, String name) {
        // Inflates one row per deworming entry and appends it to qc_ll. The add icon is hidden and
        // the divider is made invisible, since these rows are read only.
        View inflate = this.getLayoutInflater().inflate(R.layout.item_add_ll, null);
        ImageView add_img = (ImageView) inflate.findViewById(R.id.add_img);
        TextView time_et = (TextView) inflate.findViewById(R.id.time_et);
        EditText name_et = (EditText) inflate.findViewById(R.id.name_et);


        View view = inflate.findViewById(R.id.view_line);
        add_img.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        time_et.setText(time);
        name_et.setText(name);
        name_et.setTextColor(getResources().getColor(R.color.commentGray));
        time_et.setTextColor(getResources().getColor(R.color.commentGray));
        qc_ll.addView(inflate);
    }


    /**
     * The price "-1" hides both the price text and its tag. Anything else is shown with a ¥
     * prefix, so "15" becomes "¥15".
     */
    private void setIsOpen(String dist_price, TextView textView, TextView textView2) {
        if (dist_price.equals("-1")) {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        } else {
            textView.setText("¥" + dist_price);
        }
    }

    /**
     * The title bar background starts fully transparent. setjb then changes it as the page
     * scrolls.
     */
    private void setScrollViewListener() {
        title_ll.getBackground().setAlpha(0);
        scrollView.setOnScrollChangedListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void scrollSomething(MyScrollView myScrollView, int l, int t, int oldl, int oldt) {
                // A jump of more than 30 px toward the top hides the back-to-top button; a jump of
                // more than 30 px the other way shows it. From oldt 500 to t 460 the difference is
                // 40, so the button hides. Changes of 30 px or less leave it as it is.
                if (oldt > t) {//ScrollView 滑动上升时处理
                    if (oldt - t > 30) {
                        if (top_bt.getVisibility() == View.VISIBLE) {
                            top_bt.setAnimation(AnimationUtil.moveToViewBottom());
                            top_bt.setVisibility(View.GONE);
                        }
                    }
                } else if (oldt < t) {//ScrollView 滑动下降时处理
                    if (t - oldt > 30) {
                        if (top_bt.getVisibility() == View.GONE) {
                            top_bt.setVisibility(View.VISIBLE);
                            top_bt.setAnimation(AnimationUtil.moveToViewLocation());
                        }
                    }
                }
                // The header moves down by half the scroll offset, which creates the parallax
                // effect. A scrollY of 200 puts its top at 100.
                zoomView.layout(0, myScrollView.getScrollY() / 2, zoomView.getWidth(),
                        myScrollView.getScrollY() / 2 + zoomView.getHeight());
                // Passes the offset, the recorded header height and the favourite flag so the
                // title bar and its icons can be restyled for the current position.
                StatusBarCompat.setjb(t, ib_orginalHeight, title_ll, iv_back, title, iv_share, iv_collect, is_favorite);
            }
        });
        //给viewpager设置页面改变监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Marks the dot at the selected index red and all the others white.
            @Override
            public void onPageSelected(int position) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_info;
    }

    /**
     * One handler serves every clickable view in the layout, and the switch is on the tapped
     * view's id.
     */
    @OnClick({R.id.iv_collect, R.id.iv_back, R.id.iv_share, R.id.tv_buy, R.id.iv_video, R.id.enterStore, R.id.mother_img, R.id.father_img, R.id.top_bt, R.id.ys_rb, R.id.ll_phone, R.id.ll_liaojiexiangqing, R.id.banner_ll,R.id.ll_voide,R.id.jb_ll})
    public void onClick(View view) {
        userId = SharePreferenceUtils.getString("userId");
        switch (view.getId()) {
            case R.id.iv_collect:  //收藏
                MobclickAgent.onEvent(this, "ChongWuXiangQingShouCang");//宠物详情界面收藏
                // A logged-in user toggles the favourite based on is_favorite. Otherwise the user
                // is sent to the login screen.
                if (userId != null) {
                    //去收藏
                    if (is_favorite == 1) {
                        delectCollect();
                    } else {
                        setCollect();
                    }
                } else {
                    Toast.makeText(ProductDetailActivity.this, "您尚未登录", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(ProductDetailActivity.this, MyLoginActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.iv_share: //分享
                // Captures the header and my_tt_ll as a bitmap and hands it to the share popup.
                // zoomView must be a RelativeLayout for this cast to succeed.
                Bitmap bp = JtUtil.imageZoom(this, (RelativeLayout) this.zoomView, my_tt_ll);
                new ShareFromBottomPopup(this, bp).showPopupWindow();
                break;
            case R.id.iv_video:  //播放视频
                // This reads index 1 as the video and index 0 as the cover, matching the layout of
                // the list for media_type "2".
                if (bigImageList != null) {
                    //播放器路径
                    String url = bigImageList.get(1);
                    //播放器缩略图
                    String thumbPath = bigImageList.get(0);
                    VideoPlayJCVideoPlayer.toFullscreenActivity(ProductDetailActivity.this, url, thumbPath, "");
                }
                break;
            case R.id.father_img:  //查看父亲大图
                Intent bigImgIntent = new Intent(this, PhotoSeeActivity.class);
                // A null URL list with index -1 makes PhotoSeeActivity show only the single URL
                // passed in "url".
                bigImgIntent.putStringArrayListExtra("urls", null);
                bigImgIntent.putExtra("url", fatherUrl);
                bigImgIntent.putExtra("index", -1);
                startActivity(bigImgIntent);
                break;
            case R.id.mother_img:  //查看母亲大图
                Intent bigImgIntent2 = new Intent(this, PhotoSeeActivity.class);
                bigImgIntent2.putStringArrayListExtra("urls", null);
                bigImgIntent2.putExtra("url", motherUrl);
                bigImgIntent2.putExtra("index", -1);
                startActivity(bigImgIntent2);
                break;

            case R.id.banner_ll:       //查看赠送条例
                Intent intent = new Intent(ProductDetailActivity.this, PurchaseProcessActivity.class);
                intent.putExtra("h5", "https://api.shop.example/beta//Agreement/gift");
                startActivity(intent);
                break;
            case R.id.ll_phone:    //联系
                // A null or empty seller phone shows a toast instead of the dialler choice.
                if (petInfoBean.getData().getSDThPh() != null && !petInfoBean.getData().getSDThPh().equals("")) {
                    PhoneUtil.showSelectDialog(this, petInfoBean.getData().getSDThPh());
                } else {
                    Toast.makeText(this, "该商家未留电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_liaojiexiangqing:  //了解详情
                Intent intent1 = new Intent(ProductDetailActivity.this, PurchaseProcessActivity.class);
                intent1.putExtra("h5", "http://api.shop.example/beta/Agreement/info20180321");
                startActivity(intent1);
                break;

            case R.id.tv_buy: //立即购买
                MobclickAgent.onEvent(this, "WoYaoGouMai");//立即购买
                        // Group listings cannot be bought here. The check runs before the login
                        // check.
                        if (!(TextUtils.isEmpty(type))) {
                            if (type.equals("group")) {
                                ToastMsg.shortToast(this, "请到团购页面购买", 1000);
                                return;
                            }
                        }
                if (userId != null) {
                    // 跳到购买界面
                    if (petInfoBean == null || petInfoBean.getData() == null){
                        // Covers a tap made before the detail request has succeeded.
                        ToastMsg.shortToast(this, "网络请求失败", 1000);
                        return;
                    }
                    // Repeats the sold-out check, because a sold-out button only changes its look
                    // and text here.
                    if (petInfoBean.getData().getPDStor().equals("0")) {              //如果PDStor等于0那么表示已集出
                        ToastMsg.shortToast(this, "亲，该商品已没库存", 1000);
                        return;
                    }
                    buyNow();
                } else {
                    Intent intent2 = new Intent(this, MyLoginActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.enterStore:  //进入商店
                // Opens the seller's store, using the store id from the listing.
                Intent intent2 = new Intent(this, NewEnterStoreActivity2.class);
                intent2.putExtra("sid", petInfoBean.getData().getPDSDID());
                startActivity(intent2);

                break;
            case R.id.allEvaluate: //商家全部评论
                Intent intentAll = new Intent(this, NewEnterStoreActivity2.class);
                intentAll.putExtra("sid", petInfoBean.getData().getPDSDID());
                intentAll.putExtra("TAG", "COMMENT");
                startActivity(intentAll);
                break;
            case R.id.ys_rb:
                // Dims the window to half opacity, then anchors the popup on the mother photo
                // view.
                setBackgroundAlpha(this, 0.5f);
                ysGzPopWindow.showPopupWindow(mother_img);
                break;
            case R.id.top_bt:
                // Scrolls back to the very top. The scroll listener then hides the button again
                // once the move is large enough.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_voide://联系客服
                MobclickAgent.onEvent(ProductDetailActivity.this, "ChongWuXiangQingKeFu");//宠物详情界面客服
                // Chatting requires a login and a seller user id different from the current user.
                if (userId != null) {
                    if (userId.equals(petInfoBean.getData().getSDUDID())) {
                        Toast.makeText(ProductDetailActivity.this, "您要跟自己聊天吗？", Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds a RongIM private conversation URI for the seller, using the shop
                        // name as the title.
                        Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                .appendQueryParameter("targetId", petInfoBean.getData().getSDUDID()).appendQueryParameter("title",petInfoBean.getData().getSDName())
                                .build();
                        // The product card message is sent only once per listing id. After that, a
                        // "1" flag saved under the id stops it from being sent again, even if
                        // sending failed.
                        if (LmSharedPreferencesUtils.getParam(this, petInfoBean.getData().getPDAuID(), "") == null
                                || LmSharedPreferencesUtils.getParam(this, petInfoBean.getData().getPDAuID(), "").equals("")) {

                            CustomMessage myMessage = CustomMessage.obtain(petInfoBean.getData().getPDCove(), petInfoBean.getData().getPDTitl(), petInfoBean.getData().getPDSePr(), petInfoBean.getData().getPDAuID());
                            Log.i("detail", pid + "pid" + petInfoBean.getData().getPDAuID());
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, petInfoBean.getData().getSDUDID(), myMessage, petInfoBean.getData().getPDTitl(), petInfoBean.getData().getPDTitl(), new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("message", "-----onSuccess--" + message.getSentStatus());
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("message", "-----onError--" + errorCode);
                                }
                            });
                            //本地标记该宠物的商品消息已发送
                            LmSharedPreferencesUtils.setParam(this, petInfoBean.getData().getPDAuID(), "1");
                        }

                        // Opens the conversation screen with the listing's cover, title, price,
                        // stock and shop level as extras for its header. petSex is always empty
                        // here.
                        Intent intent4 = new Intent(Intent.ACTION_VIEW, uri);
                        intent4.putExtra("newpid", petInfoBean.getData().getPDAuID());
                        intent4.putExtra("pid", petInfoBean.getData().getPDAuID());
                        //宠物头像 宠物名 价格  性别 库存 蓝V
                        intent4.putExtra("topimage", petInfoBean.getData().getPDCove());
                        intent4.putExtra("toptitle", petInfoBean.getData().getPDTitl());
                        intent4.putExtra("topPrice", petInfoBean.getData().getPDSePr());
                        intent4.putExtra("petSex", "");
                        intent4.putExtra("petNum", petInfoBean.getData().getPDStor());
                        intent4.putExtra("topShopType", petInfoBean.getData().getSDIden());
                        startActivity(intent4);
                    }
                } else {
                    Toast.makeText(ProductDetailActivity.this, "您尚未登录", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(ProductDetailActivity.this, MyLoginActivity.class);
                    startActivity(loginIntent);
                }

                break;

            case  R.id.jb_ll:
                reJb();
                break;


        }
    }

    /**
     * Sends the listing's PDAuID as pet_id. On success it clears the flag and restores the plain
     * icon; otherwise it shows the server's msg.
     */
    private void delectCollect() {
        HttpUtils utils = AppAplication.getHttpUtils();
        RequestParams paramslm = new RequestParams();
        paramslm.addBodyParameter("uid", userId);//用户id
        paramslm.addBodyParameter("type", "1");
        paramslm.addBodyParameter("pet_id", petInfoBean.getData().getPDAuID());//宠物id
        utils.send(HttpRequest.HttpMethod.POST, LmDelectCollect, paramslm, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The flag is changed only after the server confirms, so a failed request
                    // leaves the icon and the next tap unchanged.
                    if (code.equals("success")) {
                        is_favorite = 0;
                        iv_collect.setImageResource(R.mipmap.pet_info_conllet);
                        Toast.makeText(ProductDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ProductDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ProductDetailActivity.this, s, Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Sends pid, not PDAuID, as pet_id. The reply is parsed through LmPrudectCollectBean instead
     * of JSONObject.
     */
    private void setCollect() {

        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("uid", userId);
        requestParams.addBodyParameter("pet_id", pid);
        requestParams.addBodyParameter("type", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, collectUrl, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // Unlike delectCollect, there is no JSONException path here, so a body Gson cannot
                // parse is not caught in this method.
                LmPrudectCollectBean lmPrudectCollectBean = gson.fromJson(result, LmPrudectCollectBean.class);
                String code = lmPrudectCollectBean.getCode();
                if (code.equals("success")) {
                    is_favorite = 1;
                    iv_collect.setImageResource(R.mipmap.iv_collent_yes);
                    Toast.makeText(ProductDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProductDetailActivity.this, lmPrudectCollectBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ProductDetailActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens order submission with a compound pid "<id>-<child>-0". For example, id 42 with
     * childStoreid 7 gives "42-7-0", and with an empty pet list it gives "42-0-0".
     */
    public void buyNow() {
        Intent intent = new Intent(ProductDetailActivity.this, NewSubmitOrderActivity.class);
        intent.putExtra("newpid", petInfoBean.getData().getPDAuID());
        // The child store id and the quantity come from static fields on SelectWeightListAdapter
        // and SelectweightPop, so they keep whatever value was last set elsewhere.
        if (petInfoBean.getData().getPet().size() != 0) {
            intent.putExtra("pid", petInfoBean.getData().getPDAuID() + "-" + SelectWeightListAdapter.childStoreid + "-" + 0);
        } else {
            intent.putExtra("pid", petInfoBean.getData().getPDAuID() + "-0-" + 0);
        }
        intent.putExtra("num", SelectweightPop.buyNum + "");
        startActivity(intent);

    }

    //举报
    private void reJb(){
        // Uses a new HttpUtils instead of the shared application instance.
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The stored user object decides the path: without it, the login screen opens and no
        // request is sent.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("sid",petInfoBean.getData().getPDSDID());
        params.addBodyParameter("pid",petInfoBean.getData().getPDAuID());
        if (user!=null){
            params.addBodyParameter("uid",user.getUser_id());
            utils.send(HttpRequest.HttpMethod.POST,"https://api.shop.example/beta//Report/SataeTip", params, new RequestCallBack<String>() {
                // Keeps the server message so the failure toast can show it.
                String msg;
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                 try{
                     JSONObject jsonObject = new JSONObject(responseInfo.result);
                     String code = jsonObject.getString("code");
                     msg = jsonObject.getString("msg");
                     // On success the report screen opens with the store, listing and user ids and
                     // type "1". Otherwise the server's message is shown.
                     if ("success".equals(code)){
                        Intent intent = new Intent(ProductDetailActivity.this,ReportDetialActivity.class);
                        intent.putExtra("sid",petInfoBean.getData().getPDSDID());
                        intent.putExtra("pid",petInfoBean.getData().getPDAuID());
                        intent.putExtra("uid",user.getUser_id());
                        intent.putExtra("type","1");
                        startActivity(intent);
                     }else {
                         ToastMsg.getCorToast(ProductDetailActivity.this,msg);

                     }
                 }catch (JSONException e){
                     e.printStackTrace();
                 }

                }
                @Override
                public void onFailure(HttpException e, String s) {
                    // A network failure shows a generic toast and leaves the screen as it is.
                    ToastMsg.getCorToast(ProductDetailActivity.this, "请求网络失败");
                }
            });
        }else{
             startActivity(new Intent(ProductDetailActivity.this,MyLoginActivity.class));
        }

    }

    /**
     * 释放友盟分享资源
     */
    @Override
    protected void onDestroy() {
        // After the base teardown, it releases the Umeng share resources held for this activity
        // and removes it from ActivityConllector's list.
        super.onDestroy();
        UMShareAPI.get(this).release();
        ActivityConllector.removeActivity(ProductDetailActivity.this);
    }

    /**
     * Results from share targets are forwarded to UMShareAPI so its share callbacks can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * onResume and onPause report this screen's sessions to Umeng analytics and must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
