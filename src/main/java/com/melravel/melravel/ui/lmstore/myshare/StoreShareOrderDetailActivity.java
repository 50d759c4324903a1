/*
 * Shows a shop-side detail page for one shared-pet order and handles taps on it. initView binds
 * views, registers with EventBus, reads orders_id from the launching Intent and posts it together
 * with the stored shop id. The response is parsed by processData with Gson; on a success code it
 * is kept in shareOrderDetailBeanData and drawn by refreshUI. refreshUI picks texts, countdowns,
 * visibility and the bottom action button from the order state string, then fills the buyer, pet,
 * price and time fields. A PayEvents post repeats the request, so refreshUI can run again on views
 * that are already populated.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.StoreShareOrderInfoBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.LmOtherUserInfoActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.activity.share.ShareOrderCommentActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.MyTimeUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreShareOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Endpoint that requestOrderDetailData posts shop_id and orders_id to.
     */
    private String ShopShareOrdersInfo = "https://api.app.example/beta//Shops/shareOrdersInfo";
    private String TAG = "StoreShareOrderDetailActivity";
    private String orders_id;
    private LoadingUtil loadingUtil;
    /**
     * simpleDateFormat gives a date-only text for the share period and finish time, and
     * simpleDateFormata adds hours and minutes for the order time. format is used both for display
     * in state 2 and to strip the time of day in state 3.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat simpleDateFormata = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat simpleDateFormatb = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The last successfully parsed order. It stays null until the first success response and is
     * read by every onClick case.
     */
    private StoreShareOrderInfoBean.DataBean shareOrderDetailBeanData;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_state1)
    TextView tv_state1;
    @Bind(R.id.tv_state2)
    TextView tv_state2;
    @Bind(R.id.daojishi)
    TimeViewGone timeViewGone;
    @Bind(R.id.user_info_ll_two)
    LinearLayout user_info_ll_two;
    @Bind(R.id.user_info_ll_one)
    LinearLayout user_info_ll_one;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_address)
    TextView tv_user_address;
    @Bind(R.id.tv_address_tag)
    TextView tv_address_tag;
    @Bind(R.id.give_pet_method_value)
    TextView give_pet_method_value;
    @Bind(R.id.shop_info_ll)
    LinearLayout shop_info_ll;
    @Bind(R.id.shop_img)
    SimpleDraweeView shop_img;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_call)
    TextView tv_call;
    @Bind(R.id.pet_image)
    SimpleDraweeView pet_image;
    @Bind(R.id.tv_petName)
    TextView tvpetName;
    @Bind(R.id.tv_pet_total_price)
    TextView tv_pet_total_price;
    @Bind(R.id.tv_share_price)
    TextView tv_share_price;
    @Bind(R.id.tv_pet_price)
    TextView tv_pet_price;
    @Bind(R.id.security_deposit_ll)
    RelativeLayout security_deposit_ll;
    @Bind(R.id.pre_security_deposit)
    TextView pre_security_deposit;
    @Bind(R.id.expected_consumption)
    TextView expected_consumption;
    @Bind(R.id.share_time)
    TextView share_time;
    @Bind(R.id.return_the_deposit)
    TextView return_the_deposit;
    @Bind(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @Bind(R.id.tv_shareTime)
    TextView tv_shareTime;
    @Bind(R.id.tv_xiaDanTime)
    TextView tv_xiaDanTime;
    @Bind(R.id.tv_finishTime)
    TextView tv_finishTime;
    @Bind(R.id.hint_txt)
    TextView hint_txt;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @Bind(R.id.share_day_tag)
    TextView share_day_tag;
    @Bind(R.id.share_day_value)
    TextView share_day_value;
    @Bind(R.id.continue_share_tag)
    TextView continue_share_tag;
    @Bind(R.id.continue_share_value)
    MyTimeUtil continue_share_value;
    @Bind(R.id.share_order_commit)
    TextView share_order_commit;

    /**
     * Milliseconds elapsed since end_time, set only when a state 3 order has run past its window.
     * The state 3 branch declares a local Long with the same name that shadows this field.
     */
    private long timeOut;

    /**
     * Any non-null PayEvents reloads the order on the main thread, because refreshUI touches
     * views. This reload shows no loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents payEvents) {
        if (payEvents != null) {
            requestOrderDetailData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding must come before UIUtils.setImmerseLayout and the title-bar listener, because
        // both dereference mytitlebar.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that call the bus would keep a reference to
        // a destroyed activity and deliver events to it.
        EventBus.getDefault().register(this);
        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        // orders_id is passed to the request unchecked and is reused by the buttons of states 4, 6
        // and 8.
        orders_id = getIntent().getStringExtra("orders_id");
        // The dialog opens before the asynchronous request, and each of its two callbacks closes
        // it.
        loadingUtil.showDialog();
        requestOrderDetailData();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreShareOrderDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Dereferences the shop info stored under SharePerferenceKey.SHOPINFO without a check, so a
     * shop record must already be saved before this screen opens.
     */
    private void requestOrderDetailData() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        NewMasterInfoBean.DataBean dataBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String shopId = dataBean.getShopInfo().getSDSIID();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orders_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareOrdersInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // processData runs before dissMiss. Because processData catches its own
                // exceptions, the dialog still closes when the body cannot be parsed or drawn.
                String result = responseInfo.result;
                Log.i(TAG, result);
                processData(result);
                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingUtil.dissMiss();
                // The failure text s from the HTTP layer is shown as is, and the screen keeps
                // whatever it showed before.
                Toast.makeText(StoreShareOrderDetailActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Only code "success" stores and draws the data; any other code shows the server msg. The
     * catch also covers refreshUI, so a bad field there stops drawing midway and leaves the
     * earlier views updated. A non-numeric time string or a null state are two such fields.
     */
    private void processData(String json) {
        try {
            Gson gson = new Gson();
            StoreShareOrderInfoBean storeShareOrderInfoBean = gson.fromJson(json, StoreShareOrderInfoBean.class);
            if ("success".equals(storeShareOrderInfoBean.getCode())) {
                shareOrderDetailBeanData = storeShareOrderInfoBean.getData();
                refreshUI(shareOrderDetailBeanData);
            } else {
                Toast.makeText(this, storeShareOrderInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshUI(StoreShareOrderInfoBean.DataBean dataBeanData) {
        // Resets the views that only some states show, so that after a reload with a new state no
        // control from the old state stays visible.
        timeViewGone.setVisibility(View.GONE);
        continue_share_tag.setVisibility(View.GONE);
        continue_share_value.setVisibility(View.GONE);
        share_day_tag.setVisibility(View.GONE);
        share_day_value.setVisibility(View.GONE);
        share_order_commit.setVisibility(View.INVISIBLE);
        return_the_deposit.setVisibility(View.GONE);
        hint_txt.setVisibility(View.VISIBLE);
        bottom_rl.setVisibility(View.VISIBLE);
        // State is a string. Values other than "1" to "10" skip straight to the common fields with
        // the defaults set above.
        switch (dataBeanData.getState()) {
            case "1":
                // 待付款
                tv_state1.setText("待付款");
                bottom_rl.setVisibility(View.GONE);
                // getLong returns the milliseconds left in a 30-minute window from time_create.
                // For example, an order created 10 minutes ago gives 1,800,000 - 600,000 =
                // 1,200,000, which becomes 1200 after the division by 1000. A negative result
                // hides both the label and the countdown.
                Long aLong = getLong(dataBeanData.getTime_create(), 30);
                if (aLong < 0) {
                    timeViewGone.setVisibility(View.GONE);
                    tv_state2.setVisibility(View.GONE);

                } else {
                    tv_state2.setVisibility(View.VISIBLE);
                    timeViewGone.setVisibility(View.VISIBLE);
                    tv_state2.setText("付款倒计时：");
                    timeViewGone.reStart(aLong / 1000);
                }
                break;
            case "2":
                // dist_type "1" gets the pick-up wording and any other value gets the delivery
                // wording.
                if (dataBeanData.getDist_type().equals("1")) {
                    tv_state1.setText("等待用户取宠");
                } else {
                    tv_state1.setText("等待商家送宠");

                }
                // start_time is in seconds, so it is scaled to milliseconds before formatting.
                long dates1 = Long.parseLong(dataBeanData.getPet_info().getStart_time()) * 1000L;
                long dates2 = System.currentTimeMillis();
                tv_state2.setVisibility(View.VISIBLE);
                tv_state2.setText("共享收费时间：" + format.format(dates1));
                bottom_rl.setVisibility(View.GONE);
                break;
            case "3":
                // 共享中
                tv_state1.setText("共享中");
                tv_state2.setText("已取宠");
                long dates = Long.parseLong(dataBeanData.getPet_info().getStart_time()) * 1000L;
                long endtime = Long.parseLong(dataBeanData.getPet_info().getEnd_time()) * 1000L;
                // Formatting with yyyy-MM-dd and parsing back strips the time of day. A start at
                // 15:00 and an end at 09:00 on a later day are therefore compared as two
                // midnights, and the result plus one becomes timeTotal.
                String format1 = format.format(dates);
                String format2 = format.format(endtime);
                try {
                    int timeTotal = differentDaysByMillisecond(format.parse(format1), format.parse(format2)) + 1;
                    // timeTotal days in minutes is the window measured from start_time. For
                    // timeTotal 3 that is 3 * 24 * 60 = 4320 minutes, and getLong returns what
                    // remains of it in milliseconds.
                    Long timeOut = getLong(dataBeanData.getPet_info().getStart_time(), timeTotal * 24 * 60);
                    Log.i("dev", "共享时间倒计时" + timeOut);
                    // Once the window is used up, the state text changes and the field timeOut
                    // gets the milliseconds since end_time. continue_share_value counts from that
                    // value, and the day count is shown.
                    if (timeOut < 0) {
                        // 超出共享期，开始正向计时
                        tv_state1.setText("继续共享");
                        this.timeOut = System.currentTimeMillis() - endtime;
                        continue_share_tag.setVisibility(View.VISIBLE);
                        continue_share_tag.setText("继续共享计时：");
                        continue_share_value.setVisibility(View.VISIBLE);
                        continue_share_value.jishi(this.timeOut);
                        share_day_tag.setVisibility(View.VISIBLE);
                        share_day_value.setVisibility(View.VISIBLE);
                        share_day_value.setText(timeTotal + "天");
                    } else {

                        // Still inside the window, a countdown label is shown and
                        // continue_share_value restarts from the remaining value.
                        continue_share_tag.setVisibility(View.VISIBLE);
                        continue_share_tag.setText("共享时间倒计时：");
                        continue_share_value.setVisibility(View.VISIBLE);
                        continue_share_value.reStart(timeOut);
                    }
                } catch (Exception e) {
                    // A parse failure of the formatted dates ends up here, after the state labels
                    // have already been set.
                    e.printStackTrace();
                }
                break;
            case "4":
                // 还宠中
                tv_state1.setText("申请还宠");
                tv_state2.setText("等待商家处理");
                share_order_commit.setText("同意还宠");
                share_order_commit.setVisibility(View.VISIBLE);
                // Setting this replaces any earlier listener on the shared share_order_commit
                // button. States that set no listener keep the button invisible instead.
                share_order_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoreShareOrderDetailActivity.this, StoreApplyBackPetActivity.class);
                        intent.putExtra("orders_id", orders_id);
                        startActivity(intent);
                    }
                });
                break;
            case "5":
                // States 5, 6 and 8 show the expected-payment line; its text and position are set
                // after the switch.
                return_the_deposit.setVisibility(View.VISIBLE);
                bottom_rl.setVisibility(View.GONE);
                tv_state1.setText("同意还宠");
                tv_state2.setText("商家同意还宠");
                break;
            case "6":
                return_the_deposit.setVisibility(View.VISIBLE);
                hint_txt.setVisibility(View.GONE);
                // comment_shop "1" hides the bottom bar. Any other value turns the same bar into a
                // comment action that opens with type "2" and the order id. A null comment_shop
                // throws, and processData catches it.
                if (dataBeanData.getComment_shop().equals("1")) {
                    tv_state1.setText("已评价");
                    tv_state2.setText("已评价，等待结算");
                    bottom_rl.setVisibility(View.GONE);
                } else {
                    bottom_rl.setVisibility(View.VISIBLE);
                    tv_state1.setText("共享结束");
                    share_order_commit.setVisibility(View.VISIBLE);
                    tv_state2.setText("共享结束，交易完成");
                    share_order_commit.setText("评价用户");
                    share_order_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(StoreShareOrderDetailActivity.this, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("orders_id", orders_id);
                            startActivity(intent);
                        }
                    });
                }

                break;
            case "7":
                // 已评价
                tv_state1.setText("已评价");
                tv_state2.setText("已评价，等待结算");
                hint_txt.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                break;
            case "8":
                // 已结算
                return_the_deposit.setVisibility(View.VISIBLE);
                tv_state1.setText("已结算");
                tv_state2.setText("请查收");
                hint_txt.setVisibility(View.GONE);
                if (dataBeanData.getComment_shop().equals("1")) {
                    share_order_commit.setVisibility(View.INVISIBLE);
                    bottom_rl.setVisibility(View.GONE);
                } else {
                    bottom_rl.setVisibility(View.VISIBLE);
                    share_order_commit.setVisibility(View.VISIBLE);
                    share_order_commit.setText("评价用户");
                    share_order_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(StoreShareOrderDetailActivity.this, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("orders_id", orders_id);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case "9":
                hint_txt.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                tv_state1.setText("取消订单");
                tv_state2.setText("已取消，订单关闭");
                break;
            case "10":
                // State 10 keeps the defaults from the reset, so the hint and the bottom bar stay
                // visible while the action button stays invisible.
                tv_state1.setText("宠物异常");
                tv_state2.setText("已取消，订单关闭");
                break;
        }
        // 取货方式
        if (dataBeanData.getDist_type().equals("2")) {
            //送宠
            tv_user_name.setText(dataBeanData.getDist_name());
            tv_user_phone.setText(dataBeanData.getDist_phone());
            tv_address_tag.setText("用户地址：");
            tv_user_address.setText(dataBeanData.getDist_address());
            give_pet_method_value.setText("送宠上门");
        } else {
            // For any dist_type other than "2", both user info rows are hidden and only the
            // pick-up text is set.
            user_info_ll_one.setVisibility(View.GONE);
            user_info_ll_two.setVisibility(View.GONE);
            give_pet_method_value.setText("上门自提");
        }
        // The shop-named card at the top is reused for the buyer: label, avatar and nickname.
        tv_call.setText("用户");
        // The empty check runs first and is null-safe, and the null check follows, so a missing
        // avatar leaves the image unchanged.
        if (!"".equals(dataBeanData.getBuyer_info().getAvatar()) && dataBeanData.getBuyer_info().getAvatar() != null) {
            shop_img.setImageURI(Uri.parse(dataBeanData.getBuyer_info().getAvatar()));
        }
        tv_shop_name.setText(dataBeanData.getBuyer_info().getNickname());

        if (!"".equals(dataBeanData.getPet_info().getImages()) && dataBeanData.getPet_info().getImages() != null) {
            pet_image.setImageURI(Uri.parse(dataBeanData.getPet_info().getImages()));
        }

        tvpetName.setText(dataBeanData.getPet_info().getName());
        tv_share_price.setText("共享价格：¥" + dataBeanData.getPet_info().getMoney_day() + "/天");
        tv_pet_price.setText("宠物价格：¥" + dataBeanData.getPet_info().getMoney_total());


        // The same money_total fills both the order total and the prepaid deposit line.
        tv_pet_total_price.setText("¥" + dataBeanData.getMoney_total());
        tv_orderNumber.setText("订单编号：" + dataBeanData.getId());
        long startTime = Long.parseLong(dataBeanData.getPet_info().getStart_time()) * 1000;
        long endTime = Long.parseLong(dataBeanData.getPet_info().getEnd_time()) * 1000;
        share_time.setText("共享时间：" + dataBeanData.getShare_day() + "天");
        pre_security_deposit.setText("预付押金：¥" + dataBeanData.getMoney_total());
        expected_consumption.setText("");
        // New RelativeLayout params carry none of the alignment rules from the layout file.
        // return_the_deposit is therefore placed only by the 200dp left and 20dp top margins,
        // converted to pixels for the screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(DensityUtils.dp2px(this, 200), DensityUtils.dp2px(this, 20), 0, 0);
        return_the_deposit.setLayoutParams(params);

        return_the_deposit.setText("预计收款：¥" + dataBeanData.getShare_consume_money());
        tv_shareTime.setText("共享时间：" + simpleDateFormat.format(startTime) + "  至  " + simpleDateFormat.format(endTime));
        long time_create = Long.parseLong(dataBeanData.getTime_create()) * 1000L;
        tv_xiaDanTime.setText("下单时间：" + simpleDateFormata.format(time_create));
        // Only state 8 reads time_bill. In other states tv_finishTime keeps whatever text it held
        // before.
        if (dataBeanData.getState().equals("8")) {
            long time_bill = Long.parseLong(dataBeanData.getTime_bill()) * 1000L;
            tv_finishTime.setText("完成时间：" + simpleDateFormat.format(time_bill));
        }
        // The five ranges are fixed character offsets into R.string.hint3, so that text must be at
        // least 145 characters long. Any edit to the text must move the offsets with it, because
        // setSpan throws for an end beyond the text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.hint3));
        setHintColor(stringBuilder, 26, 28);
        setHintColor(stringBuilder, 39, 43);
        setHintColor(stringBuilder, 82, 86);
        setHintColor(stringBuilder, 110, 114);
        setHintColor(stringBuilder, 141, 145);
        hint_txt.setText(stringBuilder);


    }

    /**
     * Paints the half-open range from start to end in the text_h color. EXCLUSIVE_EXCLUSIVE leaves
     * text inserted later at either edge unstyled.
     */
    private void setHintColor(SpannableStringBuilder stringBuilder, int start, int end) {
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_h)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns totalTime minutes minus the time elapsed since timeString, in milliseconds, where
     * timeString is Unix seconds. A negative result means the window has passed, and a non-numeric
     * timeString throws NumberFormatException. The round trip through a String rebuilds the same
     * long.
     */
    @NonNull
    private Long getLong(String timeString, int totalTime) {
        Long time2 = System.currentTimeMillis();
        Long time1 = Long.parseLong(timeString) * 1000L;
        Long l = time2 - time1;
        String s = totalTime * 60 * 1000L + "";
        Long num = Long.parseLong(s);
        return num - l;
    }

    @OnClick({R.id.img_phone, R.id.tv_call, R.id.pet_image, R.id.shop_img, R.id.tv_copyOrderNumber})
    @Override
    public void onClick(View v) {
        // Each case reads shareOrderDetailBeanData, so these taps expect a load that has already
        // finished.
        switch (v.getId()) {
            case R.id.img_phone:
            case R.id.tv_call:
                // The buyer's own phone is used first. An empty one falls back to dist_phone, and
                // the toast appears only when both are empty strings.
                if ("".equals(shareOrderDetailBeanData.getBuyer_info().getPhone())) {
                    if ("".equals(shareOrderDetailBeanData.getDist_phone())) {
                        Toast.makeText(this, "用户未留电话", Toast.LENGTH_SHORT).show();
                    } else {
                        PhoneUtil.showSelectDialog(this, shareOrderDetailBeanData.getDist_phone());
                    }
                } else {
                    PhoneUtil.showSelectDialog(this, shareOrderDetailBeanData.getBuyer_info().getPhone());
                }
                break;
            case R.id.shop_img:
                // Looks up the fixed id "112" through selectShopIdJump, which opens either a store
                // page or a user page.
                selectShopIdJump(this, "112");
                break;
            case R.id.pet_image:
                Intent petIntent = new Intent(StoreShareOrderDetailActivity.this, ShareDetailActivity.class);
                petIntent.putExtra("pid", shareOrderDetailBeanData.getPet_id());
                petIntent.putExtra("TAG", "");
                startActivity(petIntent);

                break;
            case R.id.tv_copyOrderNumber:
                // The order id goes to the system clipboard through the text-only setText call.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareOrderDetailBeanData.getId());
                Toast.makeText(StoreShareOrderDetailActivity.this, "已复制订单号", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Posts userId to the info endpoint and opens a page based on the reply. A non-empty SDSIID
     * opens NewEnterStoreActivity2 with it as sid. An empty one opens LmOtherUserInfoActivity,
     * unless userId is one of the two excluded values. A non-success code and a network failure
     * show the same toast, while a reply without a data object throws JSONException and shows the
     * server-error toast.
     */
    public void selectShopIdJump(final Context mContext, final String userId) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//Common/getInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (jsonObject.optString("code").equals("success")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String sid = data.optString("SDSIID");
                        if (!sid.isEmpty()) {
                            Intent intent = new Intent(mContext, NewEnterStoreActivity2.class);
                            intent.putExtra("sid", sid);
                            intent.putExtra("tag", "");
                            mContext.startActivity(intent);
                        } else {
                            //普通人
                            if (!userId.equals("36") && !userId.equals("KEFU150268310281152")) {
                                Intent intent = new Intent(mContext, LmOtherUserInfoActivity.class);
                                intent.putExtra("otherId", userId);
                                mContext.startActivity(intent);
                            }
                        }
                    } else {
                        ToastMsg.getCorToast(mContext, "无网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(mContext, "服务器异常");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(mContext, "无网络");
            }
        });
    }
}
