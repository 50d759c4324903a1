/*
 * Shows one order's detail screen. getDataFromServer posts the order and user IDs, processData
 * parses the JSON into MyorderDetailBean, and refeshUI fills the shared fields before switching
 * the panels, notices, bottom button and countdown, first by after-sales state and then by order
 * state. A countdown runs as a TimerTask on the single Timer, posting a message each second to
 * handler, which recomputes the remaining time from data on the main thread. EventBus connects the
 * screen to others: a sticky OrderDetailEvent triggers a reload, a PayEvents "1" asks the payment
 * helper to check payment, and each successful HTTP response posts a RefreshDataEvent.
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
import com.melravel.melravel.ui.popupwindow.PetShouhouPop;
import com.melravel.melravel.ui.popupwindow.PetTuikuanPop;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.util.ZhiFuUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseActivity {

    /**
     * POST target for getDataFromServer. The same address serves every order; the request body
     * carries orders_id and user_id.
     */
    private String url = "https://api.shop.example/beta//User/OrderGoods/getOrdersInfo";
    /**
     * tv_state is the main status line. Most order states write it with the after-sales label
     * appended.
     */
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.tv_11)
    TextView tv_11;
    @Bind(R.id.tv_tv11)
    TextView tv_tv11;
    @Bind(R.id.tv_12)
    TextView tv_12;
    @Bind(R.id.tv_tv12)
    TextView tv_tv12;
    @Bind(R.id.ll_2)
    LinearLayout ll_2;
    @Bind(R.id.tv_21)
    TextView tv_21;
    @Bind(R.id.tv_tv21)
    TextView tv_tv21;
    @Bind(R.id.tv_22)
    TextView tv_22;
    @Bind(R.id.tv_tv22)
    TextView tv_tv22;


    /**
     * ll_3 is hidden only by the refunding state 5 and is otherwise left as the layout or an
     * earlier refresh set it.
     */
    @Bind(R.id.ll_3)
    LinearLayout ll_3;
    /**
     * tv_31 to tv_39 hold the countdown text that schuleTime and schuleTimeCommend rewrite on
     * every tick.
     */
    @Bind(R.id.tv_31)
    TextView tv_31;
    @Bind(R.id.tv_32)
    TextView tv_32;
    @Bind(R.id.tv_33)
    TextView tv_33;
    @Bind(R.id.tv_34)
    TextView tv_34;
    @Bind(R.id.tv_35)
    TextView tv_35;
    @Bind(R.id.tv_36)
    TextView tv_36;
    @Bind(R.id.tv_37)
    TextView tv_37;
    @Bind(R.id.tv_38)
    TextView tv_38;
    @Bind(R.id.tv_39)
    TextView tv_39;
    @Bind(R.id.ll_4)
    LinearLayout ll_4;
    /**
     * tv_41 carries the per-state explanation under the countdown. State 14 hides it.
     */
    @Bind(R.id.tv_41)
    TextView tv_41;
    @Bind(R.id.tv_shopName)
    TextView tv_shopName;

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.ll_chengjiaoshijian)
    LinearLayout ll_chengjiaoshijian;
    @Bind(R.id.tv_chengjiaoshijian)
    TextView tv_chengjiaoshijian;
    /**
     * tv_state1 inside ll_state1 is the status line used by states 5, 9, 13, 97 and 90 instead of
     * tv_state.
     */
    @Bind(R.id.tv_state1)
    TextView tv_state1;
    @Bind(R.id.ll_state1)
    LinearLayout ll_state1;
    @Bind(R.id.product_image)
    SimpleDraweeView product_image;
    @Bind(R.id.tv_petName)
    TextView tv_petName;
    @Bind(R.id.tv_petPrice)
    TextView tv_petPrice;
    @Bind(R.id.tv_shouhuoren)
    TextView tv_shouhuoren;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_shouhuodizhi)
    TextView tv_shouhuodizhi;
    @Bind(R.id.tv_wuliufangshi)
    TextView tv_wuliufangshi;
    @Bind(R.id.tv_wuliujiage)
    TextView tv_wuliujiage;
    @Bind(R.id.tv_call)
    TextView tv_call;

    @Bind(R.id.img_avater)
    SimpleDraweeView img_avater;
    @Bind(R.id.img_phone)
    ImageView img_phone;
    @Bind(R.id.tv_dingdanbianhao)
    TextView tv_dingdanbianhao;
    @Bind(R.id.tv_xiadanshijian)
    TextView tv_xiadanshijian;

    /**
     * deal_time, shouhou_time, reason and deal_result are filled from service_info in the
     * after-sales switch, which also toggles their _li rows.
     */
    @Bind(R.id.deal_time)
    TextView deal_time;
    @Bind(R.id.shouhou_time)
    TextView shouhou_time;
    @Bind(R.id.reason)
    TextView reason;
    @Bind(R.id.deal_result)
    TextView deal_result;
    @Bind(R.id.tv_tixing1)
    TextView tv_tixing1;
    @Bind(R.id.tv_tixing2)
    TextView tv_tixing2;
    @Bind(R.id.tv_tiixng3)
    TextView tv_tiixng3;
    @Bind(R.id.ll_tixing3)
    LinearLayout ll_tixing3;
    @Bind(R.id.user_tiaokuan)
    TextView user_tiaokuan;
    @Bind(R.id.tv_tixing4)
    TextView tv_tixing4;
    @Bind(R.id.ll_totalprice)
    LinearLayout ll_totalprice;
    @Bind(R.id.tv_methd_price)
    TextView tv_methd_price;
    @Bind(R.id.tv_total_price)
    TextView tv_total_price;
    /**
     * Bottom action button. Its text, colours, visibility and click listener are set per order
     * state in refeshUI, and each value stays until a later state overwrites it.
     */
    @Bind(R.id.tv_submitOrder)
    TextView tv_submitOrder;

    @Bind(R.id.ll_shangpin)
    LinearLayout ll_shangpin;

    @Bind(R.id.view_wuliu)
    View view_wuliu;
    @Bind(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    @Bind(R.id.ll_jiaoyitixing)
    LinearLayout ll_jiaoyitixing;

    @Bind(R.id.shouhou_time_li)
    LinearLayout shouhou_time_li;
    /**
     * reasonli is bound to the ID reason_li.
     */
    @Bind(R.id.reason_li)
    LinearLayout reasonli;
    @Bind(R.id.deal_time_li)
    LinearLayout deal_time_li;
    @Bind(R.id.deal_result_li)
    LinearLayout deal_result_li;

    /**
     * Taken from the intent in initView and sent with every detail request.
     */
    private String orders_id;
    /**
     * Reassigned from the stored user on each request. The refund and after-sales popups also
     * receive it.
     */
    String user_id;
    private LoadingUtil loadingUtil;
    /**
     * Body of the last response whose code was "success". The click handlers, refeshUI and every
     * timer tick read it.
     */
    private MyorderDetailBean.DataBean data;
    private Boolean isfirst = true;
    /**
     * Countdown task currently scheduled on timer, or the last one that was cancelled. refeshUI
     * replaces it for states 0, 2, 7, 8, 12 and 14.
     */
    private TimerTask timerTask;
    /**
     * One Timer serves every countdown. refeshUI cancels the previous TimerTask before the
     * order-state switch, so a refresh never leaves an old task posting ticks. onDestroy cancels
     * the whole Timer, and a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    String ordernum;//订单编号
    String orderprice;//订单金额
    /**
     * Created on each pay tap in state 0. It stays null until then, so an earlier PayEvents does
     * nothing.
     */
    private ZhiFuUtil zhiFuUtil;
    /**
     * After-sales label set by the first switch in refeshUI. It is appended to the status text of
     * most order states.
     */
    String message;
    /**
     * Binds the views, registers with the app's activity list and marks the "dingdan" preferences
     * with type "shangpin".
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity( this );
        // commit writes synchronously, so the type value is stored before onCreate returns.
        SharedPreferences sp = getSharedPreferences("dingdan", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("type","shangpin");
        edit.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_petorderdetail;
    }


    /**
     * Reads the order ID, subscribes to events, shows the loading dialog and starts the first
     * fetch. The back arrow of the title bar closes the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind( this );
        orders_id = getIntent().getStringExtra( "orders_id" );
        // Registering before the first fetch means a sticky OrderDetailEvent already posted is
        // delivered during register. That event calls getDataFromServer, so two requests can be in
        // flight.
        EventBus.getDefault().register( this );
        // The response callbacks dismiss this dialog. It is assigned before getDataFromServer is
        // called on the next lines.
        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true );
        loadingUtil.showDialog();
        getDataFromServer();
        mytitlebar.getImgLeft().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
    }

    /**
     * Sticky, on the posting thread. Any OrderDetailEvent with a non-null message reloads the
     * order, including one delivered at registration time.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(OrderDetailEvent event){
        if(event.getMessage()!=null){
            getDataFromServer();
        }
    }
    /**
     * 支付后刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents event) {
        // Only the message "1" triggers isPay. zhiFuUtil exists only after the user tapped the pay
        // button in the unpaid state.
        String msg = event.getMsg();
        Log.i("xym","支付刷新状态："+msg);
        if ("1".equals(msg) && zhiFuUtil != null){
            zhiFuUtil.isPay();
        }
    }
    /**
     * The unbind and the cleanup below all run on the main thread, so no tick queued by the
     * handler can run between them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind( this );
        // Without unregister, a later sticky or pay event would still reach this destroyed
        // instance.
        EventBus.getDefault().unregister( this );
        // Stops every countdown task and drops any tick already queued.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The six IDs match the listeners set up by the ViewBinder. Every branch except the terms link
     * reads data, which processData assigns.
     */
    @OnClick({R.id.tv_shopName,R.id.img_phone,R.id.ll_shangpin,R.id.tv_call,R.id.img_avater,R.id.user_tiaokuan})
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.img_avater://商家头像
                Intent i = new Intent( MyOrderDetailActivity.this,NewEnterStoreActivity2.class );
                // sid is the store ID from the order. The shop-name branch below starts the same
                // screen with the same value.
                i.putExtra( "sid",data.getODSDID()  );
                startActivity( i );
                break;
            case R.id.user_tiaokuan://用户条款
                startActivity( new Intent( MyOrderDetailActivity.this, UserRegistRule.class ) );
                break;
            case R.id.img_phone://联系商家
                // Only an exact empty string counts as no phone. Any other value, including
                // spaces, goes to the phone dialog.
                if("".equals( data.getSeller_phone() )){
                    Toast.makeText( MyOrderDetailActivity.this,"商家未留电话",Toast.LENGTH_SHORT ).show();
                }else {
                    PhoneUtil.showSelectDialog( MyOrderDetailActivity.this,data.getSeller_phone()  );
                }
                break;
            case R.id.tv_call://订单状态中的联系商家
                if("".equals( data.getSeller_phone() )){
                    Toast.makeText( MyOrderDetailActivity.this,"商家未留电话",Toast.LENGTH_SHORT ).show();
                }else {
                    PhoneUtil.showSelectDialog( MyOrderDetailActivity.this,data.getSeller_phone()  );
                }
                break;
            case R.id.ll_shangpin://商品详情
                Intent intent = new Intent( MyOrderDetailActivity.this,ProductDetailActivity.class );
                // TAG is passed as an empty string together with the product ID.
                intent.putExtra( "pid",data.getODPDID() );
                intent.putExtra( "TAG","" );
                startActivity( intent );
                break;
            case R.id.tv_shopName://商家名称
                Intent shop = new Intent( MyOrderDetailActivity.this,NewEnterStoreActivity2.class );
                shop.putExtra( "sid",data.getODSDID()  );
                startActivity( shop );
                break;
        }
    }
    /**
     * 获取订单详情
     */
    private void getDataFromServer() {
        // Uses the app-wide HttpUtils. The user record is read from preferences on every call, so
        // user_id is taken from the login stored at that moment.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user",UserInfo.User.class);
        user_id = user.getUser_id();
        Log.i("12345","oddd"+orders_id);
        params.addBodyParameter("orders_id",orders_id);
        params.addBodyParameter( "user_id",user_id );
        // onSuccess returns early once the activity is destroyed, because the views have been
        // unbound by then.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack< String >() {
            @Override
            public void onSuccess( ResponseInfo< String > responseInfo ) {
                if (isDestroyed()) {
                    return;
                }
                String reslut = responseInfo.result;
                Log.i("123","uid"+user_id+"ordid"+orders_id+"内容"+reslut.toString());
                // processData may redraw the whole screen before the dialog is closed on the next
                // line.
                processData(reslut);
                loadingUtil.dissMiss();
                // Posted after every HTTP success while the screen lives, including responses
                // whose code is not "success".
                EventBus.getDefault().post( new RefreshDataEvent("刷新详情页"));
            }

            @Override
            public void onFailure( HttpException e, String s ) {
                // Leaves data and the views as they were; only the dialog and a toast change.
                Log.e("msg",s);
                loadingUtil.dissMiss();
                Toast.makeText( MyOrderDetailActivity.this,"访问网络失败",Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    /**
     * Parses with a new Gson into MyorderDetailBean. Only the code "success" replaces data and
     * redraws. Any other code keeps the previous data and views and shows a toast.
     */
    private void processData(String reslut) {
        Gson gson = new Gson();
        MyorderDetailBean myorderDetailBean = gson.fromJson( reslut,MyorderDetailBean.class );
        String code = myorderDetailBean.getCode();
        if("success".equals( code )){
            data = myorderDetailBean.getData();
            refeshUI();
        }else {
            Toast.makeText( MyOrderDetailActivity.this,"请求失败",Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Views are only toggled, never reset, so visibility changed by an earlier refresh carries
     * over to the next one, except for the rows that the unpaid state hides. Two switches run in
     * order: the after-sales state first, which fills message, then the order state.
     */
    private void refeshUI() {
        // An empty avatar string keeps whatever image the view already shows.
        if(!"".equals( data.getSeller_avatar() )){
            img_avater.setImageURI( Uri.parse( data.getSeller_avatar() ) );
        }
        tv_shopName.setText( data.getSeller_nickname() );
        product_image.setImageURI( Uri.parse( data.getODImag() ) );//显示商品的图片image
        tv_petName.setText( data.getODTitl() );
        tv_petPrice.setText( data.getODPric() );
        tv_dingdanbianhao.setText( data.getODOrNu() );
        // The order time comes as a string and is turned into display text by TimeTransFormUtil.
        tv_xiadanshijian.setText( TimeTransFormUtil.getDate1( data.getODOrTi() ) );
        Log.i( "xym",data.getService_state()+"________"+data.getODStat() );
        //售后状态：0 无，1 售后中，2 平台介入，3 售后完成
        switch (data.getService_state()){
            // message is set only for after-sales states 0 to 3. Any other value leaves the label
            // from the previous refresh in place.
            case "0":
                message = "";
                break;
            case "1":
                message = "售后中";
                shouhou_time_li.setVisibility( View.VISIBLE );
                reasonli.setVisibility( View.VISIBLE );
                deal_time_li.setVisibility( View.GONE );
                deal_result_li.setVisibility( View.GONE );
                // Service times are in seconds and are scaled by 1000 to milliseconds before
                // formatting, the same scale the countdowns compare with System.currentTimeMillis.
                String shouhou = DateUtils.formatDate( Long.parseLong( data.getService_info().getTimes() )*1000,"yyyy-MM-dd HH:mm:ss" );
                shouhou_time.setText( shouhou );
                reason.setText( data.getService_info().getReason() );
                tv_submitOrder.setText( "售后中" );
                // Besides the text, state 1 makes the button unclickable. The last switch in this
                // method also hides it.
                tv_submitOrder.setClickable( false );
                break;
            case "2":
                // Unlike state 1, state 2 leaves the button's text alone here. The last switch
                // hides it instead.
                message = "平台介入";
                shouhou_time_li.setVisibility( View.VISIBLE );
                reasonli.setVisibility( View.VISIBLE );
                deal_time_li.setVisibility( View.GONE );
                deal_result_li.setVisibility( View.GONE );
                String shouhou1 = DateUtils.formatDate( Long.parseLong( data.getService_info().getTimes() )*1000,"yyyy-MM-dd HH:mm:ss" );
                shouhou_time.setText( shouhou1 );
                reason.setText( data.getService_info().getReason() );
                break;
            case "3":
                // Only state 3 shows the handling rows and parses the second timestamp, deal_time.
                message = "售后完成";
                shouhou_time_li.setVisibility( View.VISIBLE );
                reasonli.setVisibility( View.VISIBLE );
                deal_time_li.setVisibility( View.VISIBLE );
                deal_result_li.setVisibility( View.VISIBLE );
                String shouhou3 = DateUtils.formatDate( Long.parseLong( data.getService_info().getTimes() )*1000,"yyyy-MM-dd HH:mm:ss" );
                shouhou_time.setText( shouhou3 );
                reason.setText(  data.getService_info().getReason() );
                String deal3 = DateUtils.formatDate( Long.parseLong( data.getService_info().getDeal_time() )*1000,"yyyy-MM-dd HH:mm:ss" );
                deal_time.setText( deal3 );
                deal_result.setText(  data.getService_info().getDeal_result() );
                break;
        }
        Log.i( "123","订单状态"+data.getODStat() );
        // A state without a countdown must not keep the previous state's ticks.
        if (timerTask != null) {
            timerTask.cancel();
            handler.removeCallbacksAndMessages(null);
        }
        // The unpaid state hides these; every other state shows them, as the layout does.
        tv_state.setVisibility( View.VISIBLE );
        ll_1.setVisibility( View.VISIBLE );
        tv_tv21.setVisibility( View.VISIBLE );
        tv_22.setVisibility( View.VISIBLE );
        tv_tv22.setVisibility( View.VISIBLE );
        ll_4.setVisibility( View.VISIBLE );
        // Each order state hides or fills its own views on top of the defaults set just above. A
        // state value not listed here changes only those defaults and the shared fields.
        switch (data.getODStat()) {
            case "0": //待付款
                tv_submitOrder.setText( "去支付" );
                tv_state.setVisibility( View.GONE );
                ll_1.setVisibility( View.GONE );
                tv_tv21.setVisibility( View.GONE );
                tv_22.setVisibility( View.GONE );
                tv_tv22.setVisibility( View.GONE );
                tv_21.setText( "订单提醒：你可以通过支付宝微信支付" );
                ll_4.setVisibility( View.GONE );

                // timerTask was already cancelled before this switch. The new task posts what 0
                // every second, starting after a one-second delay.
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
                // Each state builds a new TimerTask because a TimerTask that was scheduled or
                // cancelled cannot be scheduled again on a Timer.
                timer.schedule(timerTask, 1000, 1000);
                tv_shouhuoren.setText( data.getODName() );//收货人
                tv_phone.setText( data.getODPhon() );
                tv_shouhuodizhi.setText( data.getODAddr() );
                //配送方式
                switch (data.getDist_type()){
                    case "1":
                        tv_wuliufangshi.setText( "自提" );
                        break;
                    case "2":
                        tv_wuliufangshi.setText( "快递" );
                        break;
                    case "3":
                        tv_wuliufangshi.setText( "陆运" );
                        break;
                    case "4":
                        tv_wuliufangshi.setText( "空运" );
                        break;
                }
                // In this state the fees are shown as received with the yuan suffix; the empty-fee
                // "free" wording is used only in states 1 and 2.
                tv_wuliujiage.setText( data.getODPaFr()+"元" );
                tv_tixing4.setVisibility( View.GONE );
                tv_methd_price.setText( data.getODReFr()+"元" );
                tv_total_price.setText( data.getODReAm()+"元" );
                // ordernum and orderprice are copied at render time, so after a refresh the next
                // pay tap sends the new values.
                ordernum = data.getODOrNu();
                orderprice = data.getODReAm();
                tv_submitOrder.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {

                        // Storing the helper in the field lets a later PayEvents "1" reach the
                        // helper that opened the payment choice.
                        zhiFuUtil = new ZhiFuUtil();
                        zhiFuUtil.showSelectDialog( MyOrderDetailActivity.this,ordernum,orderprice,data.getODImag(),data.getODName()  );

                    }
                } );

                break;
            case "1": // 待发货，退款申请
                // The after-sales label follows the state text after four spaces. States 2, 5, 7,
                // 8, 9, 13, 12, 14, 97 and 90 build their status the same way.
                if(message.equals( "" )){
                    tv_state.setText( "待发货" );
                }else {
                    tv_state.setText( "待发货"+"    "+message );
                }
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                tv_shouhuoren.setText( data.getODName() );//收货人
                tv_phone.setText( data.getODPhon() );
                tv_shouhuodizhi.setText( data.getODAddr() );
                tv_wuliufangshi.setTextColor( getResources().getColor( R.color.textItemColor ) );
                //配送方式
                switch (data.getDist_type()){
                    case "1":
                        tv_wuliufangshi.setText( "自提/送宠上门" );
                        break;
                    case "2":
                        tv_wuliufangshi.setText( "快递" );
                        break;
                    case "3":
                        tv_wuliufangshi.setText( "陆运" );
                        break;
                    case "4":
                        tv_wuliufangshi.setText( "空运" );
                        break;
                }
                // An empty fee string is shown as free; otherwise the yuan suffix is appended.
                if("".equals( data.getODReFr() )){
                    tv_methd_price.setText( "免费" );
                }else {
                    tv_methd_price.setText( data.getODReFr()+"元" );
                }
                ll_tixing3.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                tv_submitOrder.setText( "申请退款" );
                // The grey colours set here stay on the button in later renders unless another
                // state sets them again.
                tv_submitOrder.setTextColor( getResources().getColor( R.color.textItemColor ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                tv_tixing1.setText( Html.fromHtml( "1.请及时联系商家约定送宠方式，并且用淘宠聊天工具来进\n   行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证。" ) );
                tv_tixing2.setText( Html.fromHtml( "2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理。" ) );
                tv_tixing4.setText( Html.fromHtml( "3.如申请退款请及时与卖家联系沟通，另由于第三方支付平台的\r\n费用已产生，淘宠需扣除<font color='#1279fc'>1%</font>手续费，请知悉！" ) );
                tv_submitOrder.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // Each tap builds a new refund popup with the user, the order number and
                        // the paid amount.
                        PetTuikuanPop petTuikuanPop = new PetTuikuanPop( MyOrderDetailActivity.this,user_id,data.getODOrNu(),data.getODReAm() );
                        petTuikuanPop.showPopupWindow();
                    }
                } );
                break;
            case "2": // 待收货
                tv_41.setText( "超时平台将自动确认收货，如未收到请及时联系平台" );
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
                timer.schedule(timerTask, 1000, 1000);
                tv_shouhuoren.setText( data.getODName() );//收货人
                tv_phone.setText( data.getODPhon() );
                tv_shouhuodizhi.setText( data.getODAddr() );

                tv_wuliufangshi.setTextColor( getResources().getColor( R.color.textItemColor ) );
                //配送方式 = 自取显示:待买家自提
                switch (data.getDist_type()){
                    // Pick-up or home delivery has no tracking data, so both detail rows are
                    // hidden.
                    case "1":
                        tv_wuliufangshi.setText( "自提/送宠上门" );
                        if(message.equals( "" )){
                            tv_state.setText( "待买家自提/卖家送宠上门" );
                        }else {
                            tv_state.setText( "待买家自提/卖家送宠上门"+"    "+message );
                        }
                        ll_1.setVisibility( View.GONE );
                        ll_2.setVisibility( View.GONE );
                        break;
                    case "2": // 配送不是自取展示快递方式
                        tv_wuliufangshi.setText( "快递" );//普通快递
                        if(message.equals( "" )){
                            tv_state.setText( "待收货（快递）" );
                        }else {
                            tv_state.setText( "待收货（快递）"+"    "+message );
                        }
                        tv_11.setText( "快递公司：" );
                        // Each express value is checked separately. When ExpressInfo is null,
                        // tv_tv11 and tv_tv12 keep their earlier text while the label is still
                        // written.
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_key()!=null){
                            tv_tv11.setText( data.getExpressInfo().getLog_key() );
                        }
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_value()!=null){
                            tv_12.setText( "快递单号：" );
                            tv_tv12.setText(  data.getExpressInfo().getLog_value() );
                        }
                        ll_2.setVisibility( View.GONE );
                        tv_22.setVisibility( View.GONE );
                        tv_tv22.setVisibility( View.GONE );
                        break;
                    case "3": //陆运
                        tv_wuliufangshi.setText( "陆运" );
                        if(message.equals( "" )){
                            tv_state.setText( "待收货（陆运）" );
                        }else {
                            tv_state.setText( "待收货（陆运）"+"    "+message );
                        }
                        tv_11.setText( "车牌号：" );
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_key()!=null){
                            tv_tv11.setText( data.getExpressInfo().getLog_key() );
                        }
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_value()!=null){
                            tv_12.setText( "预计到达时间：" );
                            tv_tv12.setText(  data.getExpressInfo().getLog_value() );
                        }
                        // Land and air freight show ll_2 for the carrier contact. tv_tv21, tv_22
                        // and tv_tv22 were made visible by the defaults above.
                        ll_2.setVisibility( View.VISIBLE );
                        if( data.getExpressInfo()!= null ){
                            tv_21.setText( "联系人:" );
                            tv_tv21.setText( data.getExpressInfo().getLog_conname()  );
                            tv_22.setText( "联系电话:" );
                            tv_tv22.setText( data.getExpressInfo().getLog_conphone()  );
                        }
                        break;
                    case "4"://空运
                        tv_wuliufangshi.setText( "空运" );
                        if(message.equals( "" )){
                            tv_state.setText( "待收货（空运）" );
                        }else {
                            tv_state.setText( "待收货（空运）"+"    "+message );
                        }
                        tv_11.setText( "航班号：" );
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_key()!=null){
                            tv_tv11.setText( data.getExpressInfo().getLog_key() );
                        }
                        if(data.getExpressInfo()!=null&&data.getExpressInfo().getLog_value()!=null){
                            tv_12.setText( "预计到达时间：" );
                            tv_tv12.setText(  data.getExpressInfo().getLog_value() );
                        }
                        ll_2.setVisibility( View.VISIBLE );
                        if( data.getExpressInfo()!= null ){
                            tv_21.setText( "联系人:" );
                            tv_tv21.setText( data.getExpressInfo().getLog_conname()  );
                            tv_22.setText( "联系电话:" );
                            tv_tv22.setText( data.getExpressInfo().getLog_conphone()  );
                        }
                        break;
                }
                if("".equals( data.getODPaFr() )){
                    tv_wuliujiage.setText( "免费" );
                }else {
                    tv_wuliujiage.setText( data.getODPaFr()+"元" );
                }
                ll_totalprice.setVisibility( View.GONE );
                ll_tixing3.setVisibility( View.GONE );
                tv_tixing4.setVisibility( View.GONE );
                tv_tixing1.setText( Html.fromHtml( "1.请及时联系商家约定送宠方式，并且用淘宠聊天工具来进\n   行沟通且保存相关<font color='#1279fc'>沟通记录</font>作为日后保障凭证。" ) );
                tv_tixing2.setText( Html.fromHtml( "2.收到宠物后请保留或拍照<font color='#1279fc'>签收凭证</font>，详细检查宠物如发现问\r\n   题及时处理。" ) );
                // Made visible explicitly because an earlier render may have hidden it. The last
                // switch still hides it during after-sales states 1 and 2.
                tv_submitOrder.setVisibility( View.VISIBLE );
                tv_submitOrder.setText( "申请售后/退款" );
                tv_submitOrder.setTextColor( getResources().getColor( R.color.textItemColor ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                tv_submitOrder.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        applySeal();
                    }
                } );

                break;
            // Refunding hides all four status rows and the main status line, and shows only
            // ll_state1. No countdown is scheduled, so the earlier cancel leaves the countdown
            // text still.
            case "5": //退款中
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                ll_3.setVisibility( View.GONE );
                ll_4.setVisibility( View.GONE );
                tv_state.setVisibility( View.GONE );
                ll_state1.setVisibility( View.VISIBLE );
                if(message.equals( "" )){
                    tv_state1.setText( "退款中" );
                }else {
                    tv_state1.setText( "退款中"+"    "+message );
                }
                ll_wuliu.setVisibility( View.GONE );
                view_wuliu.setVisibility( View.GONE );
                ll_jiaoyitixing.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                tv_submitOrder.setVisibility( View.GONE );
                break;
            case "7": // 交易成功
                // States 7 and 8 build the same screen and both schedule countdown id 8, which
                // ends at ODAcTi.
                if(message.equals( "" )){
                    tv_state.setText( "交易成功" );
                }else {
                    tv_state.setText( "交易成功"+"    "+message );
                }
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                tv_41.setText( "保障时间结束后，平台将视为交易成功" );
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 8;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 1000, 1000);
                view_wuliu.setVisibility( View.GONE );
                ll_wuliu.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                ll_tixing3.setVisibility( View.GONE );
                // These notices are plain text, unlike the Html.fromHtml notices in states 1 and
                // 2, so the \r\n breaks are kept as written.
                tv_tixing1.setText( "1.在买家严格按照淘宠要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。" );
                tv_tixing2.setText( "2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付" );
                tv_tixing4.setText( "3.宠物如发生异常请及时联系卖家，以免错过最佳处理时机。" );
                tv_submitOrder.setText( "申请售后/退款" );
                tv_submitOrder.setTextColor( getResources().getColor( R.color.textItemColor ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                tv_submitOrder.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        applySeal();
                    }
                } );
                break;
            case "8": //待评价
                if(message.equals( "" )){
                    tv_state.setText( "待评价" );
                }else {
                    tv_state.setText( "待评价"+"    "+message );
                }
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                tv_41.setText( "保障时间结束后，平台将视为交易成功" );
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 8;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 1000, 1000);
                view_wuliu.setVisibility( View.GONE );
                ll_wuliu.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                ll_tixing3.setVisibility( View.GONE );
                tv_tixing1.setText( "1.在买家严格按照淘宠要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。" );
                tv_tixing2.setText( "2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付" );
                tv_tixing4.setText( "3.宠物如发生异常请及时联系卖家，以免错过最佳处理时机。" );
                tv_submitOrder.setText( "申请售后/退款" );
                tv_submitOrder.setTextColor( getResources().getColor( R.color.textItemColor ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                tv_submitOrder.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        applySeal();
                    }
                } );
                break;
            case "9": //交易取消
                // States 9, 13, 97 and 90 are final views: they show ll_state1, hide logistics,
                // notices, totals and the button, and schedule no countdown.
                ll_state1.setVisibility( View.VISIBLE );
                if(message.equals( "" )){
                    tv_state1.setText( "取消订单" );
                }else {
                    tv_state1.setText( "取消订单"+"    "+message );
                }
                ll_wuliu.setVisibility( View.GONE );
                view_wuliu.setVisibility( View.GONE );
                ll_jiaoyitixing.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                tv_submitOrder.setVisibility( View.GONE );
                break;
                    case "13": //已完成
                        ll_state1.setVisibility( View.VISIBLE );
                        if(message.equals( "" )){
                            tv_state1.setText( "已完成" );
                        }else {
                            tv_state1.setText( "已完成"+"    "+message );
                        }
                        ll_wuliu.setVisibility( View.GONE );
                        view_wuliu.setVisibility( View.GONE );
                        ll_jiaoyitixing.setVisibility( View.GONE );
                        ll_totalprice.setVisibility( View.GONE );
                        tv_submitOrder.setVisibility( View.GONE );
                        break;
            case "12": //售后中
                // After-sales in progress counts down to three days after apply_service_time and
                // hides the user-terms link. The button stays visible but carries no new listener
                // here.
                if(message.equals( "" )){
                    tv_state.setText( "售后中" );
                }else {
                    tv_state.setText( "售后中"+"    "+message );
                }
                tv_41.setText( "为保证快速处理您的问题，请收集相应证据以供佐证。" );
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                ll_wuliu.setVisibility( View.GONE );
                view_wuliu.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                user_tiaokuan.setVisibility( View.GONE );
                tv_tixing1.setText( "1.在买家严格按照淘宠要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。" );
                tv_tixing2.setText( "2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付" );
                tv_tiixng3.setText( "3.宠物如发常请及时联系卖家，以免错过最佳处理时机。" );
                tv_tixing4.setVisibility( View.GONE );
                tv_submitOrder.setText( "售后中..." );
                tv_submitOrder.setTextColor( getResources().getColor( R.color.gray ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 1000, 1000);

                break;
            case "14": //平台介入
                // Platform involvement counts down to three days after involve_time. tv_41 is
                // hidden in this state only.
                if(message.equals( "" )){
                    tv_state.setText( "平台介入" );
                }else {
                    tv_state.setText( "平台介入"+"    "+message );
                }
                tv_41.setVisibility( View.GONE );
                ll_1.setVisibility( View.GONE );
                ll_2.setVisibility( View.GONE );
                ll_wuliu.setVisibility( View.GONE );
                tv_tixing4.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                user_tiaokuan.setVisibility( View.GONE );
                tv_tixing1.setText( "1.在买家严格按照淘宠要求流程购买的猫狗，并正确喂养的前\r\n提下，30天内出现传染性疾病（犬类：犬瘟热，细小病毒，\r\n传染性肝炎；猫科：猫瘟、猫传染性鼻气管炎、猫杯状病毒）\r\n经指定机构鉴定买家可以要求退款或者更换同品质宠物。" );
                tv_tixing2.setText( "2.其他宠物8天平台保障：如果交易成功后8天内出现未收到货、\r\n实物与描述不符等情况，买家有权申请退换，平台保障100%\r\n赔付" );
                tv_tiixng3.setText( "3.宠物如发生异常请及时联系卖家，以免错过最佳处理时机。" );
                tv_submitOrder.setText( "售后中..." );
                tv_submitOrder.setTextColor( getResources().getColor( R.color.gray ) );
                tv_submitOrder.setBackgroundResource( R.color.line1 );
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 14;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 1000, 1000);
                break;
            case "97": //退款完成
                ll_state1.setVisibility( View.VISIBLE );
                if(message.equals( "" )){
                    tv_state1.setText( "退款成功" );
                }else {
                    tv_state1.setText( "退款成功"+"    "+message );
                }
                ll_wuliu.setVisibility( View.GONE );
                view_wuliu.setVisibility( View.GONE );
                ll_jiaoyitixing.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                tv_submitOrder.setVisibility( View.GONE );
                // Besides hiding the button, state 97 also makes it unclickable.
                tv_submitOrder.setClickable( false );//点击无效
                break;
            case "90"://已结算
                ll_state1.setVisibility( View.VISIBLE );
                if(message.equals( "" )){
                    tv_state1.setText( "已结算" );
                }else {
                    tv_state1.setText( "已结算"+"    "+message );
                }
                ll_wuliu.setVisibility( View.GONE );
                view_wuliu.setVisibility( View.GONE );
                ll_jiaoyitixing.setVisibility( View.GONE );
                ll_totalprice.setVisibility( View.GONE );
                tv_submitOrder.setVisibility( View.GONE );
                break;
        }//售后中或平台介入时隐藏底部按钮
        // Runs after the order-state switch, so it overrides any button visibility set there,
        // including the explicit show in state 2.
        switch (data.getService_state()){
            case "1":
                tv_submitOrder.setVisibility( View.GONE );
                break;
            case "2":
                tv_submitOrder.setVisibility( View.GONE );
                break;
        }

    }
    /**
     * 申请售后/退款
     */
    private void applySeal() {
        // Shared by order states 2, 7 and 8. Besides the user and the order number, the popup
        // receives the button itself.
        PetShouhouPop petShouhouPop = new PetShouhouPop( MyOrderDetailActivity.this,user_id,data.getODOrNu(),tv_submitOrder );
        petShouhouPop.showPopupWindow();
    }
    //待付款
    private void schuleTime() {
        // Counts down the 30-minute payment window from the order time, which is read as seconds
        // and scaled by 1000.
        Long time_now = System.currentTimeMillis();
        //下单后30分钟内需付款
        Long crate_time =  Long.parseLong( data.getODOrTi() )*1000;
        Long time = time_now - crate_time;
        // 1800000 ms is the 30 minutes named in the comment above.
        Long server_time = Long.parseLong( "1800000" );
        server_time = server_time - time;
        // A negative remainder closes the order display and hides the digits and the pay button.
        // Each later tick repeats the same closed display, and exactly zero still shows 0 min 0 s.
        if(server_time<0){
            tv_31.setText( "订单已自动关闭" );
            tv_32.setVisibility( View.GONE );
            tv_33.setVisibility( View.GONE );
            tv_34.setVisibility( View.GONE );
            tv_35.setVisibility( View.GONE );
            tv_36.setVisibility( View.GONE );
            tv_37.setVisibility( View.GONE );
            tv_38.setVisibility( View.GONE );
            tv_39.setVisibility( View.GONE );
            tv_submitOrder.setVisibility( View.GONE );
        }else {
            // Example: created 605000 ms ago leaves 1195000 ms, so min = 1195000 / 60000 % 60 = 19
            // and sec = 1195000 / 1000 % 60 = 55. Only minutes and seconds are shown here.
            long day = (server_time) / (24 * 60 * 60 * 1000);
            long hour = (server_time / (60 * 60 * 1000) % 24);
            long min = (server_time / (60 * 1000) % 60);
            long sec = (server_time / 1000 % 60);
            tv_31.setText( "距买家付款还剩" );
            tv_32.setVisibility( View.GONE );
            tv_33.setVisibility( View.GONE );
            tv_34.setVisibility( View.GONE );
            tv_35.setVisibility( View.GONE );
            tv_36.setText( "" +min);
            tv_37.setText( "分" );
            tv_38.setText( "" +sec);
            tv_39.setText( "秒，超时未付款，订单将自动关闭。" );
        }
    }
    /**
     * 倒计时
     */
    private void schuleTimeCommend(Long time,int type) {
        // Shows the time left until the deadline time, which is given in milliseconds. Example:
        // 90061000 ms left gives 1 day, 1 hour, 1 min, 1 s. After the deadline the parts turn
        // negative, since Java division and remainder keep the sign: −61000 ms gives 0, 0, −1, −1.
        Long time_now = System.currentTimeMillis();
        Long server_time =  (time-time_now);
        Log.i("123","现在时间"+time_now+"保障结束时间"+time);

        long day = (server_time) / (24 * 60 * 60 * 1000);
        long hour = (server_time / (60 * 60 * 1000) % 24);
        long min = (server_time / (60 * 1000) % 60);
        long sec = (server_time / 1000 % 60);
        // Picks the lead text by countdown id. An id not listed keeps the previous lead text.
        switch (type){
            case 1:
                tv_31.setText( "距交易自动关闭还剩" );
                break;
            case 2:
                tv_31.setText( "距平台自动确认收货还剩" );
                break;
            case 8:
                tv_31.setText( "距平台超长保障时间结束还剩" );
                break;
            case 12:
                tv_31.setText( "如" );
                break;
            case 14:
                tv_31.setText( "平台将在" );
                break;
        }
        tv_32.setText( "" +day);
        tv_33.setText( "天" );
        tv_34.setText( "" +hour);
        tv_35.setText( "小时" );
        tv_36.setText( "" +min);
        tv_37.setText( "分" );
        tv_38.setText( "" +sec);
        // Ids 14 and 12 need a sentence ending after the seconds; every other id ends with the
        // seconds unit only.
        if(type==14){
            tv_39.setText( "秒内，给出售后结果" );
        }else if(type==12){
            tv_39.setText( "秒后，商家仍未为您处理，平台将介入售后" );
        }else {
            tv_39.setText( "秒" );
        }

    }
    /**
     * Created with the no-argument Handler while the activity is constructed on the main thread,
     * so Timer-thread messages are handled there. Each tick recomputes from data and the clock
     * rather than decrementing, so a late or dropped tick does not shift the display.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage( android.os.Message msg ) {
            super.handleMessage( msg );
            switch (msg.what){
                case 0:
                    schuleTime(  );//待付款
                    break;
                case 1://付款时间起3天
                    // Payment time in seconds, scaled to ms, plus three days of 259200000 ms.
                    Long timePai = Long.parseLong( data.getODPaTi() );
                    timePai = timePai*1000L;
                    long day = 3*24*60*60*1000L;
                    schuleTimeCommend( (timePai+day),1 );
                    break;
                case 2://待收货
                    // ODDeTi is used directly as the deadline after scaling seconds to ms.
                    Long timeChai = Long.parseLong( data.getODDeTi() );
                    timeChai = timeChai*1000L;
                    schuleTimeCommend( timeChai ,2);
                    break;
                case 8://待交易成功
                    // ODAcTi, scaled to ms, is the end of the guarantee period for states 7 and 8.
                    Long timeP = Long.parseLong( data.getODAcTi());
                    timeP = timeP*1000L;
                    schuleTimeCommend( timeP ,8);
                    break;
                case 12://申请售后起3天
                    Long timeSh = 0L;
                    // Without an apply time the tick does nothing, and the previous countdown text
                    // stays.
                    if(data.getApply_service_time()!=null){
                        timeSh = Long.parseLong( data.getApply_service_time() );
                        timeSh = timeSh*1000L;
                        long Sh = 3*24*60*60*1000L;
                        schuleTimeCommend( timeSh+Sh ,12);
                    }

                    break;
                case 14://平台介入起3天
                    Long timePing = 0L;
                    // Without an involve time the tick does nothing. Otherwise the deadline is
                    // three days after that time.
                    if(data.getInvolve_time()!=null){
                        timePing = Long.parseLong( data.getInvolve_time() );
                        timePing = timePing*1000L;
                        long ping = 3*24*60*60*1000L;
                        schuleTimeCommend( timePing+ping ,14);
                    }
                    break;
            }
        }
    };


}
