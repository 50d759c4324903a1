/*
 * Shows one gift item's detail page: the id from the launching intent is posted to the gift info
 * endpoint, and the parsed GiveGiftInfoBean fills the bound views. initView wires the views,
 * starts loadInfo and installs layout and scroll listeners. loadInfo's success callback builds the
 * image pager or video cover, moves vaccine, deworming and parent entries out of the parameter
 * list into their own sections, and fills prices, store details and the comment/record tabs.
 * onClick serves every tappable view and reads giveGiftInfoBean, so its data branches need the
 * load finished first. Scrolling moves the header image at half speed and toggles a back-to-top
 * button.
 */
package com.melravel.melravel.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.melravel.melravel.bean.GiveGiftInfoBean;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.adapter.GiftGiveCommentAdapter;
import com.melravel.melravel.ui.adapter.GiftGivePayLogAdapter;
import com.melravel.melravel.ui.adapter.GiftInfoPropertyAdapter;
import com.melravel.melravel.ui.adapter.PetInfoViewPagerAdapter;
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

public class GiveGiftInfoActivity extends BaseActivity {

    /** Opens the gift whose id travels under the extra key "pid". */
    public static void toStart(Context context, String pid) {
        // No "type" extra is set here, so a screen opened through this helper has a null type and
        // tv_buy never takes the group-purchase branch.
        Intent intent = new Intent(context, GiveGiftInfoActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }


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


    @Bind(R.id.iv_playVideo)
    ImageView iv_playVideo;

    @Bind(R.id.rl_playVideo)
    RelativeLayout rl_playVideo;

    @Bind(R.id.see_num)
    TextView seeNum;

    @Bind(R.id.pet_name)
    TextView pet_name;

    @Bind(R.id.gift_hint)
    TextView gift_hint;

    @Bind(R.id.pet_price)
    TextView pet_price;

    @Bind(R.id.f_m_ll)
    LinearLayout fmll;

    @Bind(R.id.mother_img_ll)
    LinearLayout mother_img_ll;

    @Bind(R.id.father_img_ll)
    LinearLayout father_img_ll;

    @Bind(R.id.father_img)
    SimpleDraweeView father_img;

    @Bind(R.id.mother_img)
    SimpleDraweeView mother_img;


    @Bind(R.id.cku_one_ll)
    LinearLayout cku_one_ll;

    @Bind(R.id.cku_two_ll)
    LinearLayout cku_two_ll;

    @Bind(R.id.cku_one_et)
    TextView cku_one_et;

    @Bind(R.id.cku_two_et)
    TextView cku_two_et;

    @Bind(R.id.ym_lls)
    LinearLayout ym_lls;

    @Bind(R.id.ym_ll)
    LinearLayout ym_ll;

    @Bind(R.id.qc_ll)
    LinearLayout qc_ll;

    @Bind(R.id.qc_lls)
    LinearLayout qc_lls;

    @Bind(R.id.pet_content)
    TextView pet_content;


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


    //------------商家信息部分:-------------

    @Bind(R.id.shop_img)
    CircleImageView shop_img;//商家头像

    @Bind(R.id.tv_StoreLevel)
    TextView tv_StoreLevel;

    @Bind(R.id.shop_name)
    TextView shop_name;//商家名称

    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;//商家地址

    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;

    @Bind(R.id.my_tt_ll)
    LinearLayout my_tt_ll;

    @Bind(R.id.linearlayout)
    LinearLayout linearLayout;

    @Bind(R.id.pet_sv)
    MyScrollView scrollView;

    @Bind(R.id.property_rv)
    RecyclerView property_rv;


    @Bind(R.id.shop_comment_or_pay_rv)
    RecyclerView shop_comment_or_pay_rv;

    @Bind(R.id.my_rg)
    RadioGroup my_rg;

    @Bind(R.id.no_data_text)
    TextView no_data_text;

    @Bind(R.id.tv_buy)
    TextView tv_buy;

    @Bind(R.id.top_bt)
    ImageView top_bt;

    /**
     * Size of the header view, recorded by the global layout listener. The height is passed with
     * each scroll offset to StatusBarCompat.setjb, which restyles the title bar.
     */
    private int ib_orginalHeight;
    private int ib_orginalWidth;
    /**
     * The header view, found in initView as the first child of the scroll view's content. It is
     * moved for the parallax effect and captured when sharing.
     */
    private View zoomView;

    /**
     * Endpoint that receives the item id as a POST body parameter in loadInfo.
     */
    private String GiftInfo = "https://api.app.example/beta//Gift/info";

    /**
     * Stays null until a successful response; every onClick branch that reads item data goes
     * through it.
     */
    GiveGiftInfoBean giveGiftInfoBean;
    private ArrayList<ImageView> listImage;/*轮播页加载点的容器*/
    /**
     * Media URLs from the response. In image mode each entry becomes a pager page; in video mode
     * element 0 is the cover and elements 0 and 1 are passed to the player.
     */
    ArrayList<String> bigImageList;
    private String userId;
    private String pid;//传递过来的id
    /**
     * Extra "type"; the value "group" keeps onClick from opening the order screen.
     */
    private String type;
    private LoadingUtil loadingDialog;
    private String lng;//经度
    private String lat;//纬度
    private GiftInfoPropertyAdapter giftInfoPropertyAdapter;

    /**
     * Count the rows added to the vaccine and deworming sections, and each count picks the ordinal
     * label of the next row.
     */
    private int ymNum = 0;
    private int qcNum = 0;
    private int is_favorite = 0;
    private String fatherUrl;
    private String motherUrl;

    /**
     * Set while the parent entries are parsed and checked after the loop to reveal the parent
     * block.
     */
    private boolean isHaveFather = false;
    private boolean isHaveMother = false;

    /**
     * Order matters here. ButterKnife.bind must run before any bound field is touched. loadInfo
     * may start before the listeners are installed because its callback arrives later.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        loadingDialog = new LoadingUtil(this);
        userId = SharePreferenceUtils.getString("userId");
        pid = getIntent().getStringExtra("pid");
        type = getIntent().getStringExtra("type");
        // Location is read from the "dingwei" preferences, with fixed fallback strings when
        // nothing was stored.
        SharedPreferences dw = getSharedPreferences("dingwei", MODE_PRIVATE);
        lng = dw.getString("jingdu", "121.784729");
        lat = dw.getString("weidu", "31.002312");
        loadInfo();//加载network中的数据
        //--------------get zoomView--------------------
        if (scrollView.getChildAt(0) != null) {
            if (scrollView.getChildAt(0) instanceof ViewGroup) {
                if (zoomView == null) {
                    ViewGroup childAt = (ViewGroup) scrollView.getChildAt(0);
                    if (childAt.getChildCount() > 0) {
                        zoomView = childAt.getChildAt(0);
                    }
                }
            }

        }
        //-----------------------获取high,width---------------------------------
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass of the frame layout, since it is not removed. It places
            // linearLayout so its top sits 5dp above the header's bottom, overlapping it, and
            // records the header size. Example: a 600px header at 3x density gives 600 - 15 = 585,
            // so linearLayout spans y 585 to 585 plus its height.
            @Override
            public void onGlobalLayout() {
                int mHeight = zoomView.getHeight() - DensityUtils.dp2px(GiveGiftInfoActivity.this, 5.0F);
                // layout() positions the view directly without changing its layout params, so the
                // next layout pass by its parent can reset it; this listener reapplies the offset
                // on each pass.
                linearLayout.layout(0, mHeight, linearLayout.getWidth(), linearLayout.getHeight() + mHeight);

                ib_orginalHeight = zoomView.getHeight();
                ib_orginalWidth = zoomView.getWidth();

            }
        });
        setScrollViewListener();//设置滑动 监听
        addLayoutManager();
    }

    /**
     * Both lists get vertical layout managers with vertical scrolling switched off. Vertical drags
     * then go to the enclosing MyScrollView, and the lists sit inside the page as plain blocks.
     */
    private void addLayoutManager() {
        LinearLayoutManager myLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        property_rv.setLayoutManager(myLayoutManager1);


        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shop_comment_or_pay_rv.setLayoutManager(myLayoutManager);

    }

    /**
     * Adds one indicator dot per image to viewpager_point, the first red and the rest white, and
     * keeps them in listImage so the page-change listener can recolor them; bigImageList must be
     * set first. Sizes and margins are raw pixels: 13x13 with 5px on each side. A single URL gives
     * one dot and hides the row, while zero URLs leave an empty row that stays visible.
     */
    private void loadPoint() {
        listImage = new ArrayList<>();
        listImage.clear();
        for (int i = 0; i < bigImageList.size(); i++) {
            ImageView p = new ImageView(this);
            if (i == 0) {
                p.setImageResource(R.drawable.shap_red1_point);
            } else {
                p.setImageResource(R.drawable.shap_white_point);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(13, 13);
            lp.setMargins(5, 0, 5, 5);
            listImage.add(p);
            viewpager_point.addView(p, lp);
        }

        if (listImage.size() == 1) {
            viewpager_point.setVisibility(View.GONE);
        }
    }


    //设置评论或者交易记录的数据
    private void setCommentOrPayLogData(final List<GiveGiftInfoBean.DataBean.PDCommBean> pComment, final List<GiveGiftInfoBean.DataBean.RecordBean> recordList) {
        // The comment tab is filled first without reading the radio group's state, and the change
        // listener then swaps adapters on each tab change. Both lists are captured as final, so
        // the listener keeps using this response's data. When comments exist, the no-data text
        // keeps the visibility the layout gave it.
        GiftGiveCommentAdapter sCommentAdapter = new GiftGiveCommentAdapter(pComment, GiveGiftInfoActivity.this);
        shop_comment_or_pay_rv.setAdapter(sCommentAdapter);
        if (pComment.size() == 0) {
            no_data_text.setVisibility(View.VISIBLE);
            no_data_text.setText("暂无交易评论");
        }
        my_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Reads the checked id from the group, which matches checkedId; any other button
                // id leaves the list unchanged.
                int i = group.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.rb_shop_comment:
                        GiftGiveCommentAdapter sCommentAdapter = new GiftGiveCommentAdapter(pComment, GiveGiftInfoActivity.this);
                        shop_comment_or_pay_rv.setAdapter(sCommentAdapter);
                        if (pComment.size() == 0) {
                            no_data_text.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无交易评论");
                        } else {
                            // Hiding is needed because switching from the other tab may have left
                            // the no-data text showing.
                            no_data_text.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_pay_log:
                        GiftGivePayLogAdapter sPayLogAdapter = new GiftGivePayLogAdapter(recordList, GiveGiftInfoActivity.this);
                        shop_comment_or_pay_rv.setAdapter(sPayLogAdapter);
                        if (recordList.size() == 0) {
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
     * Shows the loading dialog and posts id=pid. The dialog is dismissed after a filled page or a
     * parse error, while the delisted path and the request-failure path close the screen instead.
     */
    public void loadInfo() {
        loadingDialog.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", pid);

        httpUtils.send(HttpRequest.HttpMethod.POST, GiftInfo, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("responseInfo", responseInfo.result);
                // The scroll view is made visible on any answer, before the code is checked.
                scrollView.setVisibility(View.VISIBLE);

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    // Only the code "success" leads to rendering; any other code shows the
                    // delisted toast and finishes.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        giveGiftInfoBean = gson.fromJson(responseInfo.result, GiveGiftInfoBean.class);
                        // The cast relies on Gson producing an ArrayList for a List field, which
                        // is its default list type.
                        bigImageList = (ArrayList<String>) giveGiftInfoBean.getData().getPDImag();
                        String media_type = giveGiftInfoBean.getData().getMedia_type();
                        // Type "1" is images: the video views are hidden and the pager gets one
                        // page per URL when the list is present. Type "2" is video: the pager is
                        // hidden and element 0, with "-i600x500" appended, is loaded as the cover.
                        // Other values leave all three views as laid out.
                        if (media_type.equals("1")) {//图片
                            iv_video.setVisibility(View.GONE);
                            rl_playVideo.setVisibility(View.GONE);
                            if (bigImageList != null) {
                                loadPoint();//创建轮播图中小圆点
                                viewPager.setAdapter(new PetInfoViewPagerAdapter(GiveGiftInfoActivity.this, bigImageList));
                            }
                        } else if (media_type.equals("2")) {//视频
                            rl_playVideo.setVisibility(View.VISIBLE);
                            iv_video.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                            Glide.with(GiveGiftInfoActivity.this).load(bigImageList.get(0) + "-i600x500").into(iv_video);
                        }

                        pet_name.setText(giveGiftInfoBean.getData().getPDTitl());
                        pet_price.setText("¥" + giveGiftInfoBean.getData().getMoney());
                        gift_hint.setText(giveGiftInfoBean.getData().getGift());
                        seeNum.setText("浏览量：" + giveGiftInfoBean.getData().getClick_number());
                        List<GiveGiftInfoBean.DataBean.PDParaBean> pdPara = giveGiftInfoBean.getData().getPDPara();



                        // Matched entries are collected here and removed after the loop, because
                        // removing from pdPara inside the for-each would throw
                        // ConcurrentModificationException.
                        List<GiveGiftInfoBean.DataBean.PDParaBean> delData = new ArrayList<GiveGiftInfoBean.DataBean.PDParaBean>();
                        // Entries are routed by title. 疫苗 (vaccine) and 驱虫处理 (deworming treatment)
                        // become rows only when the content has a colon. 血缘父亲 and 血缘母亲 (bloodline
                        // father and mother) always move to the parent block. Every other entry
                        // stays for the property list.
                        for (GiveGiftInfoBean.DataBean.PDParaBean pdp : pdPara) {
                            if (pdp.getPDTitl().equals("疫苗")) {
                                ym_lls.setVisibility(View.VISIBLE);
                                // The part before the colon goes to the row's time field and the
                                // part after to its name field. For example, "A:B" gives A and B.
                                // "A:" splits to just ["A"], so the name is empty. "A:B:C" has
                                // three parts, so only A is used. Without a colon the entry stays
                                // in pdPara, but the section is still shown.
                                if (pdp.getPDCoun().contains(":")) {
                                    String[] split = pdp.getPDCoun().split(":");
                                    String zhou = "";
                                    if (split.length == 2) {
                                        zhou = split[1];
                                    }
                                    setYmData(split[0], zhou);
                                    delData.add(pdp);
                                }
                            } else if (pdp.getPDTitl().equals("驱虫处理")) {
                                qc_lls.setVisibility(View.VISIBLE);
                                if (pdp.getPDCoun().contains(":")) {
                                    String[] split = pdp.getPDCoun().split(":");
                                    String zhou = "";
                                    if (split.length == 2) {
                                        zhou = split[1];
                                    }
                                    addItemQc(split[0], zhou);
                                    delData.add(pdp);
                                } else if (qcNum == 0) {
                                    qc_lls.setVisibility(View.GONE);
                                }
                            } else if (pdp.getPDTitl().equals("血缘父亲")) {
                                // Content is "imageUrl#text": part 0 is the photo shown and opened
                                // on tap, and part 1 fills cku_one_et. Any count other than two
                                // parts hides that text row.
                                String[] split = pdp.getPDCoun().split("#");
                                if (split[0] != null) {
                                    father_img.setImageURI(Uri.parse(split[0]));
                                    fatherUrl = split[0];
                                }
                                if (split.length == 2) {
                                    if (split[1] != null) {
                                        cku_one_et.setText(split[1]);
                                    }
                                } else {//隐藏cku_one
                                    cku_one_ll.setVisibility(View.GONE);
                                }
                                isHaveFather = true;
                                delData.add(pdp);
                            } else if (pdp.getPDTitl().equals("血缘母亲")) {
                                // Same "imageUrl#text" format as the father entry, feeding
                                // mother_img and cku_two_et.
                                String[] split = pdp.getPDCoun().split("#");
                                if (split[0] != null) {
                                    mother_img.setImageURI(Uri.parse(split[0]));
                                    motherUrl = split[0];
                                }
                                if (split.length == 2) {
                                    if (split[1] != null) {
                                        cku_two_et.setText(split[1]);
                                    }
                                } else {
                                    cku_two_ll.setVisibility(View.GONE);
                                }
                                isHaveMother = true;
                                delData.add(pdp);
                            }
                        }
                        // Either parent alone makes the shared block visible, and only that
                        // parent's column is shown.
                        if (isHaveFather) {
                            fmll.setVisibility(View.VISIBLE);
                            father_img_ll.setVisibility(View.VISIBLE);
                        }

                        if (isHaveMother) {
                            fmll.setVisibility(View.VISIBLE);
                            mother_img_ll.setVisibility(View.VISIBLE);
                        }
                        // Only the entries left after this removal reach the property adapter, so
                        // an entry never appears in both a dedicated section and the generic list.
                        pdPara.removeAll(delData);
                        giftInfoPropertyAdapter = new GiftInfoPropertyAdapter(pdPara, GiveGiftInfoActivity.this);
                        property_rv.setAdapter(giftInfoPropertyAdapter);
                        pet_content.setText(giveGiftInfoBean.getData().getPDCont());

                        // Delivery types map to rows. Type 1 (in store) changes nothing, and types
                        // 2, 3 and 4 go to setIsOpen with their own price and tag views. Unlisted
                        // types are ignored. A price whose text is "-1" hides its row.
                        List<GiveGiftInfoBean.DataBean.DistTypeBean> dist_type = giveGiftInfoBean.getData().getDist_type();
                        for (int i = 0; i < dist_type.size(); i++) {
                            int type = dist_type.get(i).getDist_type();
                            String price = ""+dist_type.get(i).getDist_price();
                            if (type == 1) {//到店
                            } else if (type == 2) {//快递
                               setIsOpen(price,  kdText, kd_tag);
                            } else if (type == 3) {//单包
                                setIsOpen(price,  dbText, db_tag);
                            } else if (type == 4) {//配送上门
                                setIsOpen(price,  kyText, ky_tag);
                            }
                        }

                        //设置商家信息
                        Glide.with(getApplicationContext()).load(giveGiftInfoBean.getData().getSDCove()).into(shop_img);
                        shop_name.setText(giveGiftInfoBean.getData().getSDName());
                        // The store level is shown with a "v." prefix, e.g. 3 becomes "v.3".
                        tv_StoreLevel.setText("v." + giveGiftInfoBean.getData().getSDLden());
                        tv_dianAdress.setText(giveGiftInfoBean.getData().getSDAddr());

                        // Comments and trade records go to the tab section, which reads the size
                        // of both lists, so neither may be null.
                        setCommentOrPayLogData(giveGiftInfoBean.getData().getPDComm(), giveGiftInfoBean.getData().getRecord());

                        // Stock "0" means sold out: the button gets the sold-out text and
                        // background and stops being clickable. onClick also checks the stock
                        // before ordering.
                        if (giveGiftInfoBean.getData().getPDStor().equals("0")) {//0表示售罄
                            tv_buy.setText("已售出");
                            tv_buy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background_over);
                            tv_buy.setClickable(false);
                        } else {
                            tv_buy.setText("立即购买");
                            tv_buy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background);
                        }

                        if (loadingDialog != null) {
                            loadingDialog.dissMiss();
                        }
                    } else {//宠物已下架
                        ToastMsg.getCorToast(GiveGiftInfoActivity.this, "宠物已下架");
                        finish();
                    }

                } catch (JSONException e) {
                    // Reached when the body is not a JSON object or has no "code" key; the screen
                    // stays open and shows the server-error toast.
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dissMiss();
                    }
                    ToastMsg.getCorToast(GiveGiftInfoActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any request failure closes the screen without a message.
                finish();
            }
        });
    }

    /**
     * Inflates one row and appends it to ym_ll. The running count names the dose from first to
     * third; from the fourth call on, the label keeps the layout's own text. Inflating with a null
     * parent drops the row root's XML layout params, so addView gives it default ones.
     */
    private void setYmData(String riqi, String zhou) {
        ymNum++;
        View view = getLayoutInflater().inflate(R.layout.item_ym, null);
        TextView timeView = (TextView) view.findViewById(R.id.time_et);
        TextView numView = (TextView) view.findViewById(R.id.num_tv);
        TextView nameView = (TextView) view.findViewById(R.id.name_et);
        switch (ymNum) {
            case 1:
                numView.setText("第一针");
                break;
            case 2:
                numView.setText("第二针");
                break;
            case 3:
                numView.setText("第三针");
                break;

        }
        timeView.setText(riqi);
        nameView.setText(zhou);
        ym_ll.addView(view);
    }

    //添加驱虫的条目
    private void addItemQc(String riqi, String zhou) {
        qcNum++;
        View view = getLayoutInflater().inflate(R.layout.item_ym, null);
        TextView tv1 = (TextView) view.findViewById(R.id.time_et);
        TextView tv0 = (TextView) view.findViewById(R.id.num_tv);
        TextView tv2 = (TextView) view.findViewById(R.id.name_et);
        switch (qcNum) {
            case 1:
                tv0.setText("第一次");
                break;
            case 2:
                tv0.setText("第二次");
                break;
            case 3:
                tv0.setText("第三次");
                break;

        }
        tv1.setText(riqi);
        tv2.setText(zhou);
        qc_ll.addView(view);
    }


    /**
     * "-1" hides both the price text (priceView) and its tag (v). Any other value is shown as-is.
     */
    private void setIsOpen(String data, TextView priceView, TextView v) {
        // A shown price keeps whatever visibility the layout gave it; only "-1" changes
        // visibility.
        if (data.equals("-1")) {//关闭
            priceView.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
        } else {
            priceView.setText("" + data);
        }
    }


    /**
     * Called once from initView before any data arrives. It starts the title bar transparent and
     * installs the scroll and page listeners, both of which use state filled later: zoomView,
     * ib_orginalHeight and listImage.
     */
    private void setScrollViewListener() {

        // Alpha 0 makes the title bar's background fully transparent while the page is at the top.
        title_ll.getBackground().setAlpha(0);
        scrollView.setOnScrollChangedListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void scrollSomething(MyScrollView view, int l, int t, int oldl, int oldt) {
                // A jump of more than 30px toward the top hides the back-to-top button, and one of
                // more than 30px away from the top shows it. Example: oldt 500 to t 460 is 40px
                // toward the top and hides it, while 500 to 520 does nothing. Smaller steps leave
                // the button as it is.
                if (oldt > t && oldt - t > 30) {
                    if (top_bt.getVisibility() == View.VISIBLE) {
                        top_bt.setAnimation(AnimationUtil.moveToViewBottom());
                        top_bt.setVisibility(View.GONE);//向下滑动隐藏
                    }
                } else if (oldt < t && t - oldt > 30) {
                    if (top_bt.getVisibility() == View.GONE) {
                        top_bt.setVisibility(View.VISIBLE);
                        top_bt.setAnimation(AnimationUtil.moveToViewLocation());//向上滑动显示
                    }
                }

                //滚动时，顶部图片以一半的滚动距离跟随移动
                zoomView.layout(0, view.getScrollY() / 2, zoomView.getWidth(), view.getScrollY() / 2 + zoomView.getHeight());

                // Passes the current offset and the header height so the title bar, back button,
                // title and share icon are restyled for this position.
                StatusBarCompat.setjb(t, ib_orginalHeight, title_ll, iv_back, title, iv_share, null, -1);

            }
        });


        // Recolors the dots so only the selected page's dot is red; loadPoint fills listImage only
        // in image mode.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                for (int i = 0; i < listImage.size(); i++) {
                    if (i == arg0) {
                        listImage.get(arg0).setImageResource(R.drawable.shap_red1_point);
                    } else {
                        listImage.get(i).setImageResource(R.drawable.shap_white_point);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Lists the ids whose taps land here. The ViewBinder attaches these listeners, so an id added
     * here must also exist in the layout.
     */
    @OnClick(
            {
                    R.id.iv_back,
                    R.id.iv_share,
                    R.id.iv_video,
                    R.id.ll_phone,
                    R.id.ll_voide,
                    R.id.father_img,
                    R.id.mother_img,
                    R.id.top_bt,
                    R.id.tv_buy,
                    R.id.enterStore

            })
    public void onClick(View view) {
        // userId is read again on each tap, so a login completed on another screen takes effect
        // without recreating this one.
        userId = SharePreferenceUtils.getString("userId");

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share image is built from the header, cast to RelativeLayout so the header
                // must be one, and from my_tt_ll. It is then handed to the bottom share popup.
                Bitmap bitmap = JtUtil.imageZoom(this, (RelativeLayout) zoomView, my_tt_ll);
                new ShareFromBottomPopup(this, bitmap).showPopupWindow();
                break;
            case R.id.iv_video:
                // In video mode, elements 1 and 0 of the media list go to the full-screen player,
                // so the list must then hold at least two entries.
                if (bigImageList != null)
                    VideoPlayJCVideoPlayer.toFullscreenActivity(this, bigImageList.get(1), bigImageList.get(0), "");
                break;
            case R.id.top_bt:
                scrollView.smoothScrollTo(0, 0);
                break;

            //父亲图片点击
            case R.id.father_img:
                Intent fatherIntent = new Intent(this, PhotoSeeActivity.class);
                // Both parent photos open the viewer with a null list, the single url and index
                // -1.
                fatherIntent.putStringArrayListExtra("urls", null);
                fatherIntent.putExtra("url", fatherUrl);
                fatherIntent.putExtra("index", -1);
                startActivity(fatherIntent);
                break;

            //母亲图片点击
            case R.id.mother_img:
                Intent motherIntent = new Intent(this, PhotoSeeActivity.class);
                motherIntent.putStringArrayListExtra("urls", null);
                motherIntent.putExtra("url", motherUrl);
                motherIntent.putExtra("index", -1);
                startActivity(motherIntent);
                break;

            case R.id.tv_buy:
                MobclickAgent.onEvent(GiveGiftInfoActivity.this, "WoYaoGouMai");
                //团购商品需到团购页面购买
                if (!TextUtils.isEmpty(type)) {
                    // Items opened with type "group" are bought elsewhere, so the tap stops here
                    // with a short toast.
                    if (type.equals("group")) {
                        ToastMsg.shortToast(this, "请到团购页面购买", 1000L);
                        return;
                    }
                }
                // Checks run in order: logged in, data present, in stock. A null userId sends the
                // user to the login screen instead.
                if (userId != null) {
                    if (giveGiftInfoBean.getData() == null) {
                        ToastMsg.shortToast(this, "网络请求失败", 1000L);
                        return;
                    }

                    if (giveGiftInfoBean.getData().getPDStor().equals("0")) {
                        ToastMsg.shortToast(this, "亲，该商品已没库存", 1000L);
                    } else {
                        buyNow();
                    }
                } else {
                    startActivity(new Intent(this, MyLoginActivity.class));
                }

                break;

            case R.id.ll_phone:
                // A missing or empty store phone shows a toast; otherwise the number goes to the
                // call-choice dialog.
                if (giveGiftInfoBean.getData().getSDPhon() == null || giveGiftInfoBean.getData().getSDPhon().equals("")) {
                    Toast.makeText(this, "该商家未留电话", Toast.LENGTH_SHORT).show();
                } else {
                    //弹出提示拨打电话
                    PhoneUtil.showSelectDialog(this, giveGiftInfoBean.getData().getSDPhon());
                }
                break;

            case R.id.ll_voide:

                MobclickAgent.onEvent(GiveGiftInfoActivity.this, "ChongWuXiangQingKeFu");
                if (userId != null) {
                    // When the user's id equals the store id on the item, a chat would be with
                    // themselves, so only a toast is shown.
                    if (userId.equals(giveGiftInfoBean.getData().getPDSDID())) {
                        Toast.makeText(GiveGiftInfoActivity.this, "您要跟自己聊天吗？", Toast.LENGTH_SHORT).show();
                    } else {

                        Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                .appendQueryParameter("targetId", giveGiftInfoBean.getData().getPDSDID()).appendQueryParameter("title", giveGiftInfoBean.getData().getSDName()).build();
                        // A product card message is sent only the first time per item on this
                        // device: the flag stored under the item id stays empty until it is set to
                        // "1" right after the send call. The flag is set before the send result
                        // arrives, so a failed send is not repeated.
                        if (LmSharedPreferencesUtils.getParam(GiveGiftInfoActivity.this, giveGiftInfoBean.getData().getPDAuID(), "") == null || LmSharedPreferencesUtils.getParam(GiveGiftInfoActivity.this, giveGiftInfoBean.getData().getPDAuID(), "").equals("")) {
                            CustomMessage myMessage = CustomMessage.obtain(giveGiftInfoBean.getData().getPDCove(), giveGiftInfoBean.getData().getPDTitl(), giveGiftInfoBean.getData().getPDSePr(), giveGiftInfoBean.getData().getPDAuID());
                            Log.i("xym", pid + "pid" + giveGiftInfoBean.getData().getPDAuID());
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, giveGiftInfoBean.getData().getPDSDID(), myMessage, giveGiftInfoBean.getData().getPDTitl(), giveGiftInfoBean.getData().getPDTitl(), new IRongCallback.ISendMessageCallback() {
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
                            LmSharedPreferencesUtils.setParam(GiveGiftInfoActivity.this, giveGiftInfoBean.getData().getPDAuID(), "1");
                        }
                        // The extras carry the item id, cover, title, price, stock and store level
                        // to the screen that handles the conversation route.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.putExtra("newpid", giveGiftInfoBean.getData().getPDAuID());
                        intent.putExtra("pid", giveGiftInfoBean.getData().getPDAuID());
                        intent.putExtra("topimage", giveGiftInfoBean.getData().getPDCove());
                        intent.putExtra("toptitle", giveGiftInfoBean.getData().getPDTitl());
                        intent.putExtra("topPrice", giveGiftInfoBean.getData().getPDSePr());
                        intent.putExtra("petSex", "");
                        intent.putExtra("petNum", giveGiftInfoBean.getData().getPDStor());
                        intent.putExtra("topShopType", giveGiftInfoBean.getData().getSDLden());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(GiveGiftInfoActivity.this, "您尚未登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(GiveGiftInfoActivity.this, MyLoginActivity.class));
                }
                break;

            case R.id.enterStore:
                //点击商家进入:NewEnterStoreActivity2
                Intent intent = new Intent(this, NewEnterStoreActivity2.class);
                // The store screen receives the store id under "sid".
                intent.putExtra("sid", giveGiftInfoBean.getData().getPDSDID());
                startActivity(intent);
                break;

        }

    }

    /**
     * Opens the order screen with the item id twice: bare as newpid, and with "-0-0" appended as
     * pid, e.g. 123 becomes "123-0-0". The quantity comes from the static SelectweightPop.buyNum,
     * and gift_id carries this screen's own pid.
     */
    public void buyNow() {
        final Intent intent = new Intent(GiveGiftInfoActivity.this, NewSubmitOrderActivity.class);
        intent.putExtra("newpid", giveGiftInfoBean.getData().getPDAuID());
        intent.putExtra("pid", giveGiftInfoBean.getData().getPDAuID() + "-0-0");
        intent.putExtra("num", "" + SelectweightPop.buyNum);
        intent.putExtra("gift_id", pid);
        startActivity(intent);
    }

    /**
     * Every id bound by the ViewBinder must exist in this layout, because required lookups fail
     * otherwise.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_info;
    }

    /**
     * Releases the share API held for this activity and removes the activity from the activity
     * collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
          /*从Activity集合中移除当前Activity*/
        ActivityConllector.removeActivity(this);
    }

    /**
     * Forwards results to the share API, so a share that goes through another app can report back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * onResume and onPause bracket the page for MobclickAgent session statistics, so the two calls
     * must stay paired.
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
