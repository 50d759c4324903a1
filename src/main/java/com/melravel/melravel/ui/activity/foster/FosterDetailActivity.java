/*
 * Shows the detail page of a foster shop. initView binds the views, reads the shop user id from
 * the intent, starts a GET for the shop info, and prepares the zoom header, the scroll effects and
 * the RecyclerViews, whose adapters wrap list fields. When the request succeeds with code
 * "success", loadInfo parses the body into fosterInfoDetailBean, fills the text views, appends
 * items to those shared lists and notifies each adapter. The image list also drives the pager dots
 * built in loadPoint. The request is sent before addLayoutManager creates the adapters, so
 * onSuccess relies on its callback arriving after initView has returned. onClick reads
 * fosterInfoDetailBean for the phone and chat actions.
 */
package com.melravel.melravel.ui.activity.foster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.FosterInfoDetailBean;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity;
import com.melravel.melravel.ui.adapter.EnvironmentRvAdapter;
import com.melravel.melravel.ui.adapter.FosterServiceRvAdapter;
import com.melravel.melravel.ui.adapter.HomeAvailableRvAdapter;
import com.melravel.melravel.ui.adapter.PetInfoViewPagerAdapter;
import com.melravel.melravel.ui.adapter.SpecialCdRvAdapter;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopup;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.AnimationUtil;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.JtUtil;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SpaceItemDecoration;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.util.statusbar.StatusBarCompat;
import com.melravel.melravel.view.MyScrollView;
import com.melravel.melravel.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 寄养店铺详情
public class FosterDetailActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initView; any read before that call sees null.
     */
    @Bind(R.id.foster_special_conditions_rv) RecyclerView fosterSpecialConditionsRv;
    @Bind(R.id.rv_environment) RecyclerView rvEnvironment;
    @Bind(R.id.rv_home_available) RecyclerView rvhomeAvailable;
    @Bind(R.id.title_ll) RelativeLayout title_ll;
    @Bind(R.id.iv_collect) ImageView iv_collect;
    @Bind(R.id.iv_back) ImageView iv_back;
    @Bind(R.id.iv_share) ImageView iv_share;
    @Bind(R.id.title_txt) TextView title;
    @Bind(R.id.viewpager) MyViewPager viewPager;
    @Bind(R.id.viewpager_point) LinearLayout viewpager_point;
    @Bind(R.id.iv_video) ImageView iv_video;
    @Bind(R.id.iv_playVideo) ImageView iv_playVideo;
    @Bind(R.id.rl_playVideo) RelativeLayout rl_playVideo;
    @Bind(R.id.see_num) TextView seeNum;
    @Bind(R.id.pet_name) TextView pet_name;
    @Bind(R.id.frameLayout) RelativeLayout frameLayout;
    @Bind(R.id.my_tt_ll) LinearLayout my_tt_ll;
    @Bind(R.id.linearlayout) LinearLayout linearLayout;
    /**
     * The first child of this scroll view's content is taken as zoomView, the header that the
     * scroll listener moves.
     */
    @Bind(R.id.pet_sv) MyScrollView scrollView;
    @Bind(R.id.pet_head) CircleImageView petHead;
    @Bind(R.id.tag_tv1) TextView tagTv1;
    @Bind(R.id.tag_tv2) TextView tagTv2;

    @Bind(R.id.iv_location) ImageView ivLocation;
    @Bind(R.id.tv_address) TextView tvAddress;
    @Bind(R.id.tv_my_family_tag) TextView tvMyFamilyTag;
    @Bind(R.id.my_foster_family_view1) View myFosterFamilyView1;
    @Bind(R.id.tv_true_identity) TextView tvTrueIdentity;
    @Bind(R.id.tv_real_name_auth) TextView tvRealNameAuth;
    @Bind(R.id.tv_real_photo) TextView tvRealPhoto;
    @Bind(R.id.tv_phone) TextView tvPhone;
    @Bind(R.id.my_foster_family_view2) View myFosterFamilyView2;
    @Bind(R.id.tv_sex) TextView tvSex;
    @Bind(R.id.tv_age) TextView tvAge;
    @Bind(R.id.tv_holly) TextView tvHolly;
    @Bind(R.id.tv_professional) TextView tvProfessional;
    @Bind(R.id.my_foster_family_ll) LinearLayout myFosterFamilyLl;
    @Bind(R.id.tv_environment_tag) TextView tvEnvironmentTag;
    @Bind(R.id.my_environment_view1) View myEnvironmentView1;
    @Bind(R.id.environment_ll) LinearLayout environmentLl;
    @Bind(R.id.tv_foster_server_tag) TextView tvFosterServerTag;
    @Bind(R.id.foster_server_view) View fosterServerView;
    @Bind(R.id.foster_server_ll) LinearLayout fosterServerLl;
    @Bind(R.id.foster_family_des_tag) TextView fosterFamilyDesTag;
    @Bind(R.id.foster_family_des_view) View fosterFamilyDesView;
    @Bind(R.id.tv_foster_family_desc) TextView tvFosterFamilyDesc;
    @Bind(R.id.foster_family_desc_ll) LinearLayout fosterFamilyDescLl;
    @Bind(R.id.tv_family_provide_tag) TextView tvFamilyProvideTag;
    @Bind(R.id.family_provide_view) View familyProvideView;
    @Bind(R.id.family_provide_ll) LinearLayout familyProvideLl;
    @Bind(R.id.foster_special_conditions_tag) TextView fosterSpecialConditionsTag;
    @Bind(R.id.foster_special_conditions_view) View fosterSpecialConditionsView;
    @Bind(R.id.foster_special_conditions_ll) LinearLayout fosterSpecialConditionsLl;
    @Bind(R.id.ll_voide) TextView llVoide;
    @Bind(R.id.tag_tv3) TextView tagTv3;
    /**
     * Shop owner id from the "uerId_id" extra, appended to the request as user_id; if the extra is
     * missing, string concatenation puts the text null into the query.
     */
    private String userId;

    /**
     * Both fields use the same adapter class; the last constructor argument, 1 or 2, tells the
     * foster-price list apart from the other-price list.
     */
    private FosterServiceRvAdapter fosterServiceRvAdapter, fosterOtherServiceRvAdapter;
    private LoadingUtil loadingDialog;
    /**
     * Base endpoint for the shop info; loadInfo appends the query string itself.
     */
    private String FosterShopInfo = "https://api.petshop.example/beta//foster/Shop/info";
    /**
     * Never changed in this class; it is only passed to StatusBarCompat.setjb on every scroll.
     */
    private int is_favorite = 0;
    /**
     * One dot per pager image, kept in the same order as the pages, so a page position is also a
     * dot index.
     */
    private ArrayList<ImageView> listImage;//点的集合
    /**
     * Set on every global layout from zoomView; ib_orginalHeight is handed to setjb as the header
     * height for the scroll effect.
     */
    private int ib_orginalHeight, ib_orginalWidth;
    /**
     * Set once in initView from the scroll content. Both the layout listener and the scroll
     * listener call methods on it without a null check, so the layout must provide that first
     * child.
     */
    private View zoomView;
    /**
     * Holds the house entries followed by the service entries; environmentRvAdapter is given the
     * boundary index through setEnd.
     */
    private List<String> environmentList = new ArrayList<>();
    private List<String> specialList = new ArrayList<>();
    private List<String> homeAvailableList = new ArrayList<>();

    /**
     * Each inner list is one price row handed to FosterServiceRvAdapter.
     */
    private List<List<String>> priceFosterList = new ArrayList<>();
    private List<List<String>> priceOtherList = new ArrayList<>();
    private EnvironmentRvAdapter environmentRvAdapter;
    private SpecialCdRvAdapter specialCdRvAdapter;
    private HomeAvailableRvAdapter homeAvailableRvAdapter;
    @Bind(R.id.rv_foster_service) RecyclerView rvFosterService;
    @Bind(R.id.rv_foster_other_service) RecyclerView rvFosterOtherService;
    @Bind(R.id.tv_phone_link) TextView tv_phone_link;//电话预约
    @Bind(R.id.top_bt) ImageView top_bt;

    /**
     * Image addresses from the response; while it is null, no dots and no pager adapter are
     * created.
     */
    ArrayList<String> bigImageList;//图片集合
    /**
     * Stays null until a response with code "success" is parsed in onSuccess.
     */
    FosterInfoDetailBean fosterInfoDetailBean;
    /**
     * Runs the page setup in a fixed order: bind the views, start the request, locate the zoom
     * header, color the title bar, watch layout passes to place linearLayout, hide collect and
     * share, then attach the scroll listener and the list adapters.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.translucentStatusBar(this, true);//透明状态栏
        // Must come before any use of the bound fields below, including scrollView and title_ll.
        ButterKnife.bind(this);
        loadingDialog = new LoadingUtil(this);
        userId = getIntent().getStringExtra("uerId_id");
        //网络请求
        loadInfo();
        // The instanceof test also rules out null, so a scroll view with no content or with a
        // non-group child leaves zoomView unset.
        if (scrollView.getChildAt(0) != null && scrollView.getChildAt(0) instanceof ViewGroup) {
            if (zoomView == null) {//只取第一个view作为放大
                ViewGroup viewGroup = (ViewGroup) scrollView.getChildAt(0);
                if (viewGroup.getChildCount() > 0) {
                    zoomView = viewGroup.getChildAt(0);
                }
            }
        }
        // setScrollViewListener later sets this background's alpha to 0, so the bar starts fully
        // transparent and is handed to StatusBarCompat.setjb along with the scroll offset.
        title_ll.setBackgroundColor(ContextCompat.getColor(FosterDetailActivity.this,R.color.foster_pink));
        //通过tree观察，当有加载控件的时候，设置layout的大小
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: if dp2px gives 150 px and zoomView is 900 px tall, linearLayout's top
                // is placed at 750, overlapping the bottom of the header.
                final int linearLear =DensityUtils.dp2px(FosterDetailActivity.this,50);//linearlayout放在放大view底部往上50dp处
                int zoomViewheiht = zoomView.getHeight() - linearLear;
                // Calling layout directly keeps linearLayout's current height (bottom is height
                // plus the new top) and only moves it; the next normal layout pass resets it,
                // which is why this runs on every pass.
                linearLayout.layout(0, zoomViewheiht, linearLayout.getWidth(), linearLayout.getHeight() + zoomViewheiht);
                ib_orginalHeight = zoomView.getHeight();
                ib_orginalWidth = zoomView.getWidth();
            }
        });
        iv_collect.setVisibility(View.GONE);//隐藏收藏和分享
        iv_share.setVisibility(View.GONE);
        // Runs after ButterKnife.bind and after the title background is set, because it sets that
        // background's alpha to 0.
        setScrollViewListener();//scrollView滚动监听的实现
        addLayoutManager();
    }

    /**
     * Every layout manager here returns false from canScrollVertically, so the lists do not scroll
     * on their own and the outer MyScrollView handles scrolling. loadInfo appends to the same
     * field lists and only calls notifyDataSetChanged, which relies on each adapter reading the
     * list it was given here.
     */
    private void addLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fosterSpecialConditionsRv.setLayoutManager(linearLayoutManager);
        specialCdRvAdapter = new SpecialCdRvAdapter(this,specialList);
        fosterSpecialConditionsRv.setAdapter(specialCdRvAdapter);

        ///以下是居住环境和服务设施
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvEnvironment .addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this,15)));
        rvEnvironment.setLayoutManager(gridLayoutManager);
        environmentRvAdapter = new EnvironmentRvAdapter(this,environmentList);
        rvEnvironment.setAdapter(environmentRvAdapter);

        ///以下是家庭可提供
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvhomeAvailable.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this,15)));
        rvhomeAvailable.setLayoutManager(gridLayoutManager1);
        homeAvailableRvAdapter = new HomeAvailableRvAdapter(this,homeAvailableList);
        rvhomeAvailable.setAdapter(homeAvailableRvAdapter);

        ///以下是寄养服务价格
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvFosterService.setLayoutManager(linearLayoutManager1);
        // The constructor argument 1 marks the foster-service prices; the other-service adapter
        // below is given 2.
        fosterServiceRvAdapter = new FosterServiceRvAdapter(this,priceFosterList,1);
        rvFosterService.setAdapter(fosterServiceRvAdapter);

        ///以下是其他服务价格
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvFosterOtherService.setLayoutManager(linearLayoutManager2);
        fosterOtherServiceRvAdapter = new FosterServiceRvAdapter(this,priceOtherList,2);
        rvFosterOtherService.setAdapter(fosterOtherServiceRvAdapter);
    }

    // 加载控件
    private void loadPoint() {
        listImage = new ArrayList<ImageView>();//用户存放点的集合
        listImage.clear();
        for (int i = 0; i < bigImageList.size(); i++) {
            // 加载小点(用是否被选中来确定背景资源)
            ImageView iv = new ImageView(this);
            if (i == 0) {//默认是第一个，同时只显示一个点时隐藏
                // 选中
                iv.setImageResource(R.drawable.shap_red1_point);
            } else {
                // 没有被选中
                iv.setImageResource(R.drawable.shap_white_point);
            }
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(13, 13);// 定义小点的大小
            p.setMargins(5, 0, 5, 5);// 设置左右下间距
            // 将小点存储在集合中
            listImage.add(iv);
            // 向父控件添加小点
            viewpager_point.addView(iv, p);
        }
        // With a single image the dot bar is hidden; with zero images the container stays visible
        // but empty.
        if (listImage.size()==1)viewpager_point.setVisibility(View.GONE);
    }

    /**
     * Shows the loading dialog and sends the GET. A failed request dismisses the dialog and closes
     * the page. A reply whose code is not "success" shows a toast and finishes. A JSON error shows
     * a server-error toast and dismisses the dialog.
     */
    public void loadInfo() {
        loadingDialog.showDialog();
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.GET, FosterShopInfo + "?user_id=" + userId, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("FosterDetail", "寄养详情："+ responseInfo.result);
                // The scroll view is revealed before the code is checked, so it also becomes
                // visible on the paths that then finish the activity.
                scrollView.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // getString throws JSONException when "code" is missing, which lands in the
                    // catch block below.
                    if (jsonObject.getString("code").equals("success")){
                        // The same body is parsed a second time, with Gson into the bean, only
                        // after the JSONObject check passes.
                        fosterInfoDetailBean = new Gson().fromJson(responseInfo.result,FosterInfoDetailBean.class);//解析总的gson
                        bigImageList = (ArrayList<String>) fosterInfoDetailBean.getData().getImage();//图片列表
                        if ("1".equals("1")) {//1是图片，2是视频
                            iv_video.setVisibility(View.GONE);
                            rl_playVideo.setVisibility(View.GONE);
                            if (bigImageList != null) {//加载控件，加载显示图片的viewpager
                                loadPoint();
                                viewPager.setAdapter(new PetInfoViewPagerAdapter(FosterDetailActivity.this, bigImageList));
                            }
                        } else if ("1".equals("2")) {
                            rl_playVideo.setVisibility(View.VISIBLE);
                            iv_video.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                            Glide.with(FosterDetailActivity.this).load(bigImageList.get(0).split("|")[0] + "-i600x500").into(iv_video);
                        }
                        pet_name.setText(fosterInfoDetailBean.getData().getName());
                        Glide.with(FosterDetailActivity.this).load(fosterInfoDetailBean.getData().getAvatar()).into(petHead);
                        tvAddress.setText(fosterInfoDetailBean.getData().getShopInfo().getAddress());
                        // Each type value "1", "2" or "3" shows tagTv1, tagTv2 or tagTv3. Other
                        // values are ignored, and repeats simply show the same tag again. Example:
                        // ["1","3"] shows the first and third tags.
                        List<String> list = fosterInfoDetailBean.getData().getType();
                        for (int i=0;i<list.size();i++){
                            String tas = list.get(i);
                            if (tas.equals("1")){
                                tagTv1.setVisibility(View.VISIBLE);
                            }else if (tas.equals("2")){
                                tagTv2.setVisibility(View.VISIBLE);
                            }else if (tas.equals("3")){
                                tagTv3.setVisibility(View.VISIBLE);
                            }
                        }
                        tvSex.setText("性别："+fosterInfoDetailBean.getData().getUser_sex());
                        tvAge.setText("年龄："+fosterInfoDetailBean.getData().getUser_age());
                        tvHolly.setText("爱好："+fosterInfoDetailBean.getData().getUser_hobby());
                        tvProfessional.setText("职业："+fosterInfoDetailBean.getData().getUser_job());
                        // Order matters: setEnd is given the house count before the service items
                        // are appended. Example: 3 house and 2 service items give a 5-item list
                        // with the boundary at index 3.
                        environmentList.addAll(fosterInfoDetailBean.getData().getHouse());
                        environmentRvAdapter.setEnd(fosterInfoDetailBean.getData().getHouse().size());//居住环境与服务设施的分界位置
                        environmentList.addAll(fosterInfoDetailBean.getData().getService());
                        environmentRvAdapter.notifyDataSetChanged();
                        specialList.addAll(fosterInfoDetailBean.getData().getOther());
                        specialCdRvAdapter.notifyDataSetChanged();
                        // Rows are appended, not replaced, so running loadInfo a second time would
                        // list every price twice.
                        priceFosterList.addAll(fosterInfoDetailBean.getData().getPrice_foster());
                        fosterServiceRvAdapter.notifyDataSetChanged();
                        priceOtherList.addAll(fosterInfoDetailBean.getData().getPrice_other());
                        fosterOtherServiceRvAdapter.notifyDataSetChanged();
                        homeAvailableList.addAll(fosterInfoDetailBean.getData().getProvide());
                        homeAvailableRvAdapter.notifyDataSetChanged();
                        tvFosterFamilyDesc.setText(fosterInfoDetailBean.getData().getDescribe());
                        seeNum.setVisibility(View.GONE);
                        // Status "2" shows a toast, makes the phone button unclickable and closes
                        // the page; any other status sets the normal booking label and background.
                        if (fosterInfoDetailBean.getData().getStatus().equals("2")) {
                            ToastMsg.shortToast(FosterDetailActivity.this, "店铺禁用", 1L);
                            tv_phone_link.setText("禁用");
                            tv_phone_link.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background_over);
                            tv_phone_link.setClickable(false);
                            finish();
                        } else {
                            tv_phone_link.setText("电话预约");
                            tv_phone_link.setBackgroundResource(R.drawable.foster_phone_background);
                        }
                        // The loading dialog is dismissed here only on the success path.
                        if (loadingDialog != null) {
                            loadingDialog.dissMiss();
                        }
                    }else {
                        ToastMsg.getCorToast(FosterDetailActivity.this, "店铺禁用");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(FosterDetailActivity.this, "服务器异常");
                    if (loadingDialog != null) {
                        loadingDialog.dissMiss();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                finish();
            }
        });
    }

    /**
     * Sets the title bar's alpha to 0, then adds a scroll listener that toggles top_bt, moves the
     * header and updates the title bar, and a page listener that keeps the dots in sync with the
     * pager.
     */
    private void setScrollViewListener() {
        title_ll.getBackground().setAlpha(0);
        // scrollView滚动的监听
        scrollView.setOnScrollChangedListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void scrollSomething(MyScrollView scrollView, int l, int t, int oldl, int oldt) {
                // A change must exceed 30 px to count. Example: oldt 200 and t 150 hide the
                // button, oldt 150 and t 200 show it, and a change of 20 does nothing.
                if ((oldt > t) && (oldt - t) > 30) {// 向顶部滚动时隐藏
                    if (top_bt.getVisibility() == View.VISIBLE) {
                        top_bt.setAnimation(AnimationUtil.moveToViewBottom());
                        top_bt.setVisibility(View.GONE);
                    }
                } else if ((oldt < t) && (t - oldt) > 30) {// 向下滚动时出现
                    if (top_bt.getVisibility() == View.GONE) {
                        top_bt.setVisibility(View.VISIBLE);
                        top_bt.setAnimation(AnimationUtil.moveToViewLocation());
                    }
                }
                // Moves the header down by half the scroll distance, so it scrolls at half speed.
                // Example: scrollY 400 puts its top at 200.
                zoomView.layout(0, scrollView.getScrollY() / 2, zoomView.getWidth(), scrollView.getScrollY() / 2 + zoomView.getHeight());
                StatusBarCompat.setjb(t, ib_orginalHeight, title_ll, iv_back, title, iv_share, iv_collect, is_favorite);
            }
        });
        // viewpager改变监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Turns the dot at the selected position red and all others white; it relies on
                // loadPoint having filled listImage.
                for (int i = 0; i < listImage.size(); i++) {
                    if (i == position) {
                        // 选中
                        listImage.get(i).setImageResource(R.drawable.shap_red1_point);
                    } else {
                        // 没有被选中
                        listImage.get(i).setImageResource(R.drawable.shap_white_point);
                    }
                }
            }
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_phone_link,R.id.ll_voide, R.id.iv_collect,R.id.iv_share,R.id.iv_video,R.id.top_bt })
    public void onClick(View v) {
        // Read on every click, before the switch; it is null when no user is stored, which the
        // chat branch treats as logged out.
        final String loginuserid = SharePreferenceUtils.getString("userId");//登录用户的id
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.banner_ll:
                Intent intent = new Intent(this, PurchaseProcessActivity.class);
                intent.putExtra("h5","https://api.petshop.example/beta//Agreement/gift");
                startActivity(intent);
                break;
            case R.id.tv_phone_link:
                // 电话预约dialog选择
                MobclickAgent.onEvent(this, "JIYANGYUYUE");
                // An empty or null phone number shows a toast instead of the dial chooser.
                if (!TextUtils.isEmpty(fosterInfoDetailBean.getData().getUser_phone())) {
                    PhoneUtil.showSelectDialog(this, fosterInfoDetailBean.getData().getUser_phone());
                }else {
                    Toast.makeText(FosterDetailActivity.this,"该商家未留电话",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.top_bt:
                //回到顶部
                scrollView.smoothScrollTo(0,0);
                break;
            case R.id.iv_video:
                if (bigImageList != null) {
                    // Passes entry 1 and entry 0 of the image list, so it needs at least two
                    // entries.
                    VideoPlayJCVideoPlayer.toFullscreenActivity(this, bigImageList.get(1),
                            bigImageList.get(0), "");
                }
                break;
            case R.id.ll_voide:
                MobclickAgent.onEvent(this, "ChongWuXiangQingKeFu");
                if (fosterInfoDetailBean!=null){
                    if (fosterInfoDetailBean!=null){
                        // With no logged-in user the login screen opens. If the user is the shop
                        // owner, a toast is shown instead of a chat. Otherwise a private chat
                        // opens, titled with the shop name, or with the user name when the shop
                        // name is empty.
                        if (loginuserid != null) {
                            if ( loginuserid.equals(fosterInfoDetailBean.getData().getUser_id())) {
                                Toast.makeText(FosterDetailActivity.this,"您想跟自己聊天吗？",Toast.LENGTH_SHORT).show();
                            }else {
                                if (!fosterInfoDetailBean.getData().getName().equals("")){
                                    RongIM.getInstance().startPrivateChat(this, fosterInfoDetailBean.getData().getUser_id(), fosterInfoDetailBean.getData().getName());
                                }else {
                                    RongIM.getInstance().startPrivateChat(this, fosterInfoDetailBean.getData().getUser_id(), fosterInfoDetailBean.getData().getUser_name());
                                }
                            }
                        }else {
                            this.startActivity(new Intent(FosterDetailActivity.this,MyLoginActivity.class));
                        }
                    }
                }
                break;
            case R.id.iv_share://分享
                // Casts zoomView to RelativeLayout, so sharing requires the header view to be that
                // class.
                Bitmap bitmap = JtUtil.imageZoom(FosterDetailActivity.this,(RelativeLayout) zoomView,my_tt_ll);
                new ShareFromBottomPopup(FosterDetailActivity.this,bitmap).showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API and removes this activity from ActivityConllector's tracking.
        UMShareAPI.get(this).release();
        ActivityConllector.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share library receives the results of screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below, so the analytics library records when this page is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foster_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeats the view binding after super.onCreate, replacing the click listeners from
        // initView with new ones that behave the same way.
        ButterKnife.bind(this);
    }

}
