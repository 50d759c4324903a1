/*
 * Shows another user's shop: a header with avatar, address, title, badge and rating labels, and a
 * four-page ViewPager of shop fragments switched by a RadioGroup. initView binds the views and
 * reads the "sid" and "TAG" extras, and loadData posts sid to the shop-info endpoint. On success
 * the JSON becomes enterStoreBean, getData fires a second request for the owner's profile into
 * lmOtherInfoBean, and setInfoValue fills the header. Only then does it build the fragments and
 * wire the pager, so no pages exist until the shop request has succeeded. The chat button needs
 * both beans.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.EnterStoreBeanTwo;
import com.melravel.melravel.bean.LmOtherInfoBean;
import com.melravel.melravel.ui.fragment.DianPuJianjieFragment;
import com.melravel.melravel.ui.fragment.DianPuPetFragment;
import com.melravel.melravel.ui.fragment.DianPuShareFragment;
import com.melravel.melravel.ui.fragment.ProductCommentFragment;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.AppBarStateChangeListener;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.view.PhotoSeeActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其它人的店铺
 */

public class NewEnterStoreActivity2 extends BaseActivity {
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.SDCove)
    CircleImageView SDCove;
    @Bind(R.id.rb_Pet)
    RadioButton rbPet;
    @Bind(R.id.rb_jianjie)
    RadioButton rbJianjie;
    @Bind(R.id.rb_comment)
    RadioButton rbComment;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.tag_back)
    ImageView tag_back;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_Adress)
    TextView tv_Adress;
    @Bind(R.id.tv_shangJia)
    ImageView tv_shangJia;
    @Bind(R.id.cjl_tv)
    TextView cjl_tv;
    @Bind(R.id.hpl_tv)
    TextView hpl_tv;
    @Bind(R.id.hyd_tv)
    TextView hyd_tv;
    @Bind(R.id.zcs_tv)
    TextView zcs_tv;
    @Bind(R.id.tv_lx)
    TextView tv_lx;
    @Bind(R.id.zm_tv)
    TextView zm_tv;
    private String SHOPGETINFOTWO = "https://api.store.example/beta//Shop/GetInfo2";
    /**
     * Values copied from enterStoreBean.getData() in setInfoValue and passed to
     * DianPuJianjieFragment; they stay null until that runs.
     */
    private String SDTime, SDAddr, SDPhone, SDBrie;
    private List<String> SDCoveList;
    private LoadingUtil loadingDialog;
    private ArrayList<Fragment> listFragments;
    private String sid;
    private HttpUtils httpUtils;
    /**
     * Starts as an empty bean and is replaced wholesale by the parsed shop response in
     * loadingShopInfo.
     */
    private EnterStoreBeanTwo enterStoreBean = new EnterStoreBeanTwo();
    /**
     * Owner profile from the second request. It stays null until that request returns code
     * "success", and while it is null the chat button does nothing.
     */
    private LmOtherInfoBean lmOtherInfoBean;
    private String otherIofo = "https://api.store.example/beta//User/Info/userInfo";
    private String TAG;
    /**
     * Default badge flag; setInfoValue overwrites it with the server value before it is read.
     */
    private String SDLden = "2";

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        loadingDialog = new LoadingUtil(this);
        httpUtils = AppAplication.getHttpUtils();
        // sid identifies the shop in the info request and in every page fragment. A TAG equal to
        // "COMMENT" makes initListener open the comment page.
        sid = getIntent().getStringExtra("sid");
        TAG = getIntent().getStringExtra("TAG");
        // Shows tag_back only while the app bar is fully collapsed; it is hidden when expanded and
        // in any state in between.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.i("STATE", "展开状态");
                    tag_back.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.i("STATE", "折叠状态");
                    tag_back.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    Log.i("STATE", "中间状态");
                    tag_back.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds the four pages in pager order: pet, share, brief, comment. It must run after
     * setInfoValue has copied the shop fields, since the brief fragment receives them here, and
     * before initListener, whose adapter reads listFragments.
     */
    private void initData() {
        listFragments = new ArrayList<>();

        DianPuPetFragment fragment1 = DianPuPetFragment.newInstance(sid);
        DianPuShareFragment fragment2 = DianPuShareFragment.newInstance(sid);
        DianPuJianjieFragment fragmentJianjie = DianPuJianjieFragment.newInstance(SDTime, SDAddr, SDPhone, SDBrie, SDCoveList);
        Fragment fragmentComment = ProductCommentFragment.instanceFragmnet("", sid);

        listFragments.add(fragment1);
        listFragments.add(fragment2);
        listFragments.add(fragmentJianjie);
        listFragments.add(fragmentComment);

    }

    private void initListener() {
        viewPager.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // Keeping as many offscreen pages as there are fragments (four) keeps every page alive
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(listFragments.size());
        //监听rg
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //判断checkedId是哪个id
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Maps the checked button to a page by its position in the group, so child i
                    // of rg must be a RadioButton and must correspond to page i of listFragments.
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        //设置viewpager的滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Works in the reverse direction: a swipe checks the button at the same index.
                // Checking it calls onCheckedChanged, which sets the page the pager already shows.
                RadioButton rb = (RadioButton) rg.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //判断是否点击了跟多评价
        if ("COMMENT".equals(TAG)) {
            // Child 3 pairs with page 3, the comment fragment. Checking it fires the RadioGroup
            // listener registered above, which moves the pager, so this must come after that
            // listener is set.
            RadioButton childAt = (RadioButton) rg.getChildAt(3);
            childAt.setChecked(true);
        }
    }

    @Override
    protected void listener() {
        super.listener();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadingShopInfo();
    }

    //加载店铺信息
    public void loadingShopInfo() {
        // The dialog is dismissed at the end of setInfoValue on success and in onFailure. This
        // method relies on loadingDialog, httpUtils and sid set in initView.
        loadingDialog.showDialog();
        RequestParams params2 = new RequestParams();
        params2.addBodyParameter("sid", sid);
        httpUtils.send(HttpRequest.HttpMethod.POST, SHOPGETINFOTWO, params2, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "sid" + sid + "哈哈哈店铺详情请求成功" + responseInfo.result);
                try {
                    // The catch only covers JsonSyntaxException, which the Gson parse throws for
                    // malformed JSON, and it shows a server-error toast.
                    enterStoreBean = new Gson().fromJson(responseInfo.result, EnterStoreBeanTwo.class);
                    // getData needs the parsed bean for the owner id, so it must follow the parse.
                    // Its reply arrives later, independently of setInfoValue.
                    getData();
                    setInfoValue();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(NewEnterStoreActivity2.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                Toast.makeText(NewEnterStoreActivity2.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setInfoValue() {
        SDCoveList = enterStoreBean.getData().getSDCove();
        SDTime = enterStoreBean.getData().getSDCrTi();
        SDAddr = enterStoreBean.getData().getSDAddr();
        SDPhone = enterStoreBean.getData().getSDPhon();
        SDBrie = enterStoreBean.getData().getSDBrie();
        // SDLden picks the badge: "1" shows smrz_tag, "2" shows sj_tag, any other non-empty value
        // hides tv_shangJia, and null or empty leaves the view as laid out.
        SDLden = enterStoreBean.getData().getSDLden();
        tv_Adress.setText(SDAddr);
        myTitleBar.getTextMid().setText(enterStoreBean.getData().getSDName());
        if (!TextUtils.isEmpty(SDLden)) {
            if (SDLden.equals("1")) {
                tv_shangJia.setImageResource(R.mipmap.smrz_tag);
            } else if (SDLden.equals("2")) {
                tv_shangJia.setImageResource(R.mipmap.sj_tag);
            } else {
                tv_shangJia.setVisibility(View.GONE);
            }
        }
        if (enterStoreBean.getData().getAvatar() != null)
            Glide.with(this).load(enterStoreBean.getData().getAvatar()).error(R.mipmap.mr_head)
                    .into(SDCove);

        // The rate is compared as a string, so only exactly "0" hides cjl_tv. For "90" the label
        // reads 成交率:90% and, since 90 >= 85, tv_lx becomes visible, while "84.5" keeps tv_lx
        // hidden.
        if (enterStoreBean.getData().getRate_deal().equals("0")) {
            cjl_tv.setVisibility(View.GONE);
        } else {
            cjl_tv.setText("成交率:" + enterStoreBean.getData().getRate_deal() + "%");
            if (Float.parseFloat(enterStoreBean.getData().getRate_deal()) >= 85) {
                tv_lx.setVisibility(View.VISIBLE);
            } else {
                tv_lx.setVisibility(View.GONE);
            }
        }

        if (enterStoreBean.getData().getRate_comment().equals("0")) {
            hpl_tv.setVisibility(View.GONE);
        } else {
            hpl_tv.setText("好评率:" + enterStoreBean.getData().getRate_comment() + "%");
        }
        // The activity value is parsed as an integer: 6 or more reads 很活跃, 3 to 5 reads 活跃 (for 4,
        // 活跃), and 2 or less hides hyd_tv.
        int rate_activity = Integer.parseInt(enterStoreBean.getData().getRate_activity());//活动度
        if (rate_activity >= 6) {
            hyd_tv.setText("很活跃");
        } else if (rate_activity <= 2) {
            hyd_tv.setText("不活跃");
            hyd_tv.setVisibility(View.GONE);
        } else {
            hyd_tv.setText("活跃");
        }
        // With a score other than "0", zm_tv is shown, and zcs_tv is hidden only when the three
        // rating labels are all visible. With "0", zcs_tv shows and zm_tv hides. cjl_tv, hpl_tv
        // and hyd_tv must therefore be settled above, before this check.
        if (!enterStoreBean.getData().getZhima_score().equals("0")) {
            if (cjl_tv.getVisibility() == View.VISIBLE && hpl_tv.getVisibility() == View.VISIBLE && hyd_tv.getVisibility() == View.VISIBLE) {
                zcs_tv.setVisibility(View.GONE);
            }
            zm_tv.setVisibility(View.VISIBLE);
            zm_tv.setText("芝麻信用:" + enterStoreBean.getData().getZhima_score());
        } else {
            zcs_tv.setVisibility(View.VISIBLE);
            zm_tv.setVisibility(View.GONE);
        }
        // The on-sale count is written even when zcs_tv is hidden.
        zcs_tv.setText("在售:" + enterStoreBean.getData().getPet_num());

        if (loadingDialog != null) {
            loadingDialog.dissMiss();
        }
        // Pages are created only now, after the shop fields are set, so the brief page gets the
        // loaded values.
        initData();
        initListener();
    }

    private void getData() {
        // Posts the shop owner's SDUDID as user_id to the profile endpoint.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", enterStoreBean.getData().getSDUDID());
        httpUtils.send(HttpRequest.HttpMethod.POST, otherIofo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On code "success" the whole body is parsed into lmOtherInfoBean; otherwise
                    // the server's msg is toasted and the bean keeps its previous value.
                    if (jsonObject.getString("code").equals("success")) {
                        lmOtherInfoBean = new Gson().fromJson(responseInfo.result, LmOtherInfoBean.class);
                    } else {
                        Toast.makeText(NewEnterStoreActivity2.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    // A body that is not JSON or that lacks "code" or "msg" is only logged, and
                    // lmOtherInfoBean is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewEnterStoreActivity2.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * All six click targets wired by the binder land here and are told apart by id; tag_back and
     * img_left both close the screen.
     */
    @OnClick({R.id.tag_back, R.id.img_left, R.id.SDCove, R.id.pay_log, R.id.comment_tv, R.id.chat_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SDCove:
                if (enterStoreBean != null) {
                    Intent intent = new Intent(this, PhotoSeeActivity.class);
                    intent.putExtra("url", enterStoreBean.getData().getAvatar());
                    intent.putExtra("index", -1);
                    startActivity(intent);
                }
                break;
            case R.id.tag_back:
                finish();
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.pay_log:
                // The payment-log and comment screens both receive only the shop's sid.
                Intent intent = new Intent(this, PayLogActivity.class);
                intent.putExtra("sid", sid);
                startActivity(intent);
                break;
            case R.id.comment_tv:
                Intent commentIntent = new Intent(this, OtherCommentActivity.class);
                commentIntent.putExtra("sid", sid);
                startActivity(commentIntent);
                break;
            case R.id.chat_tv:
                String userId = SharePreferenceUtils.getString("userId");
                // Nothing happens until the owner profile has loaded. A missing stored userId
                // sends the user to login, and an id equal to the shop owner's SDUDID gets a toast
                // instead of a chat.
                if (lmOtherInfoBean != null && enterStoreBean != null) {
                    if (userId != null) {
                        if (!userId.equals(enterStoreBean.getData().getSDUDID())) {
                            // The private chat is titled with the shop name, falling back to the
                            // nickname when the shop name is the empty string.
                            if (!lmOtherInfoBean.getData().getShop_name().equals("")) {
                                RongIM.getInstance().startPrivateChat(this, enterStoreBean.getData().getSDUDID(), lmOtherInfoBean.getData().getShop_name());

                            } else {
                                RongIM.getInstance().startPrivateChat(this, enterStoreBean.getData().getSDUDID(), lmOtherInfoBean.getData().getNickname());

                            }
                        } else {
                            Toast.makeText(this, "您想跟自己聊天吗？", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        startActivity(new Intent(this, MyLoginActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_shop;
    }

    /**
     * Serves the activity's listFragments by position. getItem returns the stored instances, which
     * FragmentPagerAdapter asks for only when it has no fragment attached for that position yet.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }

    }
}
