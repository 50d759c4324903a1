/*
 * Starts an in-app payment through either the Alipay SDK or the WeChat SDK for one activity. The
 * Alipay path runs PayTask.payV2 on a new background thread, then sends the returned result map to
 * mHandler, which reads its status on the handler's looper and posts a PayEvents on EventBus. The
 * WeChat path only builds a PayReq from the server-issued fields and sends it; its outcome is not
 * handled here. Both methods dismiss the given loading indicator right after starting, before any
 * payment result is known.
 */
package com.melravel.melravel.payUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.melravel.melravel.bean.WechatPaymentBean;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {

    /**
     * Context for both payment SDKs and for the SharedPreferences read and written in mHandler.
     */
    private Activity activity;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Message code that marks an Alipay result; any other code falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs PayUtils, which must have one; the pay thread's results are processed there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.d("----", "333");
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.d("2222", resultInfo);
                    Log.i("devlog", "resultInfo" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEvents("1"));
                        Log.d("----", "444");
                    } else {
                        EventBus.getDefault().post(new PayEvents("1"));

                        // Any status other than 9000 stores "1" under key "leixing" in the "支付方式"
                        // preferences file; commit writes synchronously on the handler's thread.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("支付方式", Activity.MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("leixing", "1");
                            edit.commit();
                        }
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Log.d("----", "666");
                        } else {
                            Log.d("1111111111", "000000");
                            // For statuses other than 9000 and 8000, the stored order "type" and
                            // activity id are read, each defaulting to an empty string when
                            // absent.
                            SharedPreferences pay = activity.getSharedPreferences("dingdan", Activity.MODE_PRIVATE);
                            String dingdan = pay.getString("type", "");
                            SharedPreferences pay2 = activity.getSharedPreferences("activity", Activity.MODE_PRIVATE);
                            String activityid = pay2.getString("activity", "");


                            Log.d("type", dingdan + "111111111111");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝支付业务示例
     */
    public void alipay(final String payInfo,final  LoadingUtil loadingUtil) {

        // payV2 blocks until the Alipay flow returns its result map, so it runs on its own thread
        // instead of the caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("devlog", "alipay_result" + result);

                // Hands the result map to mHandler so the status is checked and events are posted
                // on its looper, not on this background thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

        // Dismissed as soon as the thread starts, not when payment ends; a null loadingUtil is
        // skipped.
        if (loadingUtil != null) {
            loadingUtil.dissMiss();
        }
    }

    /**
     * 微信支付
     */
    public void weiPay(WechatPaymentBean.DataBean.WxpayBean wxpay,final LoadingUtil loadingUtil) {

        // Registers the app id from the server response, then fills the PayReq from that same
        // response; packageValue is the fixed "Sign=WXPay" and the numeric timestamp becomes a
        // string.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        msgApi.registerApp(wxpay.getAppid());
        PayReq request = new PayReq();
        request.appId = wxpay.getAppid();
        request.partnerId = wxpay.getPartnerid();
        request.prepayId = wxpay.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxpay.getNoncestr();
        request.timeStamp = wxpay.getTimestamp() + "";
        request.sign = wxpay.getSign();
        // sendReq hands the request to WeChat and returns; the payment result is not received in
        // this class.
        msgApi.sendReq(request);

        if (loadingUtil != null) {
            loadingUtil.dissMiss();
        }
    }

}
