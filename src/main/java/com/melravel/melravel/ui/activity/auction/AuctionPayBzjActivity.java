/*
 * Lets the user pay an auction bond through WeChat and then confirms the payment with the server.
 * initView reads the bond amount and auction id from the launching intent and shows the amount.
 * Tapping pay with the WeChat box checked and a stored user id calls requestPay, which hands the
 * server's wxpay data to PayUtils. When a PayEvents with message "1" is posted on the bus,
 * questServer asks the server whether the order is paid and shows either a success popup or the
 * server's message.
 */
package com.melravel.melravel.ui.activity.auction;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.WechatPaymentBean;
import com.melravel.melravel.payUtil.PayUtils;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.view.BzjPaySucPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的功能说明: 上拍支付保证金
 */

public class AuctionPayBzjActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.bjz_tv)
    TextView bjz_tv;
    @Bind(R.id.wx_rb)
    CheckBox wx_rb;
    /**
     * Bond amount text from the "bondPrice" extra; it is shown as given and never parsed.
     */
    private String bondPrice;
    /**
     * Auction id from the "pmid" extra; it is sent as auc_id when paying and is embedded in the
     * order id when checking the result.
     */
    private String pmid;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy, so PayEvents posted after the
        // activity is destroyed no longer reach it.
        EventBus.getDefault().register(this);
        bondPrice = getIntent().getStringExtra("bondPrice");
        pmid=getIntent().getStringExtra("pmid");
        bjz_tv.setText(bondPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents messageEvent) {
        String msg = messageEvent.getMsg();
        Log.i("xym", "支付刷新状态：" + msg);
        // Only message "1" triggers a server check; any other message is only logged.
        if ("1".equals(msg)) {  //查询支付结果
               questServer();
        }

    }

    @Override
    @OnClick({R.id.pay_tv, R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 支付
             */
            case R.id.pay_tv:
                if (wx_rb.isChecked()) {
                    // Login is judged by the userId preference being non-null, while requestPay
                    // reads the stored user object instead. Without a userId the login screen
                    // opens and no payment request is sent.
                    if (SharePreferenceUtils.getString("userId") != null) {
                        requestPay();
                    } else {
                        startActivity(new Intent(this, MyLoginActivity.class));
                    }

                } else {
                    ToastMsg.getCorToast(this, "请选择支付方式");
                }
                break;

            /**
             * 关闭
             */
            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bzj;
    }

    /**
     * Asks the server to create a WeChat bond payment for auction pmid, then hands the returned
     * wxpay data to PayUtils. The loading dialog is dismissed when the answer or the failure
     * arrives.
     */
    private void requestPay() {


        HttpUtils httpUtils = AppAplication.getHttpUtils();
        final LoadingUtil loadingDialog = new LoadingUtil(this);
        loadingDialog.showDialog();
        // Expects a stored user object, since getUser_id is called on it directly.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String userId = user.getUser_id();
        RequestParams params = new RequestParams();
        // Prepending "" turns a null user id into the text "null" rather than leaving the field
        // out.
        params.addBodyParameter("user_id", "" + userId);
        params.addBodyParameter("auc_id", pmid);
        params.addBodyParameter("pay_type", "weipay");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petapp.example/beta//Activity/Auction/bond", params,
                new RequestCallBack<String>() {


                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        loadingDialog.dissMiss();
                        String data = responseInfo.result;
                        Log.i("123","支付"+responseInfo.result);
                        try {
                            JSONObject object =  new JSONObject(data);
                            // getString throws JSONException when the body has no code key; that
                            // lands in the outer catch, which only prints it, so the user sees no
                            // toast.
                            String code = object.getString("code");
                            // Any code other than "success" falls through silently, with no toast
                            // and no payment screen.
                            if(code.equals("success")){
                                try {
                                    //把返回数据变成javaBean
                                    Gson gson = new Gson();
                                    // The body is parsed a second time into WechatPaymentBean. A
                                    // Gson failure, or a null data object in getData().getWxpay(),
                                    // is caught below and shown as the request-failed toast.
                                    WechatPaymentBean weChatPayBean = gson.fromJson(data, WechatPaymentBean.class);

                                    if ("success".equals(weChatPayBean.getCode())) {

                                        // PayUtils receives the loading dialog after it was
                                        // already dismissed at the top of onSuccess.
                                        new PayUtils(AuctionPayBzjActivity.this).weiPay(weChatPayBean.getData().getWxpay(),loadingDialog);
                                    }

                                } catch (Exception e) {

                                    Toast.makeText(AuctionPayBzjActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Toast.makeText(AuctionPayBzjActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();
                        loadingDialog.dissMiss();

                    }

                });


    }

    /**
     * Called on the main thread from onMessageEvent. It posts the user id and the order id built
     * from pmid, and shows no loading dialog while waiting.
     */
    public void questServer(){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user =(UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        // Like requestPay, this needs a stored user object; a missing one makes getUser_id throw
        // here.
        String userId = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + userId);
        // The order id is "melravel_auction_" followed by pmid, so pmid "42" gives
        // "melravel_auction_42".
        params.addBodyParameter("order","melravel_auction_"+ pmid);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petapp.example/beta//MelraVelPay/SyncNotify", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = responseInfo.result;
                Log.i("xym", "支付结果"+data);
                try {
                    JSONObject object =  new JSONObject(data);
                    String code = object.getString("code");
                    // The success popup is anchored to the bond-amount view, and the window behind
                    // it is dimmed to 0.5 alpha through the inherited setBackgroundAlpha.
                    if("success".equals(code)){ //支付成功
                          new BzjPaySucPopWindow(AuctionPayBzjActivity.this).showPopupWindow(bjz_tv);
                        setBackgroundAlpha(AuctionPayBzjActivity.this,0.5f);
                    }else{
                        // For any other code the server's msg text is shown; a body without msg
                        // throws JSONException and ends in the request-failed toast below.
                        Toast.makeText(AuctionPayBzjActivity.this,object.getString("msg"),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AuctionPayBzjActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Any network failure of this check is reported to the user as a cancelled
                // payment.
                Toast.makeText(AuctionPayBzjActivity.this,"支付已取消",Toast.LENGTH_SHORT).show();

            }
        });


    }
}
