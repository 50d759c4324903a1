/*
 * Payment screen that shows an order's number and amount and starts an Alipay or WeChat payment
 * for it. initView reads the order from the launching intent and registers with EventBus. A tap on
 * a payment option calls getDataFromServer, whose reply is passed to PayUtils. When the activity
 * resumes with the payment-type preference flag set to "1", onResume posts PayEvents("1"),
 * onEventMainThread receives it, and questServer asks the server to confirm the order before
 * PaySuccessActivity opens. The order number and price are static, so every instance shares them
 * and they hold whatever the latest initView read.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.AliPayBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.WechatPaymentBean;
import com.melravel.melravel.payUtil.PayUtils;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线支付类
 */
public class ActivityOnlinePay extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.zhifubao)
    LinearLayout zhifubao;
    @Bind(R.id.yinlian)
    LinearLayout yinlian;
    @Bind(R.id.weixin)
    LinearLayout weixin;
    @Bind(R.id.tv_orderPrice)
    TextView tvorderPrice;
    @Bind(R.id.tv_orderNum)
    TextView tvorderNum;
    @Bind(R.id.tv_titlePrice)
    TextView titlePrice;
    /**
     * Shown when a payment request starts and dismissed in both callbacks of getDataFromServer;
     * PayUtils also receives it.
     */
    private LoadingUtil loadingDialog;
    private String AlipayURl = "https://api.shop-service.example/beta//MelraVelPay/ApiPay";
    private static String url = "https://api.shop-service.example/beta//MelraVelPay/SyncNotify";
    private static String orderNum;
    private static String orderPrice;
    private Boolean isFirst = false;
    Long payprice;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        loadingDialog = new LoadingUtil(this);
        Intent intent = this.getIntent();
        // Both extras are used without checks. The price string is displayed as given and parsed
        // later by onClick for WeChat.
        orderNum = intent.getStringExtra("ODOrNu");
        orderPrice = intent.getStringExtra("ODReAm");
        tvorderPrice.setText("￥" + orderPrice);
        tvorderNum.setText("订单号：" + orderNum);
        titlePrice.setText("应付：￥" + orderPrice);
        // Pairs with unregister in onDestroy; without this registration the event posted from
        // onResume would not reach onEventMainThread.
        EventBus.getDefault().register(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.zhifubao, R.id.yinlian, R.id.weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin:
                isFirst = true;
                // WeChat Pay expects the amount in cents
                payprice = Math.round(Math.round(Float.parseFloat(orderPrice) * 100.0F) / 100.0 * 100.0);
                getDataFromServer("wxPay", false, payprice + "");
                loadingDialog.showDialog();
                break;
            case R.id.yinlian:
                break;
            case R.id.zhifubao:
                // Alipay receives orderPrice as the original string, with no conversion to cents.
                getDataFromServer("aliPay", true, orderPrice);
                isFirst = true;
                loadingDialog.showDialog();
                break;
        }
    }

    /**
     * Posts uid, order number, payment type and money to the pay endpoint. On a reply whose code
     * is "success" it passes the alipay payload, or for WeChat the wxpay payload, to PayUtils. The
     * user is read from the "user" preference on each call. The dialog is dismissed on both
     * success and failure. A reply with any other code only closes the dialog. A parse error or a
     * missing data field shows a failure toast.
     */
    private void getDataFromServer(String type, final Boolean isAlipay, final String money) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String uid = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + uid);
        params.addBodyParameter("order", orderNum);
        params.addBodyParameter("type", type);
        params.addBodyParameter("money", "" + money);
        httpUtils.send(HttpRequest.HttpMethod.POST, AlipayURl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingDialog.dissMiss();
                String resutl = responseInfo.result;
                Log.i("123", "支付" + responseInfo.result);
                if (isAlipay) {
                    try {
                        Gson gson = new Gson();
                        AliPayBean aliPayBean = gson.fromJson(resutl, AliPayBean.class);
                        // Putting the literal first means a null code compares false instead of
                        // throwing; a null bean from an empty body falls into the catch.
                        if ("success".equals(aliPayBean.getCode())) {
                            PayUtils payUtils = new PayUtils(ActivityOnlinePay.this);
                            payUtils.alipay(aliPayBean.getData().getAlipay(), loadingDialog);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        Gson gson = new Gson();
                        WechatPaymentBean wechatPaymentBean = gson.fromJson(resutl, WechatPaymentBean.class);
                        if ("success".equals(wechatPaymentBean.getCode())) {
                            PayUtils payUtils = new PayUtils(ActivityOnlinePay.this);
                            payUtils.weiPay(wechatPaymentBean.getData().getWxpay(), loadingDialog);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ActivityOnlinePay.this, "访问网络失败", Toast.LENGTH_SHORT).show();
                loadingDialog.dissMiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(PayEvents event) {
        if ("1".equals(event.getMsg())) {
            Log.d("-----------","收到");
            questServer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("----","111");
        // The flag is cleared right after posting, so each stored "1" triggers one confirmation
        // rather than one on every resume.
        SharedPreferences sharedPreferences = getSharedPreferences("支付方式", MODE_PRIVATE);
        String zhifu_leix = sharedPreferences.getString("leixing", "");
        if ("1".equals(zhifu_leix)) {
            Log.d("----","222");
            EventBus.getDefault().post(new PayEvents("1"));
            SharedPreferences.Editor editor = getSharedPreferences("支付方式", MODE_PRIVATE).edit();
            editor.putString("leixing", "");
            // commit writes synchronously, so the cleared flag is stored before onResume returns.
            editor.commit();

        }
    }

    /**
     * Asks the sync-notify endpoint about the order. A "success" code finishes this screen and
     * opens PaySuccessActivity with the order number and the type stored in the "dingdan"
     * preferences, or an empty string if none is stored. The server's msg is toasted whenever both
     * keys are present. A missing key raises JSONException, which is only logged.
     */
    public void questServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String uid = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" +uid);
        params.addBodyParameter("order", orderNum);

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("success".equals(jsonObject.getString("code"))){
                        finish();
                        SharedPreferences sharedPreferences=getSharedPreferences("dingdan", MODE_PRIVATE);
                        String type=sharedPreferences.getString("type","");
                        Intent intent = new Intent(ActivityOnlinePay.this,PaySuccessActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("order",orderNum);
                        startActivity(intent);
                    }
                    Toast.makeText(ActivityOnlinePay.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ActivityOnlinePay.this,"支付失败",Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onlinepay;
    }
}
