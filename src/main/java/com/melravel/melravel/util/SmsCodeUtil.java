/*
 * Validates a phone number, posts it to a given URL through the application's shared HttpUtils,
 * and on a positive answer starts the caller's countdown; each failure along the way is shown as a
 * toast. The request is asynchronous, so sendCode returns before codeSent runs.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.SmsVerification;

/**
 * 短信验证码：校验手机号、发送验证码、发出后开始倒计时
 */
public class SmsCodeUtil {

    /**
     * Toasts the first fault of phone (empty, wrong format); true when there is none.
     */
    public static boolean phoneCheck(Context context, String phone) {
        // Only the exact empty string gets this message; null and blank text fall through to
        // isPhone, which rejects them with the format message.
        if ("".equals(phone)) {
            ToastMsg.getCorToast(context, "请输入手机号");
            return false;
        }
        if (!StringUtils.isPhone(phone)) {
            ToastMsg.getCorToast(context, "请输入正确手机号");
            return false;
        }
        return true;
    }

    /**
     * Posts phone to url once it passes phoneCheck; the answer goes to codeSent.
     */
    public static void sendCode(final Context context, String url, String phone, final TimeUtil timeUtil) {
        if (!phoneCheck(context, phone)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        // The callbacks run later; the timer is started only from codeSent, so a network failure
        // leaves it stopped.
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                codeSent(context, new Gson().fromJson(responseInfo.result, SmsVerification.class), timeUtil);
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastMsg.getCorToast(context, "访问网络失败");
            }
        });
    }

    /**
     * On "A00000" toasts 验证码已发送 and starts the countdown; otherwise shows the answer's msg.
     */
    public static void codeSent(Context context, SmsVerification sms, TimeUtil timeUtil) {
        // Any code other than "A00000", null included, shows the server's msg and leaves the
        // countdown stopped.
        if ("A00000".equals(sms.getCode())) {
            Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
            timeUtil.start();
        } else {
            ToastMsg.getCorToast(context, sms.getMsg());
        }
    }
}
