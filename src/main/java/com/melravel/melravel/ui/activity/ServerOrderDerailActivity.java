/*
 * Shows the details of one service order. It fetches the order for the id passed in the launching
 * intent, fills the bound views from the parsed response, and adds a status row that depends on
 * the order state. The response goes from getDataFromServer through processData into the data
 * field, which refreshUi, onClick and the countdown all read. For unpaid orders, a Timer posts
 * each second to mHandler, which runs schuleTime on the main thread. onDestroy unbinds the views
 * and cancels the timer, and both async paths check a bound view for null first.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import com.melravel.melravel.bean.ServerOrederDetailBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTextView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.util.YanZhengmaUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ServerOrderDerailActivity extends BaseActivity{
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.img_cover)
    SimpleDraweeView img_cover;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_nums)
    TextView tv_nums;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_discountprice)
    MyTextView tv_discountprice;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.img_avater)
    SimpleDraweeView img_avater;
    @Bind(R.id.tv_shopName)
    TextView tv_shopName;
    @Bind(R.id.img_phone)
    ImageView img_phone;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_orderNum)
    TextView tv_orderNum;
    @Bind(R.id.tv_timeLimit)
    TextView tv_timeLimit;
    @Bind(R.id.tv_buyNum)
    TextView tv_buyNum;
    @Bind(R.id.tv_preferPrice)
    TextView tv_preferPrice;
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.tv_GoToPay)
    TextView tv_GoToPay;
    @Bind(R.id.ll_addView)
    LinearLayout ll_addView;
    @Bind(R.id.tv_Yanzhengma)
    TextView tv_Yanzhengma;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.tv_fen)
    TextView tv_fen;
    @Bind(R.id.tv_miao)
    TextView tv_miao;
    @Bind(R.id.tv_min)
    TextView tv_min;
    @Bind(R.id.ll_youxiaoqi)
    LinearLayout ll_youxiaoqi;
    /**
     * Order id taken from the intent extra orders_id and sent unchanged as a request parameter.
     */
    private String orders_id;
    private LoadingUtil loadingUtil;
    /**
     * Set only after a response whose code is success, and null until then. onClick relies on this
     * null to ignore early taps, and schuleTime reads it without a check.
     */
    private ServerOrederDetailBean.DataBean data;
    private TimerTask timerTask;
    /**
     * One Timer per activity, created with it and cancelled in onDestroy. A cancelled Timer cannot
     * schedule again.
     */
    private Timer timer = new Timer();
    @Override
    protected void initView() {
        // Base setup runs first and the binding next, because every following line uses bound
        // fields such as mytitlebar.
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        //状态栏透明和间距处理
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true);
        // Records in the dingdan preferences that the type is server; commit writes synchronously
        // before the screen continues.
        SharedPreferences sharedPreferences1 = getSharedPreferences("dingdan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putString("type","server");
        editor.commit();
        orders_id = getIntent().getStringExtra("orders_id");
        // The title bar's left image acts as back and only closes this screen.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog is dismissed once the request completes.
        loadingUtil = new LoadingUtil(this);
        if (loadingUtil!=null){
            loadingUtil.showDialog();
        }
        getDataFromServer();

    }
    @OnClick({R.id.img_more,R.id.tv_shopName,R.id.tv_GoToPay,R.id.img_phone})
    public void onClick(View v){
        // Every branch below reads from data, so taps before a successful load, or after a failed
        // one, do nothing.
        if (data == null) {
            return;
        }
        switch(v.getId()){
            case R.id.img_more:
                // Opens the purchased item's page, passing data.getODGoID() under the extra key
                // fid.
                Intent intent1 = new Intent(this, GrouppurchasedetailspageActivity.class);
                intent1.putExtra("fid", data.getODGoID());
                startActivity(intent1);
                break;
            case R.id.tv_shopName:
                Intent intent2 = new Intent(this, PetHospitalDetailspageActivity.class);
                intent2.putExtra("hid", data.getSDSDID());
                startActivity(intent2);
                break;
            // Hands the order number and amount to the payment screen under the keys ODOrNu and
            // ODReAm.
            case R.id.tv_GoToPay:
                Intent intent3 = new Intent(this, ActivityOnlinePay.class);
                intent3.putExtra("ODOrNu", data.getODOrNu());
                intent3.putExtra("ODReAm", data.getODMone());
                startActivity(intent3);
                break;
            case R.id.img_phone:
                // An empty phone string shows a toast that the merchant left no phone. Any other
                // value goes to the dial dialog.
                if ("".equals(data.getPhone())){
                    ToastMsg.getCorToast(this,"商家未留电话");
                } else {
                    PhoneUtil.showSelectDialog(this,data.getPhone());
                }
                break;
        }
    }

    /**
     * Posts uid and orders_id and passes the raw response text to processData. The user id comes
     * from the user object saved in shared preferences under user.
     */
    private void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        //获取用户id
        UserInfo.User userinfo = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = userinfo.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + user_id);
        params.addBodyParameter("orders_id", orders_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/OrderServe/GetInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Log.i("123", "订单号内容" + result);
                // A null ll_addView means ButterKnife.unbind has already run in onDestroy. The
                // response is then dropped rather than written into cleared fields.
                if (ll_addView == null) {
                    return;
                }
                processData(result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // After a network failure data stays null, so the clickable views remain inert.
                Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
                if (loadingUtil!=null){
                    loadingUtil.dissMiss();
                }
            }
        });
    }

    /**
     * Any code other than "success" leaves data unset and shows an error message.
     */
    private void processData(String result) {
        // Gson maps the whole JSON body onto the bean, but only its data part is kept.
        ServerOrederDetailBean serverOrederDetailBean = new Gson().fromJson(result, ServerOrederDetailBean.class);
        if ("success".equals(serverOrederDetailBean.getCode())){
            data = serverOrederDetailBean.getData();
            refreshUi();
        } else {
            Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
        }
        if (loadingUtil!=null){
            loadingUtil.dissMiss();
        }
    }

    /**
     * Runs once per successful response. For states 1, 2, 9, 97 and 98 it appends one row inflated
     * from addview_serverorderactivity to ll_addView; other states add no row.
     */
    private void refreshUi() {
        //内容
        if (!"".equals(data.getSDCove())){
            img_cover.setImageURI(Uri.parse(data.getSDCove()));
        }
        tv_title.setText(data.getDFWName());
        tv_nums.setText("数量：" + data.getODQuan() +"张");
        tv_price.setText(data.getODMone() +"元");
        tv_discountprice.setText(data.getCost_price() + "元");
        // When the paid amount equals the cost price, the second price is hidden. For example, 99
        // and 99 hide it, while 79 and 99 show both.
        if (data.getODMone().equals(data.getCost_price())) {
            tv_discountprice.setVisibility(View.GONE);
        }
        //商家
        if (!"".equals(data.getAvatar())){
            img_avater.setImageURI(Uri.parse(data.getAvatar()));
        }
        tv_shopName.setText(data.getSFWName());
    //时间
        if (!"0".equals(data.getODCrTi())){
            if (!"".equals(data.getODCrTi())){
                tv_time.setText(TimeTransFormUtil.getDate1(data.getODCrTi()));
            }
        }

        tv_orderNum.setText(data.getODOrNu());
        // Concatenating with "" turns expire_time into the string that getDate1 takes.
        tv_timeLimit.setText(TimeTransFormUtil.getDate1("" + data.getExpire_time()));
        tv_buyNum.setText(data.getODQuan() +"张");
        tv_totalPrice.setText(data.getODMone() +"元");
        // Matches the status string exactly. Any value other than these five cases leaves only the
        // fields set above.
        switch (data.getODStat()){
            case "1":
                tv_GoToPay.setVisibility(View.VISIBLE);
                tv_state.setText("");
                // Inflated without a parent; the row only shows once added to ll_addView below.
                View view1 = View.inflate(this, R.layout.addview_serverorderactivity, null);
                TextView  tv_Num = (TextView) view1.findViewById(R.id.tv_Num);
                tv_Num.setVisibility(View.VISIBLE);
                tv_Num.setText("未付款");
                tv_timeLimit.setVisibility(View.GONE);
                ll_addView.addView(view1);
                //处理时间戳
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                };
                // The first tick comes one second after loading, then one every second until
                // timer.cancel in onDestroy.
                timer.schedule(timerTask,1000,1000);
                break;
            case "2":
                View view2 = View.inflate(this, R.layout.addview_serverorderactivity, null);
                TextView  tv_Num1 = (TextView) view2.findViewById(R.id.tv_Num);
                tv_Num1.setVisibility(View.VISIBLE);
                tv_Num1.setText(data.getFee_code());
                // The QR image and its tap-to-enlarge dialog appear only when fee_code_qr is
                // non-null and non-empty.
                if (data.getFee_code_qr()!= null && !"".equals(data.getFee_code_qr())) {
                    ImageView img_yanzhengma = (ImageView) view2.findViewById(R.id.img_yanzhengma);
                    img_yanzhengma.setVisibility(View.VISIBLE);
                    //点击事件
                    img_yanzhengma.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YanZhengmaUtil.showSelectDialog(ServerOrderDerailActivity.this,data.getFee_code_qr());
                        }
                    });
                }
                ll_addView.addView(view2);
                break;
            case "9":
                tv_Yanzhengma.setText("已使用");
                tv_state.setText("已使用");
                tv_state.setTextColor(getResources().getColor(R.color.textItemColor));
                View view3 = View.inflate(this, R.layout.addview_serverorderactivity, null);
                // This state reveals the row's tv_Num1, typed as MyTextView, instead of tv_Num.
                MyTextView  tv_Num2 = (MyTextView) view3.findViewById(R.id.tv_Num1);
                tv_Num2.setVisibility(View.VISIBLE);
                tv_Num2.setText(data.getFee_code());
                ll_addView.addView(view3);
                break;
            case "97":
                tv_Yanzhengma.setText("已退款");
                tv_state.setText("已退款");
                tv_state.setTextColor(getResources().getColor(R.color.crimson));
                View view4 = View.inflate(this, R.layout.addview_serverorderactivity, null);
                // Refunded and cancelled rows only make tv_Num2 visible, with whatever text the
                // layout gives it.
                TextView  tv_Num3 = (TextView) view4.findViewById(R.id.tv_Num2);
                tv_Num3.setVisibility(View.VISIBLE);
                ll_addView.addView(view4);
                break;
            case "98":
                tv_Yanzhengma.setText("已取消");
                tv_state.setText("已取消");
                tv_timeLimit.setVisibility(View.INVISIBLE);
                tv_state.setTextColor(getResources().getColor(R.color.crimson));
                View view5 = View.inflate(this, R.layout.addview_serverorderactivity, null);
                TextView  tv_Num4 = (TextView) view5.findViewById(R.id.tv_Num2);
                tv_Num4.setVisibility(View.VISIBLE);
                ll_addView.addView(view5);
                break;
        }

    }
    /**
     * Created along with the activity on the main thread, so handleMessage runs there. The
     * tv_state check skips ticks that arrive after unbind.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 1 && tv_state != null){
                schuleTime();
            }
        }
    };
    /**
     * Shows what is left of a 30-minute window (1800000 ms) measured from ODCrTi. For example, an
     * order created 600 s ago gives a = 600000 and c = 1200000, so min = 20 and miao = 0. At 1790
     * s, c = 10000, so min = 0 hides the minute views and 10 seconds are shown.
     */
    private void schuleTime() {
        Long now = System.currentTimeMillis(); //当前系统时间毫秒数
        Long aa = Long.parseLong(data.getODCrTi()) * 1000L;//之前下单时间毫秒数
        Long a = now - aa;
        Long b = Long.parseLong("1800000");
        Long c = b - a;
        Log.i("123","毫秒差" + c);
        // Once the window has passed, the pay button, the time and ll_youxiaoqi are hidden, and
        // the state reads that the order closed automatically.
        if (c <0){
            tv_state.setText("订单已自动关闭");
            tv_GoToPay.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            ll_youxiaoqi.setVisibility(View.GONE);
        } else {
            long day = c / (24 * 60 * 60 * 1000);
            long hour = (c / (60 * 60 * 1000) % 24);
            long min = ( c / (60 * 1000) % 60);
            long miao = ( c / 1000) % 60;
            tv_time.setText("订单还有");
            // tv_second receives the minute count and is shown or hidden together with tv_fen.
            // tv_min receives the second count and, with tv_miao, is always shown.
            if (min>0){
                tv_second.setText(min + "");
                tv_second.setVisibility(View.VISIBLE);
                tv_fen.setVisibility(View.VISIBLE);
            } else {
                tv_second.setVisibility(View.GONE);
                tv_fen.setVisibility(View.GONE);
            }
            tv_min.setVisibility(View.VISIBLE);
            tv_min.setText(miao + "");
            tv_miao.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the fields that the network callback and mHandler check. cancel stops
        // further ticks, and a message already posted is absorbed by the tv_state check.
        ButterKnife.unbind(this);
        timer.cancel();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_server_order_derail;
    }
}
