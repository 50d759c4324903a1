/*
 * Shows one pet-trade order. It posts orders_id and the stored user id to an order-info endpoint,
 * parses the JSON reply with Gson into data, and redraws the screen from it. refeshUI chooses
 * texts, buttons and popups from the order status, then overlays the after-sales state. For some
 * statuses it schedules a repeating TimerTask whose ticks are posted as Message codes to handler,
 * which recomputes a countdown on the main thread. EventBus events trigger a refetch or a payment
 * check, and each fetch reply posts a refresh event. onDestroy unbinds the views, unregisters from
 * EventBus and cancels the timer.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.melravel.melravel.bean.MyorderDetailBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.OrderDetailEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.PetShouhouPop;
import com.melravel.melravel.ui.popupwindow.PetTuikuanPop;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.util.ZhiFuUtil;

import io.rong.imkit.RongIM;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//宠物交易订单详情
public class MyOrderDetailActivityTwo extends BaseActivity {
    /**
     * Hidden at the start of each fetch. It is shown again when a reply arrives, or after a
     * failure if data from an earlier load exists.
     */
    @Bind(R.id.order_detail_scroll_view)
    ScrollView order_detail_scroll_view;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_state)//订单详细状态
            TextView tv_state;
    @Bind(R.id.tv_desc)//详细描述
            TextView tv_desc;
    @Bind(R.id.ll_price)//价格
            LinearLayout ll_price;
    @Bind(R.id.tv_pet_price)//宠物价格
            TextView tv_pet_price;
    @Bind(R.id.tv_dist_price)//邮费
            TextView tv_dist_price;
    @Bind(R.id.tv_order_price)//订单金额
            TextView tv_order_price;
    @Bind(R.id.tv_dist_type)//选择运输方式
            TextView tv_dist_type;
    @Bind(R.id.tv_num_ll)
    LinearLayout tv_num_ll;
    @Bind(R.id.tv_num_tag)
    TextView tv_num_tag;
    @Bind(R.id.tv_num_value)
    TextView tv_num_value;
    @Bind(R.id.tv_arrievd_time_ll)
    LinearLayout tv_arrievd_time_ll;
    @Bind(R.id.tv_arrievd_time_tag)
    TextView tv_arrievd_time_tag;
    @Bind(R.id.tv_arrievd_time_value)
    TextView tv_arrievd_time_value;
    @Bind(R.id.tv_man_info)
    LinearLayout tv_man_info;
    @Bind(R.id.tv_man_name_tag)
    TextView tv_man_name_tag;
    @Bind(R.id.tv_man_name_value)
    TextView tv_man_name_value;
    @Bind(R.id.tv_man_phone_value)
    TextView tv_man_phone_value;
    @Bind(R.id.tv_man_phone_ll)
    LinearLayout tv_man_phone_ll;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.tv_action2)
    TextView tv_action2;
    //商家头像
    @Bind(R.id.img_avater)
    SimpleDraweeView img_avater;
    //商家名字
    @Bind(R.id.tv_shopName)
    TextView tv_shopName;
    //商家联系方式
    @Bind(R.id.img_phone)
    ImageView img_phone;
    //宠物图片
    @Bind(R.id.product_image)
    SimpleDraweeView product_image;
    //宠物性别
    @Bind(R.id.tv_pet_sex)
    TextView tv_pet_sex;
    //宠物生日
    @Bind(R.id.tv_pet_birthday)
    TextView tv_pet_birthday;
    //宠物名字
    @Bind(R.id.tv_petName)
    TextView tv_petName;
    //宠物价钱
    @Bind(R.id.tv_petPrice)
    TextView tv_petPrice;
    //收获人名字
    @Bind(R.id.tv_shouhuoren)
    TextView tv_shouhuoren;
    //收货人联系方式
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    //收货人地址
    @Bind(R.id.tv_shouhuodizhi)
    TextView tv_shouhuodizhi;
    //运送方式
    @Bind(R.id.tv_wuliufangshi)
    TextView tv_wuliufangshi;
    //运费
    @Bind(R.id.tv_wuliujiage)
    TextView tv_wuliujiage;
    //订单编号
    @Bind(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    //下单时间
    @Bind(R.id.tv_xiadanshijian)
    TextView tv_xiadanshijian;
    //提醒1
    @Bind(R.id.tv_tixing1)
    TextView tv_tixing1;
    //提醒2
    @Bind(R.id.tv_tixing2)
    TextView tv_tixing2;
    //提醒3
    @Bind(R.id.tv_tiixng3)
    TextView tv_tiixng3;
    //3整个布局
    @Bind(R.id.ll_tixing3)
    LinearLayout ll_tixing3;
    //提交订单,反正是一个按钮
    @Bind(R.id.tv_submitOrder)
    TextView tv_submitOrder;
    //宠物信息
    @Bind(R.id.ll_shangpin)
    LinearLayout ll_shangpin;
    //订单物流信息
    @Bind(R.id.view_wuliu)
    View view_wuliu;
    //交易提醒
    @Bind(R.id.ll_jiaoyitixing)
    LinearLayout ll_jiaoyitixing;
    //交易提醒标题
    @Bind(R.id.ll_jiaoyitixing_hint)
    TextView ll_jiaoyitixing_hint;
    //成交时间
    @Bind(R.id.ll_chengjiaoshijian)
    LinearLayout ll_chengjiaoshijian;
    @Bind(R.id.tv_chengjiaoshijian)
    TextView tv_chengjiaoshijian;
    //拨打电话
    @Bind(R.id.tv_call)
    TextView tv_call;
    //申请售后时间
    @Bind(R.id.shouhou_time)
    TextView shouhou_time;
    //原因
    @Bind(R.id.reason)
    TextView reason;
    //申请售后处理时间
    @Bind(R.id.deal_time)
    TextView deal_time;
    //申请售后处理结果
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_petorderdetail_two;
    }

    /**
     * Shown before the first fetch and dismissed in both the success and failure callbacks.
     */
    private LoadingUtil loadingUtil;
    /**
     * Read from the stored "user" object on every fetch and reused for the refund and after-sales
     * popups.
     */
    String user_id;
    /**
     * Taken from the "orders_id" intent extra and sent as a POST body parameter.
     */
    private String orders_id;
    /**
     * Replaced only when a reply parses with code "success". Every click handler and countdown
     * reads it, so it must be set before they run.
     */
    private MyorderDetailBean.DataBean data;
    /**
     * The order-info endpoint that getDataFromServer posts to.
     */
    private String url = "https://api.shop.example/beta//User/OrderGoods/getOrdersInfo";
    /**
     * The countdown task currently scheduled on timer. refeshUI cancels it before scheduling a new
     * one, so ticks from an old status stop.
     */
    private TimerTask timerTask;
    /**
     * Set only when the pay button is tapped, so a PayEvents "1" that arrives before any tap is
     * ignored.
     */
    private ZhiFuUtil zhiFuUtil;
    String message;

    /**
     * Records "type" = "shangpin" in the "dingdan" preferences. commit writes synchronously,
     * before onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        SharedPreferences after = getSharedPreferences("dingdan", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = after.edit();
        edit1.putString("type", "shangpin");
        edit1.commit();

    }

    /**
     * Reads the order id, registers for events and starts the first fetch with the loading dialog
     * shown. Registration happens before getDataFromServer, so a sticky OrderDetailEvent already
     * posted is delivered during register and can start a second fetch.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        orders_id = getIntent().getStringExtra("orders_id");
        EventBus.getDefault().register(this);
        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        //获取网络信息
        loadingUtil.showDialog();
        getDataFromServer();
        // The title bar's left image acts as a back button and finishes the activity.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sticky, with the default posting thread mode. It runs on whichever thread posts the event,
     * or inside register for a retained event. Any event with a non-null message refetches the
     * order.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(OrderDetailEvent message) {
        if (message.getMessage() != null)
            getDataFromServer();
    }

    /**
     * Delivered on the main thread. Only message "1" acts, and only once a ZhiFuUtil exists; it
     * then asks that ZhiFuUtil to check the payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents events) {
        String message = events.getMsg();
        Log.i("xym", "支付刷新状态：" + message);
        if ("1".equals(message) && zhiFuUtil != null) {
            zhiFuUtil.isPay();
        }
    }

    /**
     * unbind nulls the views, so ticks already queued on handler find tv_state or tv_desc null and
     * skip their writes. timer.cancel stops every scheduled task and ends the timer thread; the
     * Timer cannot schedule again afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        timer.cancel();
    }

    /**
     * Handles the five listeners from the binder by view id. Every branch reads data, so each
     * expects a successful load to have happened first.
     */
    @OnClick({R.id.img_phone, R.id.shop_head_ll, R.id.ll_shangpin, R.id.tv_call, R.id.tv_chat})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.shop_head_ll) {
            // The store page receives ODSDID as "sid", while the ll_shangpin branch below passes
            // ODPDID as "pid" to the product page.
            Intent intent = new Intent(this, NewEnterStoreActivity2.class);
            intent.putExtra("sid", data.getODSDID());
            startActivity(intent);

        } else if (i == R.id.img_phone || i == R.id.tv_call) {
            // Only an empty string counts as no phone. In that case a toast is shown and the
            // dialog is skipped.
            if ("".equals(data.getSeller_phone())) {
                Toast.makeText(this, "商家未留电话", Toast.LENGTH_SHORT).show();
                return;
            }
            PhoneUtil.showSelectDialog(this, data.getSeller_phone());
        } else if (i == R.id.tv_chat) {
            //聊天
            if (SharePreferenceUtils.getString("userId") != null) {
                // Opens a RongIM private chat with the order's user_id as the target and the
                // seller nickname as the title. A missing stored "userId" sends the user to the
                // login screen instead.
                RongIM.getInstance().startPrivateChat(this, data.getUser_id(), data.getSeller_nickname());
            } else {
                startActivity(new Intent(this, MyLoginActivity.class));
            }
        } else if (i == R.id.ll_shangpin) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("pid", data.getODPDID());
            // ProductDetailActivity receives an empty "TAG" extra alongside "pid".
            intent.putExtra("TAG", "");
            startActivity(intent);
        }
    }

    //获取网络上的订单详情
    private void getDataFromServer() {
        // The content stays hidden until a response arrives. onFailure shows it again only if
        // details were loaded before, and shows a toast.
        order_detail_scroll_view.setVisibility(View.GONE);
        // Each call builds fresh params and its callback runs later. Several fetches can be in
        // flight at once, and whichever succeeds last sets data.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The stored "user" object is cast to UserInfo.User, and its id is cached in user_id for
        // the popups.
        user_id = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        params.addBodyParameter("orders_id", orders_id);
        params.addBodyParameter("user_id", user_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // After onDestroy the views are already unbound, so the reply is dropped.
                if (isDestroyed()) {
                    return;
                }
                // The scroll view is shown before parsing. A reply whose code is not "success"
                // reveals the layout with whatever it held before.
                order_detail_scroll_view.setVisibility(View.VISIBLE);
                String result = responseInfo.result;
                Log.i("123", "uid" + user_id + "ordid" + orders_id + "内容" + result.toString());
                processData(result);
                loadingUtil.dissMiss();
                // RefreshDataEvent is posted after every reply that arrives, whether or not
                // processData accepted it.
                EventBus.getDefault().post(new RefreshDataEvent("刷新详情页"));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("msg", s);
                // With no earlier data, the content stays hidden and only the toast appears.
                if (data != null) {
                    order_detail_scroll_view.setVisibility(View.VISIBLE);
                }
                loadingUtil.dissMiss();
                Toast.makeText(MyOrderDetailActivityTwo.this, "访问网络失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //解析json
    private void processData(String result) {
        // Gson maps the reply onto MyorderDetailBean. Any exception is printed and swallowed,
        // leaving data as it was. This includes malformed JSON, the null bean Gson returns for an
        // empty body, and a throw partway through refeshUI, which leaves the screen partly
        // redrawn.
        try {
            MyorderDetailBean myorderDetailBean = new Gson().fromJson(result, MyorderDetailBean.class);
            String code = myorderDetailBean.getCode();
            // Only code "success" replaces data and redraws. Any other code shows the server's msg
            // as a toast.
            if ("success".equals(code)) {
                data = myorderDetailBean.getData();
                //刷新ui
                refeshUI();
            } else {
                Toast.makeText(MyOrderDetailActivityTwo.this, myorderDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Boolean isfirst = true;

    //刷新ui
    private void refeshUI() {
        //头像
        if (!"".equals(data.getSeller_avatar())) {
            // The avatar is reloaded only for a non-empty URL; otherwise the previous image stays.
            img_avater.setImageURI(Uri.parse(data.getSeller_avatar()));
        }
        // refeshUI first fills the fields shared by all orders and resets buttons and countdowns.
        // It then runs a switch on ODStat, unless after-sales is active. Finally a switch on
        // service_state sets texts that override the first switch.
        tv_shopName.setText(data.getSeller_nickname());
        if (data.getPet_sex() != null) {
            tv_pet_sex.setText("宠物性别：" + data.getPet_sex());
        } else {
            tv_pet_sex.setText("宠物性别：" + "未知");
        }
        if (data.getPet_birthday() != null) {
            tv_pet_birthday.setText("出生日期：" + data.getPet_birthday());
        } else {
            tv_pet_birthday.setText("出生日期：" + "未知");
        }
        product_image.setImageURI(Uri.parse(data.getODImag()));
        tv_petName.setText(data.getODTitl());
        tv_petPrice.setText("￥" + data.getODPric());
        // The transport label depends on dist_type "1" to "4". Any other value leaves the label
        // unchanged.
        switch (data.getDist_type()) {
            case "1":
                tv_dist_type.setText("运费(自提/送宠上门)");
                break;
            case "2":
                tv_dist_type.setText("运费(快递)");
                break;
            case "3":
                tv_dist_type.setText("运费(陆运)");
                break;
            case "4":
                tv_dist_type.setText("运费(空运)");
                break;
        }
        // ODPric fills both this pet-price view and the product row. ODReFr goes to the postage
        // view and ODReAm to the order-amount view, each prefixed with the yuan sign.
        tv_pet_price.setText("￥" + data.getODPric());
        tv_dist_price.setText("￥" + data.getODReFr());
        tv_order_price.setText("￥" + data.getODReAm());
        tv_dingdanbianhao.setText(data.getODOrNu());
        tv_xiadanshijian.setText(TimeTransFormUtil.getDate1(data.getODOrTi()));
        Log.i("xym", data.getService_state() + "________" + data.getODStat());
        // Each redraw starts from a neutral state: both action buttons hidden and the submit
        // button unclickable. setOnClickListener makes a view clickable again, so only branches
        // that attach a listener get a working button. The other branches show text on a button
        // that ignores taps.
        tv_action.setVisibility(View.GONE);
        tv_action2.setVisibility(View.GONE);
        tv_submitOrder.setClickable(false);
        // Stops the previous status's countdown and drops queued what-0 ticks, so a status change
        // away from unpaid stops the payment countdown at once. Ticks with other codes already in
        // the queue still run once.
        if (timerTask != null) {
            timerTask.cancel();
        }
        handler.removeMessages(0);
        // Receiver name, phone and address are filled here for every status; branch "1" sets them
        // again with the same values.
        tv_shouhuoren.setText(data.getODName());
        tv_phone.setText(data.getODPhon());
        tv_shouhuodizhi.setText(data.getODAddr());

        // Service states "1" and "2" skip the whole ODStat switch. Their screen comes only from
        // the service_state switch below.
        if (data.getService_state().equals("1") || data.getService_state().equals("2")) {
            //售后中的状态在下面统一处理
        } else {
            switch (data.getODStat()) {
                case "0":
                    //付款
                    tv_submitOrder.setText("去付款");
                    // Status "0": a task fires immediately and then every 1000 ms, posting what 0.
                    // schuleTime then redraws the payment countdown on the main thread, since the
                    // Timer thread must not touch views.
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    };
                    timer.schedule(timerTask, 0, 1000);
                    // Order number and amount are stored in fields that the pay listener reads.
                    // The image and receiver name are read from data at tap time instead.
                    ordernum = data.getODOrNu();
                    orderprice = data.getODReAm();
                    tv_submitOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new ZhiFuUtil is created on each tap and stored in the field, so
                            // the PayEvents handler works with the most recent dialog.
                            zhiFuUtil = new ZhiFuUtil();
                            zhiFuUtil.showSelectDialog(MyOrderDetailActivityTwo.this, ordernum, orderprice, data.getODImag(), data.getODName());

                        }
                    });
                    break;
                // Status "1": the button becomes a refund request that opens PetTuikuanPop with
                // user_id, the order number and the amount.
                case "1":
                    //等待卖家发货
                    tv_state.setText("等待卖家发货");
                    tv_desc.setText("您已付款成功，请及时联系卖家发货");
                    tv_shouhuoren.setText(data.getODName());
                    tv_phone.setText(data.getODPhon());
                    tv_shouhuodizhi.setText(data.getODAddr());
                    tv_submitOrder.setVisibility(View.VISIBLE);
                    tv_submitOrder.setText("申请退款");
                    ll_jiaoyitixing.setVisibility(View.VISIBLE);
                    tv_tixing1.setText(Html.fromHtml("1.请及时联系商家约定送宠方式，并请用乐派网聊天工具\n来进行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证"));
                    tv_tixing2.setText(Html.fromHtml("2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理"));
                    tv_tiixng3.setText(Html.fromHtml("3.如申请退款请及时与卖家联系沟通，另由于第三方支付平台的\r\n费用已产生，乐派需扣除<font color='#1279fc'>1%</font>手续费，请知悉"));
                    //申请退款
                    tv_submitOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new PetTuikuanPop(MyOrderDetailActivityTwo.this, user_id, data.getODOrNu(), data.getODReAm()).showPopupWindow();
                        }
                    });
                    break;
                // Status "2": a per-minute task posts what 2, and handler counts down to ODDeTi.
                // An ODDeTi of "0" makes the end time the epoch, so the display shows zeros.
                case "2":
                    //等待收货
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    };
                    timer.schedule(timerTask, 0, 1000 * 60);
                    tv_wuliufangshi.setTextColor(getResources().getColor(R.color.textItemColor));
                    tv_man_name_tag.setText("联络人：");
                    // Delivery details depend on dist_type. For "2" the number row shows
                    // log_value, the company row shows log_key and the phone row is hidden. For
                    // "3" and "4" log_key is the vehicle or flight number, shown with the contact
                    // name and phone. Without expressInfo, all three rows are hidden.
                    switch (data.getDist_type()) {
                        case "1":
                            //自提
                            tv_state.setText("等待收货（自提/送宠上门）");
                            break;
                        case "2":
                            //快递
                            tv_state.setText("等待收货（快递)");
                            if (data.getExpressInfo() != null) {
                                tv_num_ll.setVisibility(View.VISIBLE);
                                tv_arrievd_time_ll.setVisibility(View.VISIBLE);
                                tv_man_info.setVisibility(View.VISIBLE);
                                tv_num_tag.setText("快递单号：");
                                tv_num_value.setText(data.getExpressInfo().getLog_value());
                                // An ODDeTi of "0" hides the arrival row; any other value is
                                // formatted as a date.
                                if (!data.getODDeTi().equals("0")) {
                                    tv_arrievd_time_value.setText(TimeTransFormUtil.getDate1(data.getODDeTi()));
                                } else {
                                    tv_arrievd_time_ll.setVisibility(View.GONE);
                                }
                                tv_man_name_tag.setText("快递公司：");
                                tv_man_name_value.setText(data.getExpressInfo().getLog_key());
                                tv_man_phone_ll.setVisibility(View.GONE);


                            } else {
                                tv_num_ll.setVisibility(View.GONE);
                                tv_man_info.setVisibility(View.GONE);
                                tv_arrievd_time_ll.setVisibility(View.GONE);

                            }
                            // The logistics link appears only while service_state is "0".
                            if (data.getService_state().equals("0")) {
                                Log.i("123", "物流状态");
                                tv_action.setVisibility(View.VISIBLE);
                                tv_action.setText("查看物流");
                                tv_action.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(MyOrderDetailActivityTwo.this, NewHuoWuLiuActivity.class);
                                        intent.putExtra("orders_id", data.getODOrNu());
                                        intent.putExtra("shop_id", data.getODSDID());
                                        startActivity(intent);
                                    }
                                });

                            }
                            break;
                        case "3":
                            //陆运
                            tv_state.setText("等待收货（陆运）");
                            if (data.getExpressInfo() != null) {
                                tv_num_ll.setVisibility(View.VISIBLE);
                                tv_arrievd_time_ll.setVisibility(View.VISIBLE);
                                tv_man_info.setVisibility(View.VISIBLE);
                                tv_num_tag.setText("车牌号：");
                                tv_num_value.setText(data.getExpressInfo().getLog_key());
                                if (!data.getODDeTi().equals("0")) {
                                    tv_arrievd_time_value.setText(TimeTransFormUtil.getDate1(data.getODDeTi()));
                                } else {
                                    tv_arrievd_time_ll.setVisibility(View.GONE);
                                }
                                tv_man_name_value.setText(data.getExpressInfo().getLog_conname());
                                tv_man_phone_value.setText(data.getExpressInfo().getLog_conphone());
                            } else {
                                tv_num_ll.setVisibility(View.GONE);
                                tv_man_info.setVisibility(View.GONE);
                                tv_arrievd_time_ll.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            //空运
                            tv_state.setText("等待收货（空运）");
                            if (data.getExpressInfo() != null) {
                                tv_num_ll.setVisibility(View.VISIBLE);
                                tv_arrievd_time_ll.setVisibility(View.VISIBLE);
                                tv_man_info.setVisibility(View.VISIBLE);
                                tv_num_tag.setText("航班号：");
                                tv_num_value.setText(data.getExpressInfo().getLog_key());
                                if (!data.getODDeTi().equals("0")) {
                                    tv_arrievd_time_value.setText(TimeTransFormUtil.getDate1(data.getODDeTi()));
                                } else {
                                    tv_arrievd_time_ll.setVisibility(View.GONE);
                                }
                                tv_man_name_value.setText(data.getExpressInfo().getLog_conname());
                                tv_man_phone_value.setText(data.getExpressInfo().getLog_conphone());

                            } else {
                                tv_num_ll.setVisibility(View.GONE);
                                tv_man_info.setVisibility(View.GONE);
                                tv_arrievd_time_ll.setVisibility(View.GONE);
                            }

                            break;
                    }
                    ll_jiaoyitixing.setVisibility(View.VISIBLE);
                    tv_tixing1.setText(Html.fromHtml("1.请及时联系商家约定送宠方式，并请用乐派网聊天工具\n来进行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证"));
                    tv_tixing2.setText(Html.fromHtml("2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理"));
                    tv_tiixng3.setText(Html.fromHtml("3.如申请退款请及时与卖家联系沟通，另由于第三方支付平台的\r\n费用已产生，乐派需扣除<font color='#1279fc'>1%</font>手续费，请知悉"));
                    // This status shows no submit button.
                    tv_submitOrder.setVisibility(View.GONE);
                    break;
                // Statuses "3" and "4" change nothing beyond the shared fields and the reset
                // above.
                case "3":
                    break;
                case "4":
                    break;
                // Status "5": the button shows text, but no listener is attached, so the reset
                // above leaves it untappable.
                case "5":
                    //退款中
                    tv_state.setText("退款中…");
                    tv_desc.setText("您已申请退款，请耐心等待平台处理，钱款将在1-3个工作日内原路返回您的账户");
                    tv_submitOrder.setVisibility(View.VISIBLE);//提交订单  申请退款/售后
                    tv_submitOrder.setText("退款中");
                    ll_jiaoyitixing.setVisibility(View.VISIBLE);
                    tv_tixing1.setText(Html.fromHtml("1.请及时联系商家约定送宠方式，并请用乐派网聊天工具\n来进行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证"));
                    tv_tixing2.setText(Html.fromHtml("2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理"));
                    tv_tiixng3.setText(Html.fromHtml("3.如申请退款请及时与卖家联系沟通，另由于第三方支付平台的\r\n费用已产生，乐派需扣除<font color='#1279fc'>1%</font>手续费，请知悉"));
                    break;
                // Statuses "7" and "8" share the guarantee-period screen. A per-minute task posts
                // what 8, and handler counts down to ODAcTi.
                case "7":
                case "8":

                    tv_state.setText("保障期");
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    if (!data.getService_state().equals("1") && !data.getService_state().equals("2")) {
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = Message.obtain();
                                message.what = 8;
                                handler.sendMessage(message);
                            }
                        };
                        timer.schedule(timerTask, 0, 1000 * 60);
                    }

                    view_wuliu.setVisibility(View.GONE);
                    ll_jiaoyitixing.setVisibility(View.VISIBLE);
                    tv_tixing1.setText("1.在买家严格按照乐派要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。");
                    tv_tixing2.setText("2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付");
                    tv_tiixng3.setText("3.宠物如发生异常请及时联系卖家，以免错过最佳处理时机。");
                    // Rating is offered only when is_comment is "0" and service_state is "0" or
                    // "3".
                    if (data.getIs_comment().equals("0") && (data.getService_state().equals("0") || data.getService_state().equals("3"))) {
                        tv_action.setVisibility(View.VISIBLE);
                        tv_action.setText("去评价");
                        tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MyOrderDetailActivityTwo.this, OrderCommentActivity.class);
                                intent.putExtra("order", data.getODOrNu());
                                intent.putExtra("sid", data.getODSDID());
                                intent.putExtra("pid", data.getODPDID());
                                intent.putExtra("fid", " ");
                                intent.putExtra("image", "");
                                intent.putExtra("url", "");
                                intent.putExtra("Tag", "pet");
                                intent.putExtra("orders_id", data.getODOrNu());
                                // This second "image" extra replaces the empty one set above,
                                // because Intent extras keep one value per key.
                                intent.putExtra("image", data.getODImag());
                                intent.putExtra("title", data.getODTitl());
                                intent.putExtra("price", data.getODReAm());
                                startActivity(intent);
                            }
                        });
                    }
                    tv_submitOrder.setVisibility(View.VISIBLE);
                    tv_submitOrder.setText("申请售后/退款");
                    // Here the button opens the after-sales popup through applySeal.
                    tv_submitOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            applySeal();

                        }
                    });
                    break;

                // Status "9": the delivery block, the reminders and the button are all hidden.
                case "9":
                    //超时关闭
                    tv_state.setText("订单已自动关闭");
                    tv_desc.setText(Html.fromHtml("超过<font color='#1279fc'>30</font>分钟未付款，订单已自动关闭"));
                    view_wuliu.setVisibility(View.GONE);//隐藏订单物流
                    ll_jiaoyitixing.setVisibility(View.GONE);//隐藏交易提醒
                    tv_submitOrder.setVisibility(View.GONE);//提交订单  申请退款/售后
                    break;
                // Statuses "90" and "13": the logistics link appears only for dist_type "2".
                // Rating uses tv_action2, so both actions can show together.
                case "90":
                case "13":
                    //交易已完成
                    tv_state.setText("交易已完成");
                    tv_desc.setText("您已过保障期，已完成交易");
                    if (data.getDist_type().equals("2")) {
                        tv_action.setVisibility(View.VISIBLE);
                        tv_action.setText("查看物流");
                        tv_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MyOrderDetailActivityTwo.this, NewHuoWuLiuActivity.class);
                                intent.putExtra("orders_id", data.getODOrNu());
                                intent.putExtra("shop_id", data.getODSDID());
                                startActivity(intent);
                            }
                        });
                    }
                    if (data.getIs_comment().equals("0")) {
                        tv_action2.setVisibility(View.VISIBLE);
                        tv_action2.setText("去评价");
                        tv_action2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MyOrderDetailActivityTwo.this, OrderCommentActivity.class);
                                intent.putExtra("order", data.getODOrNu());
                                intent.putExtra("sid", data.getODSDID());
                                intent.putExtra("pid", data.getODPDID());
                                intent.putExtra("fid", " ");
                                intent.putExtra("image", "");
                                intent.putExtra("url", "");
                                intent.putExtra("Tag", "pet");
                                intent.putExtra("orders_id", data.getODOrNu());
                                intent.putExtra("image", data.getODImag());
                                intent.putExtra("title", data.getODTitl());
                                intent.putExtra("price", data.getODReAm());
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                // Status "97": the reminders are shown and the button is hidden.
                case "97":
                    //已退款
                    tv_state.setText("已退款");
                    tv_desc.setText("钱款将在1-3个工作日内原路返回您的账户");
                    ll_jiaoyitixing.setVisibility(View.VISIBLE);//显示交易提醒
                    tv_tixing1.setText(Html.fromHtml("1.请及时联系商家约定送宠方式，并请用乐派网聊天工具\n来进行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证"));
                    tv_tixing2.setText(Html.fromHtml("2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理"));
                    tv_tiixng3.setText(Html.fromHtml("3.如申请退款请及时与卖家联系沟通，另由于第三方支付平台的\r\n费用已产生，乐派需扣除<font color='#1279fc'>1%</font>手续费，请知悉"));
                    tv_submitOrder.setVisibility(View.GONE);//提交订单
                    break;
            }
        }
        // service_state "1" or "2" overrides the state text and the reminders. Other values leave
        // the result of the ODStat switch as it is.
        switch (data.getService_state()) {
            // "1": the "追加评价" action appears when is_comment is "0". The button shows text with no
            // listener, so the earlier reset keeps it untappable.
            case "1":
                //售后中
                tv_state.setText("商家处理中…");
                tv_desc.setText("您已申请售后，请及时联系商家处理，如若商家48小时内未处理，平台将自动介入");
                // Only this branch sets the reminder title; other branches leave it as last set.
                ll_jiaoyitixing_hint.setText("如何售后");
                ll_jiaoyitixing.setVisibility(View.VISIBLE);//显示交易提醒
                tv_tixing1.setText(Html.fromHtml("1.<font color='#1279fc'>三大疾病</font><br/>犬类：犬瘟热，细小病毒，传染性肝炎；<br/>猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒"));
                tv_tixing2.setText(Html.fromHtml("2.<font color='#1279fc'>宠物三大疾病怎么处理</font>:在买家严格按照乐派网要求流程购买猫狗，并正确喂养的前提下，收到宠物8天内（常见潜伏期为1周）检测有三大疾病可无条件退宠<br/><font color='#1279fc'>举证方式</font>：需第一时间通知平台备案，提供全程无死角检测化验视频资料，或者平台客服视频检测。平台鉴定完毕买家可要求退款或者更换同品质宠物"));
                tv_tiixng3.setText(Html.fromHtml("3.<font color='#1279fc'>货不对板怎么处理</font>：提供商家发宠前确定的宠物照片或者视频，双方聊天记录，收到宠物照片或者视频，最好同角度拍摄以便对比，宠物光线或者色差带来的问题不 在无理由退货范围。平台鉴定完毕通知商家取宠，1-3个工作日用户资金原路返回"));
                if (data.getIs_comment().equals("0")) {
                    tv_action.setVisibility(View.VISIBLE);
                    tv_action.setText("追加评价");
                    tv_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyOrderDetailActivityTwo.this, OrderCommentActivity.class);
                            intent.putExtra("order", data.getODOrNu());
                            intent.putExtra("sid", data.getODSDID());
                            intent.putExtra("pid", data.getODPDID());
                            intent.putExtra("fid", " ");
                            intent.putExtra("image", "");
                            intent.putExtra("url", "");
                            intent.putExtra("Tag", "pet");
                            intent.putExtra("orders_id", data.getODOrNu());
                            intent.putExtra("image", data.getODImag());
                            intent.putExtra("title", data.getODTitl());
                            intent.putExtra("price", data.getODReAm());
                            startActivity(intent);
                        }
                    });
                }
                tv_submitOrder.setVisibility(View.VISIBLE);
                tv_submitOrder.setText("售后中...");
                break;

            // "2": shows the same reminders as statuses "7"/"8". The button again gets text
            // without a listener.
            case "2":
                //平台介入
                tv_state.setText("平台介入...");
                tv_desc.setText("平台将在1-3个工作日内与您联系，请保持电话畅通");
                ll_jiaoyitixing.setVisibility(View.VISIBLE);//显示交易提醒
                tv_tixing1.setText("1.在买家严格按照乐派要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。");
                tv_tixing2.setText("2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付");
                tv_tiixng3.setText("3.宠物如发生异常请及时联系卖家，以免错过最佳处理时机。");
                tv_submitOrder.setVisibility(View.VISIBLE);
                tv_submitOrder.setText("售后中...");
                break;
        }
    }

    /**
     * One Timer, and so one background thread, runs every countdown task. It is created with the
     * activity and cancelled in onDestroy.
     */
    private Timer timer = new Timer();

    /**
     * Payment countdown for status "0", called on each what-0 tick. It returns early once the
     * views are unbound. The payment window is 1,800,000 ms, i.e. 30 minutes after ODOrTi, which
     * is in seconds.
     */
    private void schuleTime() {
        //下单后计时器
        if (tv_state == null) {
            return;
        }
        Long nowTime = System.currentTimeMillis();
        Long time = Long.parseLong(data.getODOrTi()) * 1000;
        Long newTime = nowTime - time;
        Long totalTIme = Long.parseLong("1800000");
        // Example: an order placed 125 s ago gives l = 1,800,000 − 125,000 = 1,675,000 ms. Then
        // minute = 1,675,000 / 60,000 % 60 = 27 and second = 1,675 % 60 = 55, shown as "27分55秒".
        // Once l is negative, the closed text replaces the countdown and the button hides, while
        // the task keeps ticking until the next redraw cancels it.
        Long l = totalTIme - newTime;
        if (l < 0) {
            tv_state.setText("订单已自动关闭");
            tv_desc.setText(Html.fromHtml("超过<font color='#1279fc'>30</font>分钟未付款，订单已自动关闭"));
            tv_submitOrder.setVisibility(View.GONE);//提交订单  申请退款/售后
        } else {
            tv_state.setText("等您支付…");
            tv_submitOrder.setVisibility(View.VISIBLE);
            long day = l / (60 * 60 * 24 * 1000);
            long hour = (l / (60 * 60 * 1000) % 24);
            long minute = (l / (60 * 1000) % 60);
            long second = (l / 1000) % 60;
            String text = "距买家付款还剩<font color='#1279fc'>" + minute + "</font>分<font color='#1279fc'>" + second + "</font>秒，您可以通过支付宝微信进行支付，超时未付款，订单将自动关闭";
            tv_desc.setText(Html.fromHtml(text));
        }
    }

    /**
     * Shows the time left until jieshu, an end time in epoch milliseconds. what selects the text:
     * 2 for auto-confirming receipt and 8 for the end of the guarantee. Other what values write
     * nothing unless the end has passed.
     */
    private void schuleTimeCommend(Long jieshu, int what) {
        Long nowTime = System.currentTimeMillis();
        Long l = jieshu - nowTime;
        Log.i("123", "现在时间" + nowTime + "保障结束时间" + jieshu);
        // Once past the end, the all-zero auto-confirm text is shown whatever what is.
        if (l < 0) {
            if (tv_desc != null) {
                tv_desc.setText(Html.fromHtml("距平台自动确认收货还剩<font color='#1279fc'>0</font>天<font color='#1279fc'>0</font>小时<font color='#1279fc'>0</font>分，超时平台将自动确认收货，如未收到请及时联系平台"));
            }
        } else {
            // Example: l = 90,061,000 ms gives day = 1, hour = 90,061,000 / 3,600,000 % 24 = 25 %
            // 24 = 1, and minute = 1,501 % 60 = 1, shown as "1天1小时1分". Seconds are left out of the
            // text.
            long day = l / (60 * 60 * 24 * 1000);
            long hour = (l / (60 * 60 * 1000) % 24);
            long minute = (l / (60 * 1000) % 60);
            long second = (l / 1000) % 60;
            String text;
            switch (what) {
                case 2:
                    text = "距平台自动确认收货还剩<font color='#1279fc'>" + day + "</font>天<font color='#1279fc'>" + hour + "</font>小时<font color='#1279fc'>" + minute + "</font>分，超时平台将自动确认收货，如未收到请及时联系平台";
                    if (tv_desc != null) {
                        tv_desc.setText(Html.fromHtml(text));
                    }
                    break;
                case 8:
                    text = "距平台超长保障时间结束还剩<font color='#1279fc'>" + day + "</font>天<font color='#1279fc'>" + hour + "</font>小时<font color='#1279fc'>" + minute + "</font>分，超过平台将自动确认收货，如未收到请及时联系平台";
                    if (tv_desc != null) {
                        tv_desc.setText(Html.fromHtml(text));
                    }
                    break;
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * ticks posted from timer tasks are handled there. Each what code picks which timestamp in
     * data serves as the countdown end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    schuleTime();
                    break;
                case 1: {
                    // Codes 1, 12 and 14 end three days after their base time. 1000*60*60*24*3 =
                    // 259,200,000 is computed as an int, well under the int limit, and widened
                    // when added to the Long.
                    Long time2 = Long.parseLong(data.getODPaTi()) * 1000;
                    Long jieshu = time2 + 1000 * 60 * 60 * 24 * 3;
                    schuleTimeCommend(jieshu, 1);
                    break;
                }
                case 2: {
                    // For codes 2 and 8, the server time itself is the end, scaled from seconds to
                    // milliseconds.
                    Long time2 = Long.parseLong(data.getODDeTi()) * 1000;
                    schuleTimeCommend(time2, 2);
                    break;
                }
                case 8: {
                    Long time2 = Long.parseLong(data.getODAcTi()) * 1000;
                    schuleTimeCommend(time2, 8);
                    break;
                }
                case 12:
                    // Codes 12 and 14 skip the tick when their timestamp is missing.
                    if (data.getApply_service_time() != null) {
                        Long time2 = Long.parseLong(data.getApply_service_time()) * 1000;
                        Long jieshu = time2 + 1000 * 60 * 60 * 24 * 3;
                        schuleTimeCommend(jieshu, 12);
                    }
                    break;
                case 14:
                    if (data.getInvolve_time() != null) {
                        Long time2 = Long.parseLong(data.getInvolve_time()) * 1000;
                        Long jieshu = time2 + 1000 * 60 * 60 * 24 * 3;
                        schuleTimeCommend(jieshu, 14);
                    }
                    break;
            }
        }
    };
    /**
     * Filled in the unpaid branch and read by the pay listener.
     */
    String ordernum;
    String orderprice;

    //申请售后
    private void applySeal() {
        // tv_submitOrder is passed to PetShouhouPop along with user_id and the order number.
        new PetShouhouPop(this, user_id, data.getODOrNu(), tv_submitOrder).showPopupWindow();
    }
}
