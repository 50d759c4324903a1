/*
 * Shows the details of one shop order. loadData reads the shop id from stored shop info and the
 * order id from the launching Intent, and getData posts both to the order-detail endpoint. On
 * success the JSON is parsed into detailBean and setData fills the views: first the fields every
 * order shares, then the after-sales block chosen by service_state, then the status lines and
 * sections chosen by the order state, with setYunStatus filling delivery details. onClick handles
 * going back, calling the buyer, opening the store page, opening tracking and copying the order
 * number. Views are bound in initView and cleared in onDestroy.
 */
package com.melravel.melravel.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.LmStoreOrderDetailBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * 订单详情
 */
public class LmStoreOrderDetailActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_orderStatus1)
    TextView tv_orderStatus1;
    @Bind(R.id.tv_orderStatus2)
    TextView tv_orderStatus2;
    @Bind(R.id.tv_recipientName)
    TextView tv_recipientName;
    @Bind(R.id.tv_recipientPhone)
    TextView tv_recipientPhone;
    @Bind(R.id.tv_recipientAddress)
    TextView tv_recipientAddress;
    @Bind(R.id.tv_recipientMode)
    TextView tv_recipientMode;
    @Bind(R.id.iv_buyerImage)
    CircleImageView iv_buyerImage;
    @Bind(R.id.tv_buyerName)
    TextView tv_buyerName;
    @Bind(R.id.rl_buyerPhone)
    LinearLayout rl_buyerPhone;
    @Bind(R.id.iv_orderImage)
    ImageView iv_orderImage;
    @Bind(R.id.tv_orderTitle)
    TextView tv_orderTitle;
    @Bind(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @Bind(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @Bind(R.id.tv_copyOrderNumber)
    TextView tv_copyOrderNumber;
    @Bind(R.id.tv_xiaDanTime)
    TextView tv_xiaDanTime;
    @Bind(R.id.tv_zhiFuTime)
    TextView tv_zhiFuTime;
    @Bind(R.id.tv_faHuoTime)
    TextView tv_faHuoTime;
    @Bind(R.id.tv_shouHuoTime)
    TextView tv_shouHuoTime;
    @Bind(R.id.tv_successTime)
    TextView tv_successTime;
    @Bind(R.id.ll_yun)
    LinearLayout ll_yun;
    @Bind(R.id.tv_yunType)
    TextView tv_yunType;
    @Bind(R.id.tv_yunTime)
    TextView tv_yunTime;
    @Bind(R.id.tv_yunPeople)
    TextView tv_yunPeople;
    @Bind(R.id.tv_yunPhone)
    TextView tv_yunPhone;
    @Bind(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    @Bind(R.id.rl_wuLiu)
    RelativeLayout rl_wuLiu;
    @Bind(R.id.tv_orderExpress)
    TextView tv_orderExpress;
    @Bind(R.id.tv_orderExpressNum)
    TextView tv_orderExpressNum;

    @Bind(R.id.shouhou_view)
    View shouhou_view;
    @Bind(R.id.shouhou_time)
    TextView shouhou_time;
    @Bind(R.id.reason)
    TextView reason;
    @Bind(R.id.deal_time)
    TextView deal_time;
    @Bind(R.id.deal_result)
    TextView deal_result;
    @Bind(R.id.shouhou_time_li)
    LinearLayout shouhou_time_li;
    @Bind(R.id.reason_li)
    LinearLayout reasonli;
    @Bind(R.id.deal_time_li)
    LinearLayout deal_time_li;
    @Bind(R.id.deal_result_li)
    LinearLayout deal_result_li;

    @Bind(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @Bind(R.id.tv_yunMoney)
    TextView tv_yunMoney;
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    @Bind(R.id.tv_payNumMoney)
    TextView tv_payNumMoney;

    @Bind(R.id.ll_remind)
    LinearLayout ll_remind;
    @Bind(R.id.tv_remind1)
    TextView tv_remind1;
    @Bind(R.id.tv_remind2)
    TextView tv_remind2;
    @Bind(R.id.tv_remind3)
    TextView tv_remind3;

    /**
     * Set in loadData from stored shop info. It is sent as shop_id in the request and passed on to
     * the store page and the tracking screen.
     */
    private String shopId = "";
    /**
     * Taken from the "orders_id" Intent extra and sent with the request; the tracking screen later
     * gets the order number from the response under the same key instead.
     */
    private String orders_id = "";
    /**
     * POST endpoint that getData sends shop_id and orders_id to.
     */
    private String LmStorePetOrderDetailUrl = "https://api.shop-service.example/beta//Shops/petOrdersInfo";
    /**
     * Null until onSuccess parses a response. setData reads it, and the phone, tracking and copy
     * clicks do nothing while it is null.
     */
    private LmStoreOrderDetailBean detailBean;

    /**
     * service_state from the response; its value picks a case in the first switch of setData.
     */
    private String serviceState = "";
    /**
     * Order state from the response; its value picks a case in the second switch of setData.
     */
    private String orderState = "";
    /**
     * Label set by the service-state switch and appended to the status line by the order-state
     * switch. It starts empty, and a service_state outside "0" to "3" leaves it unchanged.
     */
    private String message = "";

    /**
     * Layout that must contain every id the view binder looks up, since each lookup is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lm_store_order_detail_activity;
    }

    /**
     * Binding views here is what lets setColor in loadData read the reminder text views.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
    }

    /**
     * getData only starts the request, so setColor runs before any response arrives and works only
     * on text already in the layout.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Assumes shop info was saved earlier under SHOPINFO; the next line reads its shop id
        // without a null check.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();

        orders_id = getIntent().getStringExtra("orders_id");

        getData();
        setColor();
    }

    /**
     * Stored shop info; only its shop id is used, and only in loadData.
     */
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Shared HTTP client taken from the application object each time getData runs.
     */
    private HttpUtils httpUtils;

    /**
     * Sends shop_id and orders_id as POST body parameters. Results come back through the callback,
     * not as a return value.
     */
    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orders_id);

        httpUtils.send(HttpRequest.HttpMethod.POST, LmStorePetOrderDetailUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("result", responseInfo.result);
                // unbind nulls all bound fields together, so a null tv_orderStatus1 means the
                // activity has been destroyed. Returning here stops setData from writing to views
                // that are gone.
                if (tv_orderStatus1 == null) {
                    return;
                }
                // detailBean is assigned only after that check, so the click handlers stay
                // inactive if the response arrives after destroy.
                detailBean = new Gson().fromJson(responseInfo.result, LmStoreOrderDetailBean.class);
                setData();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure detailBean stays null, so the views keep their layout text and the
                // data-dependent clicks do nothing.
                Toast.makeText(LmStoreOrderDetailActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The annotation lists the same five ids the view binder attaches listeners to; the switch
     * below handles each one by id.
     */
    @OnClick({R.id.iv_back, R.id.rl_buyerPhone, R.id.rl_wuLiu, R.id.iv_buyerImage, R.id.tv_copyOrderNumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_buyerPhone:
                // The buyer's phone comes from the response, so this tap is ignored until a
                // response has been parsed.
                if (detailBean == null) break;
                PhoneUtil.showSelectDialog(this, detailBean.getData().getUser_info().getPhone());
                break;
            case R.id.iv_buyerImage:
                //跳转详情页面
                Intent intent = new Intent(this, NewEnterStoreActivity2.class);
                intent.putExtra("sid", shopId);
                startActivity(intent);
                break;
            case R.id.rl_wuLiu:
                //跳转物流跟踪
                if (detailBean == null) break;
                Intent intent1 = new Intent(this, NewHuoWuLiuActivity.class);
                // Passes the order number from the response under the "orders_id" key, which
                // differs from the orders_id this activity received.
                intent1.putExtra("orders_id", detailBean.getData().getODOrNu());
                intent1.putExtra("shop_id", shopId);
                startActivity(intent1);
                break;
            case R.id.tv_copyOrderNumber:
                if (detailBean == null) break;
                // Copies the response's order number, the same value shown after the label in
                // tv_orderNumber.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(detailBean.getData().getODOrNu());
                Toast.makeText(LmStoreOrderDetailActivity.this, "已复制订单号", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Must run only after detailBean is set. The service-state switch has to come before the
     * order-state switch because it sets message, which the status texts append. Both switches can
     * touch the same views; the later one wins.
     */
    private void setData() {
        serviceState = detailBean.getData().getService_state();
        orderState = detailBean.getData().getODStat();
        setCommondData();

        // 当前时间毫秒
        Long currentTax = System.currentTimeMillis();
        // 时间戳转为时间毫秒
        Long orderTax = Long.parseLong(detailBean.getData().getODOrTi())*1000;
        // 时差毫秒
        Long timeDifferenceTax = currentTax - orderTax;

        // 订单自动关闭时间毫秒
        String close = "1800000";
        // This is the 30-minute auto-close window in milliseconds, and the order time is read as
        // Unix seconds times 1000. Example: an order placed 1,000 s ago gives a 1,000,000 ms
        // difference and 800,000 ms left, so the order still shows as awaiting payment. At 2,000 s
        // the result is -200,000, so state "0" shows the closed text. Only case "0" of the
        // order-state switch uses this value.
        Long closeTax = Long.parseLong(close);
        // 距离系统自动关闭时间毫秒
        Long systemCloseTax = closeTax-timeDifferenceTax;

        // Service states other than "0" to "3" leave message and the after-sales rows as they
        // were.
        switch (serviceState) {
            case "0": //无售后
                message = "";
                // With no after-sales case the whole block is hidden, so its rows' visibility no
                // longer matters.
                shouhou_view.setVisibility(View.GONE);
                break;
            case "1": //售后中
                message = "售后中";
                deal_time_li.setVisibility(View.GONE);
                deal_result_li.setVisibility(View.GONE);
                // The deal rows are hidden before this check, but the time and reason rows are
                // shown only when service_info is present; otherwise they keep their layout
                // visibility.
                if (detailBean.getData().getService_info() != null) {
                    shouhou_time_li.setVisibility(View.VISIBLE);
                    reasonli.setVisibility(View.VISIBLE);
                    if (detailBean.getData().getService_info().getTimes() == null) {
                    } else {
                        // times is read as Unix seconds, so it is multiplied by 1000L before
                        // formatting; when it is null the empty branch above leaves the layout
                        // text.
                        String result = DateUtils.formatDate(Long.parseLong(detailBean.getData().getService_info().getTimes())*1000L, "yyyy-MM-dd HH:mm:ss");
                        shouhou_time.setText(result);
                    }
                    reason.setText(detailBean.getData().getService_info().getReason());
                }
                break;
            case "2": //平台介入
                message = "平台介入";
                // These status texts are written here, but any matching case in the order-state
                // switch overwrites both lines afterwards. This case also fills delivery details
                // and hides the reminder at once.
                tv_orderStatus1.setText("售后中");
                tv_orderStatus2.setText("平台介入");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                deal_time_li.setVisibility(View.GONE);
                deal_result_li.setVisibility(View.GONE);
                if (detailBean.getData().getService_info() != null) {
                    shouhou_time_li.setVisibility(View.VISIBLE);
                    reasonli.setVisibility(View.VISIBLE);
                    if (detailBean.getData().getService_info().getTimes() == null) {
                    } else {
                        String result = DateUtils.formatDate(Long.parseLong(detailBean.getData().getService_info().getTimes())*1000L, "yyyy-MM-dd HH:mm:ss");
                        shouhou_time.setText(result);
                    }
                    reason.setText(detailBean.getData().getService_info().getReason());
                }
                break;
            case "3": //售后完成
                message = "售后完成";
                // Unlike cases "1" and "2", all four rows are shown even when service_info is
                // null, in which case they keep their layout text.
                shouhou_time_li.setVisibility(View.VISIBLE);
                reasonli.setVisibility(View.VISIBLE);
                deal_time_li.setVisibility(View.VISIBLE);
                deal_result_li.setVisibility(View.VISIBLE);
                if (detailBean.getData().getService_info() != null) {
                    if (detailBean.getData().getService_info().getTimes() == null) {
                    } else {
                        String result = DateUtils.formatDate(Long.parseLong(detailBean.getData().getService_info().getTimes())*1000L, "yyyy-MM-dd HH:mm:ss");
                        shouhou_time.setText(result);
                    }
                    reason.setText(detailBean.getData().getService_info().getReason());

                    if (detailBean.getData().getService_info().getDeal_time() == null) {
                    } else {
                        // deal_time uses the same seconds-to-milliseconds conversion as the
                        // request time above.
                        String result = DateUtils.formatDate(Long.parseLong(detailBean.getData().getService_info().getDeal_time())*1000L, "yyyy-MM-dd HH:mm:ss");
                        deal_time.setText(result);
                    }
                    deal_result.setText(detailBean.getData().getService_info().getDeal_result());
                }
                break;
        }

        // Each case writes both status lines and decides which sections show. A non-empty message
        // is appended after four spaces: order state "1" with service state "1" gives the
        // awaiting-shipment text, four spaces, then the after-sales text. Order states not listed
        // leave the status lines as set earlier.
        switch (orderState) {
            case "90": //交易完成（已结算）
                if (message.equals("")) {
                    tv_orderStatus1.setText("交易完成");
                } else {
                    tv_orderStatus1.setText("交易完成" + "    " + message);
                }
                tv_orderStatus2.setText("已结算");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
            case "0": //待付款
                // A negative value means more than 30 minutes have passed since the order time.
                // The closed texts then replace the pending ones and message is not shown.
                if (systemCloseTax < 0) {
                    tv_orderStatus1.setText("系统超时关单");
                    tv_orderStatus2.setText("订单关闭");
                } else {
                    if (message.equals("")) {
                        tv_orderStatus1.setText("待付款");
                    } else {
                        tv_orderStatus1.setText("待付款" + "    " + message);
                    }
                    tv_orderStatus2.setText("已下单未付款");
                }
                // States before shipment, and cancelled orders, hide both delivery sections and
                // show the reminder block instead of calling setYunStatus.
                ll_yun.setVisibility(View.GONE);
                ll_wuliu.setVisibility(View.GONE);
                ll_remind.setVisibility(View.VISIBLE);
                tv_payType.setText("待支付：");
                break;
            case "1": //待发货
                if (message.equals("")) {
                    tv_orderStatus1.setText("待发货");
                } else {
                    tv_orderStatus1.setText("待发货" + "    " + message);
                }
                tv_orderStatus2.setText("已付款未发货");
                ll_yun.setVisibility(View.GONE);
                ll_wuliu.setVisibility(View.GONE);
                ll_remind.setVisibility(View.VISIBLE);
                tv_payType.setText("用户支付：");
                break;
            case "2": //待收货
                if (message.equals("")) {
                    tv_orderStatus1.setText("待收货");
                } else {
                    tv_orderStatus1.setText("待收货" + "    " + message);
                }
                tv_orderStatus2.setText("已付款已发货");
                tv_payType.setText("用户支付：");
                ll_remind.setVisibility(View.GONE);
                setYunStatus();
                setRefuse();
                break;
            case "8": //已收货（待评价）
                if (message.equals("")) {
                    tv_orderStatus1.setText("待评价");
                } else {
                    tv_orderStatus1.setText("待评价" + "    " + message);
                }
                tv_orderStatus2.setText("已收货未评价");
                tv_payType.setText("用户支付：");
                ll_remind.setVisibility(View.GONE);
                setYunStatus();
                setRefuse();
                break;
            case "7": //交易成功
                if (message.equals("")) {
                    tv_orderStatus1.setText("交易成功");
                } else {
                    tv_orderStatus1.setText("交易成功" + "    " + message);
                }
                tv_orderStatus2.setText("已收货已评价");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
            case "13": //已完成
                if (message.equals("")) {
                    tv_orderStatus1.setText("已完成");
                } else {
                    tv_orderStatus1.setText("已完成" + "    " + message);
                }
                tv_orderStatus2.setText("已过保障期，完成交易");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
            case "9": //已取消
                if (message.equals("")) {
                    tv_orderStatus1.setText("取消订单");
                } else {
                    tv_orderStatus1.setText("取消订单" + "    " + message);
                }
                tv_orderStatus2.setText("已取消，订单关闭");
                ll_yun.setVisibility(View.GONE);
                ll_wuliu.setVisibility(View.GONE);
                ll_remind.setVisibility(View.VISIBLE);
                tv_payType.setText("用户未支付：");
                break;
            case "12": //售后中
                if (message.equals("")) {
                    tv_orderStatus1.setText("售后中");
                } else if (message.equals("售后中")) {
                    tv_orderStatus1.setText("售后中");
                } else {
                    tv_orderStatus1.setText("售后中" + "    " + message);
                }
                // The second line shows the after-sales reason when there is one, and a fixed
                // processing message when service_info is null or the reason is null or empty.
                if (detailBean.getData().getService_info() == null || detailBean.getData().getService_info().equals("")) {
                    tv_orderStatus2.setText("已申请售后，商家处理中");
                } else {
                    if (detailBean.getData().getService_info().getReason() == null || detailBean.getData().getService_info().getReason().equals("")) {
                        tv_orderStatus2.setText("已申请售后，商家处理中");
                    } else {
                        tv_orderStatus2.setText(detailBean.getData().getService_info().getReason());
                    }
                }
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
            case "14": //平台介入
                if (message.equals("")) {
                    tv_orderStatus1.setText("平台介入");
                } else if (message.equals("售后中")) {
                    tv_orderStatus1.setText("售后中");
                } else {
                    tv_orderStatus1.setText("平台介入" + "    " + message);
                }
                tv_orderStatus2.setText("售后处理不当，平台介入");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
            case "97": //退款成功
                if (message.equals("")) {
                    tv_orderStatus1.setText("退款成功");
                } else if (message.equals("售后中")) {
                    tv_orderStatus1.setText("售后中");
                } else {
                    tv_orderStatus1.setText("退款成功" + "    " + message);
                }
                // This case does not call setYunStatus, so the delivery sections keep their layout
                // visibility.
                tv_orderStatus2.setText("订单关闭");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                break;
            case "5": //退款中
                if (message.equals("")) {
                    tv_orderStatus1.setText("退款中");
                } else if (message.equals("售后中")) {
                    tv_orderStatus1.setText("售后中");
                } else {
                    tv_orderStatus1.setText("退款中" + "    " + message);
                }
                tv_orderStatus2.setText("平台处理");
                ll_remind.setVisibility(View.GONE);
                tv_payType.setText("用户支付：");
                setYunStatus();
                setRefuse();
                break;
        }
    }

    /**
     * Fills one of two delivery sections from dist_info according to its log type. When dist_info
     * is null, or a type outside "1" to "4" arrives, both sections keep their current visibility.
     */
    private void setYunStatus() {
        if (detailBean.getData().getDist_info() == null || detailBean.getData().getDist_info().equals("")) {
        } else {
            // 1: 自取 2: 物流 3: 陆运 4: 航空
            switch (detailBean.getData().getDist_info().getLog_type()) {
                case "1":
                    ll_yun.setVisibility(View.GONE);
                    ll_wuliu.setVisibility(View.GONE);
                    break;
                case "2":
                    ll_yun.setVisibility(View.GONE);
                    ll_wuliu.setVisibility(View.VISIBLE);
                    // Only log_key is tested: when it is null or empty both lines show the unknown
                    // placeholder, even if log_value is set.
                    if (detailBean.getData().getDist_info().getLog_key() == null || detailBean.getData().getDist_info().getLog_key().equals("")) {
                        tv_orderExpress.setText("物流公司：" + "未知");
                        tv_orderExpressNum.setText("物流单号：" + "未知");
                    } else {
                        tv_orderExpress.setText("物流公司：" + detailBean.getData().getDist_info().getLog_key());
                        tv_orderExpressNum.setText("物流单号：" + detailBean.getData().getDist_info().getLog_value());
                    }
                    break;
                case "3":
                    ll_yun.setVisibility(View.VISIBLE);
                    ll_wuliu.setVisibility(View.GONE);
                    // For land transport log_key holds the plate number and log_value the expected
                    // arrival; the contact name and phone come from separate fields.
                    if (detailBean.getData().getDist_info().getLog_key() == null || detailBean.getData().getDist_info().getLog_key().equals("")) {
                        tv_yunType.setText("车牌号：" + "未知");
                        tv_yunTime.setText("预计到达时间：" + "未知");
                        tv_yunPeople.setText("联系人：" + "未知");
                        tv_yunPhone.setText("联系电话：" + "未知");
                    } else {
                        tv_yunType.setText("车牌号：" + detailBean.getData().getDist_info().getLog_key());
                        tv_yunTime.setText("预计到达时间：" + detailBean.getData().getDist_info().getLog_value());
                        tv_yunPeople.setText("联系人：" + detailBean.getData().getDist_info().getLog_conname());
                        tv_yunPhone.setText("联系电话：" + detailBean.getData().getDist_info().getLog_conphone());
                    }
                    break;
                case "4":
                    ll_yun.setVisibility(View.VISIBLE);
                    ll_wuliu.setVisibility(View.GONE);
                    // Air transport reuses the same fields as land transport, with log_key read as
                    // a flight number.
                    if (detailBean.getData().getDist_info().getLog_key() == null || detailBean.getData().getDist_info().getLog_key().equals("")) {
                        tv_yunType.setText("航班号：" + "未知");
                        tv_yunTime.setText("预计到达时间：" +"未知");
                        tv_yunPeople.setText("联系人：" + "未知");
                        tv_yunPhone.setText("联系电话：" + "未知");
                    } else {
                        tv_yunType.setText("航班号：" + detailBean.getData().getDist_info().getLog_key());
                        tv_yunTime.setText("预计到达时间：" + detailBean.getData().getDist_info().getLog_value());
                        tv_yunPeople.setText("联系人：" + detailBean.getData().getDist_info().getLog_conname());
                        tv_yunPhone.setText("联系电话：" + detailBean.getData().getDist_info().getLog_conphone());
                    }
                    break;
            }
        }
    }

    /**
     * Fills the parts that do not depend on the order state: recipient, shipping mode, buyer,
     * goods, order number, timestamps and amounts. A dist_type outside "1" to "4" leaves the
     * shipping-mode text unchanged.
     */
    private void setCommondData() {
        tv_recipientName.setText(detailBean.getData().getODName());
        tv_recipientPhone.setText(detailBean.getData().getODPhon());
        tv_recipientAddress.setText("收货地址：" + detailBean.getData().getODAddr());
        switch (detailBean.getData().getDist_type()) {
            case "1":
                tv_recipientMode.setText("发货方式：自提");
                break;
            case "2":
                tv_recipientMode.setText("发货方式：物流运输");
                break;
            case "3":
                tv_recipientMode.setText("发货方式：陆运巴士");
                break;
            case "4":
                tv_recipientMode.setText("发货方式：航空运输");
                break;
        }

        // Glide loads both images asynchronously, so the views fill in after this method returns.
        Glide.with(this).load(detailBean.getData().getUser_info().getAvatar()).into(iv_buyerImage);
        tv_buyerName.setText(detailBean.getData().getUser_info().getNickname());

        Glide.with(this).load(detailBean.getData().getGoods_info().getODImag()).into(iv_orderImage);
        tv_orderTitle.setText(detailBean.getData().getGoods_info().getODTitl());
        tv_orderPrice.setText("￥" + detailBean.getData().getGoods_info().getODPric());

        tv_orderNumber.setText("订单编号：" + detailBean.getData().getODOrNu());

        // A timestamp that is null or "0" hides its line, so an order that was never paid, shipped
        // or received shows only the times that exist.
        if (detailBean.getData().getODOrTi() == null || detailBean.getData().getODOrTi().equals("0")) {
            tv_xiaDanTime.setVisibility(View.GONE);
        } else {
            tv_xiaDanTime.setText("下单时间：" + TimeTransFormUtil.getDate1(detailBean.getData().getODOrTi()));
        }
        if (detailBean.getData().getODPaTi() == null || detailBean.getData().getODPaTi().equals("0")) {
            tv_zhiFuTime.setVisibility(View.GONE);
        } else {
            tv_zhiFuTime.setText("支付时间：" + TimeTransFormUtil.getDate1(detailBean.getData().getODPaTi()));
        }
        if (detailBean.getData().getODDeTi() == null || detailBean.getData().getODDeTi().equals("0")) {
            tv_faHuoTime.setVisibility(View.GONE);
        } else {
            tv_faHuoTime.setText("发货时间：" + TimeTransFormUtil.getDate1(detailBean.getData().getODDeTi()));
        }
        if (detailBean.getData().getODAcTi() == null || detailBean.getData().getODAcTi().equals("0")) {
            tv_shouHuoTime.setVisibility(View.GONE);
        } else {
            tv_shouHuoTime.setText("收货时间：" + TimeTransFormUtil.getDate1(detailBean.getData().getODAcTi()));
        }
        if (detailBean.getData().getODOkTi() == null || detailBean.getData().getODOkTi().equals("0")) {
            tv_successTime.setVisibility(View.GONE);
        } else {
            tv_successTime.setText("交易成功：" + TimeTransFormUtil.getDate1(detailBean.getData().getODOkTi()));
        }

        // The order amount repeats the goods price; freight and total paid come from separate
        // response fields.
        tv_orderMoney.setText("￥" + detailBean.getData().getGoods_info().getODPric());
        tv_yunMoney.setText("￥" + detailBean.getData().getODReFr());
        tv_payNumMoney.setText("￥" + detailBean.getData().getODReAm());
    }

    private void setRefuse() {
    }

    /**
     * Recolours fixed character ranges of the three reminder texts already in the layout. Each
     * text is trimmed first, so the offsets count from the first non-space character. setSpan
     * fails if a range runs past the text, so tv_remind1 needs at least 40 characters and
     * tv_remind2 at least 22.
     */
    private void setColor() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_remind1.getText().toString().trim());
        ForegroundColorSpan archeryBlue = new ForegroundColorSpan(getResources().getColor(R.color.lm_remind_blue));
        builder.setSpan(archeryBlue, 36, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_remind1.setText(builder);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(tv_remind2.getText().toString().trim());
        ForegroundColorSpan archeryBlue1 = new ForegroundColorSpan(getResources().getColor(R.color.lm_remind_blue));
        builder1.setSpan(archeryBlue1, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_remind2.setText(builder1);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(tv_remind3.getText().toString().trim());
        ForegroundColorSpan archeryBlue21 = new ForegroundColorSpan(getResources().getColor(R.color.lm_remind_blue));
        ForegroundColorSpan archeryBlue2 = new ForegroundColorSpan(getResources().getColor(R.color.lm_remind_blue));
        // The range for tv_remind3 is measured from the end: for a 30-character text it covers
        // characters 25 to 28, leaving the last character uncoloured. The text must therefore be
        // at least 5 characters long.
        builder2.setSpan(archeryBlue2, tv_remind3.getText().toString().trim().length() - 5, tv_remind3.getText().toString().trim().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_remind3.setText(builder2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field through the ViewBinder's unbind. setData writes to those
        // fields, so onSuccess skips it once they are null.
        ButterKnife.unbind(this);
    }
}
