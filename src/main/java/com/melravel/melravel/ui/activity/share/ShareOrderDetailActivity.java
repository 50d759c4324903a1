/*
 * Shows one shared-pet order. initView binds the views, registers with EventBus, reads the order
 * id from the intent and posts it to the order-info endpoint. processData parses the response with
 * Gson and, on a success code, stores it in shareOrderDetailBeanData for refreshUI to render.
 * refreshUI resets the status-dependent views, then picks texts, countdowns and the bottom action
 * from the order's state string, and finally fills the shop, pet, price and time rows shared by
 * all states. A PayEvents message reloads the order. onClick ignores taps until a load has
 * succeeded. Server times are epoch seconds multiplied by 1000.
 */
package com.melravel.melravel.ui.activity.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.melravel.melravel.bean.ShareOrderDetailBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.MyTimeUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.util.ZhiFuUtil;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：共享订单详情
 */

public class ShareOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_state1)
    TextView tv_state1;
    @Bind(R.id.tv_state2)
    TextView tv_state2;
    /**
     * Bound to the layout id daojishi. It is shown only in state 1 as the payment countdown, and
     * its reStart receives seconds.
     */
    @Bind(R.id.daojishi)
    TimeViewGone timeViewGone;
    @Bind(R.id.user_info_ll)
    LinearLayout user_info_ll;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_address)
    TextView tv_user_address;
    @Bind(R.id.give_pet_method_value)
    TextView give_pet_method_value;
    @Bind(R.id.shop_info_ll)
    LinearLayout shop_info_ll;
    @Bind(R.id.shop_img)
    SimpleDraweeView shop_img;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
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


    @Bind(R.id.share_orderNumber_and_time_ll)
    LinearLayout share_orderNumber_and_time_ll;
    @Bind(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @Bind(R.id.tv_copyOrderNumber)
    TextView tv_copyOrderNumber;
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
    /**
     * A MyTimeUtil view used only in state 3. It either counts down the share period through
     * reStart or counts the time past its end through jishi.
     */
    @Bind(R.id.continue_share_value)
    MyTimeUtil continue_share_value;
    @Bind(R.id.share_order_commit)
    TextView share_order_commit;
    /**
     * Order id taken from the intent extra orders_id. It is sent as the id body parameter and
     * passed on to the payment dialog and the follow-up screens.
     */
    private String orders_id;
    private String ShareOrdersInfo = "https://api.shop.example/beta//share/ordersInfo";
    private String TAG = "ShareOrderDetailActivity";
    /**
     * simpleDateFormat writes the share and finish dates, and simpleDateFormata writes the order
     * time to the minute. format is used for the state 2 date and also to strip the time of day in
     * the state 3 day count.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat simpleDateFormata = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Milliseconds elapsed since the share end time. It is set only in state 3 once the share
     * window has run out.
     */
    private long timeOut;
    private LoadingUtil loadingUtil;


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_order_detail;
    }

    /**
     * Any non-null PayEvents triggers a reload, so the screen reflects the order's new state after
     * a payment. MAIN delivery keeps the resulting calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(PayEvents tokenEvents) {
        if (tokenEvents != null) {
            requestOrderDetailData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the view fields to null before the EventBus registration is dropped. A
        // request still in flight then finds mytitlebar null and returns without touching views.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initView() {
        super.initView();

        // Binding comes first because setImmerseLayout, the title bar listener and the request
        // callback all read bound fields. The register call pairs with the unregister in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        orders_id = getIntent().getStringExtra("orders_id");
        // The loading dialog is shown for the first request and dismissed in either callback.
        loadingUtil.showDialog();
        requestOrderDetailData();

        // The title bar's left image closes this screen.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 请求订单详情
     */

    private void requestOrderDetailData() {
        // Posts id=orders_id to ShareOrdersInfo through the application's shared HttpUtils. The
        // callbacks either render the result or show the failure text.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("id", orders_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareOrdersInfo, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // mytitlebar is null only after ButterKnife.unbind in onDestroy, so this skips
                // rendering into a destroyed screen.
                if (mytitlebar == null) {
                    return;
                }
                String result = responseInfo.result;
                Log.i(TAG, result);
                processData(result);
                // The dialog is dismissed after processData, so it also covers the time spent
                // rendering.
                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingUtil.dissMiss();
                // On failure the library's error text is shown, and whatever a previous load drew
                // stays on screen.
                Toast.makeText(ShareOrderDetailActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Only a code equal to success replaces shareOrderDetailBeanData and redraws. Any other code
     * shows the server's msg and keeps the earlier data, so onClick still acts on the last good
     * load.
     */
    private void processData(String json) {
        ShareOrderDetailBean shareOrderDetailBean = new Gson().fromJson(json, ShareOrderDetailBean.class);
        String code = shareOrderDetailBean.getCode();
        if ("success".equals(code)) {
            shareOrderDetailBeanData = shareOrderDetailBean.getData();
            refreshUI(shareOrderDetailBeanData);

        } else {
            Toast.makeText(this, shareOrderDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null until the first successful load; onClick checks it before reading shop, pet or order
     * ids.
     */
    private ShareOrderDetailBean.DataBean shareOrderDetailBeanData;

    private void refreshUI(ShareOrderDetailBean.DataBean data) {

        // refreshUI can run again on every PayEvents reload, so every state-dependent view is
        // first put back to one default. Countdowns, the continue-share rows, the day rows and the
        // refund row are hidden. The action button is invisible but keeps its space. The hint,
        // bottom bar and second status line are shown.
        timeViewGone.setVisibility(View.GONE);
        continue_share_tag.setVisibility(View.GONE);
        continue_share_value.setVisibility(View.GONE);
        share_day_tag.setVisibility(View.GONE);
        share_day_value.setVisibility(View.GONE);
        return_the_deposit.setVisibility(View.GONE);
        share_order_commit.setVisibility(View.INVISIBLE);
        hint_txt.setVisibility(View.VISIBLE);
        bottom_rl.setVisibility(View.VISIBLE);
        tv_state2.setVisibility(View.VISIBLE);


        //根据订单的当前状态重新布局相应控件
        switch (data.getState()) {
            // 已提交 待付款
            case "1":

                // State 1 shows the payment countdown and a pay button, unless the payment window
                // has run out.
                tv_state1.setText("待付款");
                share_order_commit.setVisibility(View.VISIBLE);

                //计算是否已经过期
                Long out = getLong(data.getTime_create(), 30);
                // out is the milliseconds left in a 30-minute window counted from the order's
                // creation time. Created 10 minutes ago gives 1,800,000 − 600,000 = 1,200,000. A
                // negative value means the window has passed, so the order is shown as closed and
                // the hint, bottom bar and countdown are hidden.
                if (out < 0) {
                    tv_state1.setText("订单已自动关闭");
                    hint_txt.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.GONE);
                    timeViewGone.setVisibility(View.GONE);
                    tv_state2.setVisibility(View.GONE);
                } else {

                    tv_state2.setVisibility(View.VISIBLE);
                    timeViewGone.setVisibility(View.VISIBLE);
                    tv_state2.setText("付款倒计时：");
                    // TimeViewGone takes seconds, hence the division of the millisecond value by
                    // 1000.
                    timeViewGone.reStart(out / 1000);
                }


                share_order_commit.setText("立即付款");
                share_order_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhiFuUtil withdrawUtil = new ZhiFuUtil();
                        // Tapping opens the payment choice dialog for this order id.
                        withdrawUtil.showSelectDialog(ShareOrderDetailActivity.this, orders_id, "-1", "", "");
                    }
                });

                break;
            // 已付款, 待取
            case "2":
                //用户收宠方式 1-上门自提 其他-送宠上门
                if (data.getDist_type().equals("1")) {
                    // dist_type 1 means the user picks the pet up; any other value means the pet
                    // is delivered.
                    tv_state1.setText("待取");
                } else {
                    tv_state1.setText("送宠");
                }
                // Only the start date of the charged share period is shown, through the plain
                // yyyy-MM-dd format. The bottom bar is hidden in this state.
                Long startTime1 = Long.parseLong(data.getPet_info().getStart_time()) * 1000;
                Long currentTimeMillis = System.currentTimeMillis();

                tv_state2.setText("共享收费时间：" + format.format(startTime1));
                bottom_rl.setVisibility(View.GONE);
                break;

            // 已收宠, 共享中
            case "3":
                // State 3 offers the return request and either counts down the share period or
                // counts the time beyond it.
                tv_state1.setText("共享中");
                tv_state2.setText("已取宠");
                share_order_commit.setVisibility(View.VISIBLE);
                share_order_commit.setText("申请还宠");
                share_order_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShareOrderDetailActivity.this, ApplyBackPetActivity.class);
                        intent.putExtra("orders_id", orders_id);
                        startActivity(intent);

                    }
                });

                //开始时间
                Long startTime = Long.parseLong(data.getPet_info().getStart_time()) * 1000;
                //结束时间
                Long endTime = Long.parseLong(data.getPet_info().getEnd_time()) * 1000;
                //开始时间--》天
                String startDate = format.format(startTime);
                //结束时间--》天
                String endDate = format.format(endTime);
                // Both time stamps are formatted to yyyy-MM-dd and parsed back, so both fall at
                // midnight and the helper counts whole calendar days. Errors from parsing or the
                // helper are caught here and only skip the countdown rows.
                try {
                    //离结束时间差了多少天
                    int differentDaysByMillisecond = differentDaysByMillisecond(format.parse(startDate), format.parse(endDate));
                    // The share length counts both the start and the end day, so a start and end
                    // on the same date gives day = 1.
                    int day = differentDaysByMillisecond + 1;
                    //倒计时时间
                    Long boolTime = getLong(data.getPet_info().getStart_time(), day * 24 * 60);

                    // boolTime is the milliseconds left until the start time plus day*24*60
                    // minutes. For example, day 3 gives a window of 4320 minutes from the start.
                    Log.i("dev","共享时间倒计时"+boolTime);
                    //如果已经过期
                    if (boolTime < 0) {
                        // Once past the window the order is shown as a continued share. timeOut is
                        // how long ago the end time passed, jishi counts upward from it, and the
                        // share-day row shows the day count.
                        tv_state1.setText("继续共享");
                        //时间差
                        timeOut = System.currentTimeMillis() - endTime;
                        continue_share_tag.setVisibility(View.VISIBLE);
                        continue_share_tag.setText("继续共享计时：");
                        continue_share_value.setVisibility(View.VISIBLE);
                        continue_share_value.jishi(timeOut);
                        share_day_tag.setVisibility(View.VISIBLE);
                        share_day_value.setVisibility(View.VISIBLE);
                        share_day_value.setText(day + "天");
                    } else {
                        continue_share_tag.setVisibility(View.VISIBLE);
                        continue_share_tag.setText("共享时间倒计时：");
                        continue_share_value.setVisibility(View.VISIBLE);
                        // Still inside the window, so the countdown starts from the remaining
                        // milliseconds.
                        continue_share_value.reStart(boolTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 申请还宠, 等待商家处理
            case "4":
                // In state 4 the button reopens ApplyBackPetActivity for the same order to show
                // the return request.
                tv_state1.setText("申请还宠");
                tv_state2.setText("等待商家处理");
                share_order_commit.setVisibility(View.VISIBLE);
                share_order_commit.setText("申请状态");
                share_order_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShareOrderDetailActivity.this, ApplyBackPetActivity.class);
                        intent.putExtra("orders_id", orders_id);
                        startActivity(intent);
                    }
                });
                break;

            // 同意还宠, 待评价
            case "5":
                // States 5, 6 and 8 show the refund amount. comment_user equal to "1" marks an
                // order the user has already commented on. That hides the bottom bar instead of
                // offering the comment screen.
                return_the_deposit.setVisibility(View.VISIBLE);
                if (data.getComment_user().equals("1")) {
                    //以评论

                    tv_state1.setText("已评价");
                    tv_state2.setText("已评价，等待退款");
                    bottom_rl.setVisibility(View.GONE);

                } else {
                    tv_state1.setText("同意还宠");
                    tv_state2.setText("商家同意还宠");
                    share_order_commit.setVisibility(View.VISIBLE);
                    share_order_commit.setText("立即评价");
                    share_order_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each comment button, in states 5, 6 and 8, opens
                            // ShareOrderCommentActivity with type "1" and the order id.
                            Intent intent = new Intent(ShareOrderDetailActivity.this, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orders_id", orders_id);
                            startActivity(intent);
                        }
                    });
                }
                break;

            // 共享结束, 待评价
            case "6":
                return_the_deposit.setVisibility(View.VISIBLE);
                hint_txt.setVisibility(View.GONE);
                if (data.getComment_user().equals("1")) {
                    //以评论

                    tv_state1.setText("已评价");
                    tv_state2.setText("已评价，等待退款");
                    bottom_rl.setVisibility(View.GONE);

                } else {
                    tv_state1.setText("共享结束");
                    tv_state2.setText("共享结束，交易完成");
                    share_order_commit.setVisibility(View.VISIBLE);
                    share_order_commit.setText("立即评价");
                    share_order_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShareOrderDetailActivity.this, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orders_id", orders_id);
                            startActivity(intent);
                        }
                    });
                }


                break;

            // 已评价, 等待退款
            case "7":
                // State 7 has no action: the hint and bottom bar are hidden, and the button stays
                // invisible from the reset.
                hint_txt.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                tv_state1.setText("已评价");
                tv_state2.setText("已评价，等待退款");
                break;

            // 已结算, 已完成
            case "8":
                return_the_deposit.setVisibility(View.VISIBLE);
                tv_state1.setText("已完成");
                tv_state2.setText("已结算");

                hint_txt.setVisibility(View.GONE);
                // Unlike states 5 and 6, both branches here set the bottom bar and the button
                // visibility explicitly.
                if (data.getComment_user().equals("1")) {
                    //以评论
                    bottom_rl.setVisibility(View.GONE);
                    share_order_commit.setVisibility(View.INVISIBLE);

                } else {
                    bottom_rl.setVisibility(View.VISIBLE);
                    share_order_commit.setVisibility(View.VISIBLE);
                    share_order_commit.setText("立即评价");
                    share_order_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShareOrderDetailActivity.this, ShareOrderCommentActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orders_id", orders_id);
                            startActivity(intent);
                        }
                    });
                }

                break;

            // 已取消, 订单关闭
            case "9":

                hint_txt.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.GONE);
                tv_state1.setText("取消订单");
                tv_state2.setText("已取消，订单关闭");


                break;
            // 宠物异常
            case "10":
                // State 10 keeps the default hint and bottom bar, and the button stays invisible.
                // A state string matching no case leaves only the defaults set before the switch.
                tv_state1.setText("宠物异常");
                tv_state2.setText("已取消，订单关闭");


                break;
        }

        // From here on the rows are filled for every state. The user name, phone and address rows
        // take their values from shop_info.
        tv_user_name.setText(data.getShop_info().getShop_name());

        tv_user_phone.setText(data.getShop_info().getShop_phone());
        tv_user_address.setText(data.getShop_info().getShop_address());

        //用户收宠方式 1-上门自提 其他-送宠上门
        if (data.getDist_type().equals("1")) {
            give_pet_method_value.setText("上门自提");
        } else {
            give_pet_method_value.setText("送宠上门");

        }


        // The image is loaded only for a non-empty, non-null address. Otherwise the drawee keeps
        // what it showed before.
        if (!"".equals(data.getShop_info().getShop_image())&&data.getShop_info().getShop_image() != null) {
            shop_img.setImageURI(Uri.parse(data.getShop_info().getShop_image()));
        }

        tv_shop_name.setText(data.getShop_info().getShop_name());

        if (!"".equals(data.getPet_info().getImages())&&data.getPet_info().getImages() != null) {
            pet_image.setImageURI(Uri.parse(data.getPet_info().getImages()));
        }
        tvpetName.setText(data.getPet_info().getName());

        tv_share_price.setText("共享价格：" + "¥" + data.getPet_info().getMoney_day() + "/天");
        tv_pet_price.setText("宠物价格：" + "¥" + data.getPet_info().getMoney_total());

        // The order's money_total fills both the total price and the prepaid deposit rows.
        tv_pet_total_price.setText("¥" + data.getMoney_total());
        pre_security_deposit.setText("预付押金：" + "¥" + data.getMoney_total());

        share_time.setText("共享时间：" + data.getShare_day() + "天");

        expected_consumption.setText("共享消费：" + "¥" + data.getShare_consume_money());

        return_the_deposit.setText("退还押金：" + "¥" + data.getShare_refund_money());

        tv_orderNumber.setText("订单编号：" + data.getId());


        // Start and end are parsed again here because this part runs for every state, not only
        // state 3. A non-numeric value throws NumberFormatException out of refreshUI.
        Long startTime2 = Long.parseLong(data.getPet_info().getStart_time()) * 1000;
        Long endTime2 = Long.parseLong(data.getPet_info().getEnd_time()) * 1000;
        tv_shareTime.setText("共享时间：" + simpleDateFormat.format(startTime2) + "  至  " + simpleDateFormat.format(endTime2));


        Long xiaDanTime = Long.parseLong(data.getTime_create()) * 1000;

        tv_xiaDanTime.setText("下单时间：" + simpleDateFormata.format(xiaDanTime));

        // time_end is read only in state 8; other states leave tv_finishTime with its layout text.
        if (data.getState().equals("8")) {
            Long finishTime = Long.parseLong(data.getTime_end()) * 1000;
            tv_finishTime.setText("完成时间：" + simpleDateFormat.format(finishTime));
        }


        // The five ranges are fixed character offsets into the hint2 string and must follow its
        // text. An end beyond the string's length makes setSpan throw.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getResources().getString(R.string.hint2));
        setHintColor(spannableString, 27, 31);
        setHintColor(spannableString, 42, 46);
        setHintColor(spannableString, 74, 78);
        setHintColor(spannableString, 136, 140);
        setHintColor(spannableString, 168, 172);
        hint_txt.setText(spannableString);

    }

    /**
     * Each call creates a new ForegroundColorSpan in color text_h. One span object set twice would
     * be moved, not copied.
     */
    private void setHintColor(SpannableStringBuilder spannable, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(ShareOrderDetailActivity.this, R.color.text_h));
        spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @NonNull
    private Long getLong(String time, int x) {
        Long currentTimeMillis = System.currentTimeMillis();
        Long start_time_long = Long.parseLong(time) * 1000;
        Long currenttime = currentTimeMillis - start_time_long;
        // 1000L * 60 * x is long arithmetic, so the product fits for any int x.
        String timeOutStr = "" + 1000L * 60 * x;
        Long timeout = Long.parseLong(timeOutStr);
        return timeout - currenttime;
    }

    /**
     * Reached from the five views listed in the annotation through the binder's debounced
     * listeners. Any other id falls through the switch without effect.
     */
    @Override
    @OnClick({R.id.tv_call, R.id.img_phone, R.id.shop_img, R.id.pet_image, R.id.tv_copyOrderNumber})
    public void onClick(View view) {
        if (shareOrderDetailBeanData == null) {
            return;
        }
        switch (view.getId()) {


            case R.id.img_phone:
            case R.id.tv_call:
                // Only an empty phone string shows the toast. Otherwise PhoneUtil shows its dialog
                // for the shop's number.
                if ("".equals(shareOrderDetailBeanData.getShop_info().getShop_phone())) {
                    Toast.makeText(this, "商家未留电话", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneUtil.showSelectDialog(ShareOrderDetailActivity.this,shareOrderDetailBeanData.getShop_info().getShop_phone());
                }
                break;

            case R.id.shop_img:
                Intent intent = new Intent(this, NewEnterStoreActivity2.class);
                // The shop and pet screens receive ids from the loaded order, under the keys sid
                // and pid.
                intent.putExtra("sid", shareOrderDetailBeanData.getShop_id());
                startActivity(intent);
                break;
            case R.id.pet_image:
                Intent intent1 = new Intent(this, ShareDetailActivity.class);
                intent1.putExtra("pid", shareOrderDetailBeanData.getPet_id());
                intent1.putExtra("TAG", "");
                startActivity(intent1);
                break;
            case R.id.tv_copyOrderNumber:
                // Copies the order id with the clipboard's plain-text setter, then confirms with a
                // long toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareOrderDetailBeanData.getId());
                Toast.makeText(this, "已复制订单号", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
