/*
 * Shared last step after registering or resetting a password. It stores the token, asks the
 * account service for that token's user with an MD5-signed request, and on the success code saves
 * the user data and user id, posts a sticky NewLoginEvent("login"), and closes the log-in screen
 * and the calling screen. Because the event is sticky, screens that subscribe later still receive
 * it. On a failed request or any other code it only shows a message and leaves the calling screen
 * open.
 */
package com.melravel.melravel.ui.newlogin;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册、重置密码成功后登录：取新 token 的用户信息并保存，同登录页；注册页和忘记密码页共用
 */
final class TokenLogin {
    private static final String UserURL = "https://api.app.example/beta//account/info";

    /**
     * Private constructor: the class is only used through its static method.
     */
    private TokenLogin() {
    }

    /**
     * Saves the token, loads and saves its user, posts NewLoginEvent, opens MainActivity when
     * reslogin is set, and closes the log-in screen and activity.
     */
    static void identifyUser(final Activity activity, final String auth_token, final String reslogin) {
        // The token is stored before the request, so it stays saved even if loading the user
        // fails.
        SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, " " + auth_token);
        RequestParams params = new RequestParams();
        params.addBodyParameter("auth_token", auth_token);
        // The sign is the MD5 of "auth_token=" followed by the token and a fixed suffix.
        String sign = DigestUtils.md5("auth_token=" + auth_token + "SIGN_SALT_PLACEHOLDER");
        params.addBodyParameter("sign", sign);
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.POST, UserURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                UserInfo userInfo = new Gson().fromJson(responseInfo.result, UserInfo.class);
                if ("A00000".equals(userInfo.getCode())) {
                    SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, userInfo.getData());
                    SharePreferenceUtils.putString("userId", userInfo.getData().getUser_id());
                    EventBus.getDefault().postSticky(new NewLoginEvent("login"));
                    // A null or empty reslogin skips opening MainActivity; the screens below are
                    // closed either way.
                    if (reslogin != null && !reslogin.equals("")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                    }
                    // 已登录，登录页一并关闭
                    if (MyLoginActivity.instance != null) {
                        MyLoginActivity.instance.finish();
                    }
                    activity.finish();
                } else {
                    ToastMsg.getCorToast(activity, userInfo.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastMsg.getCorToast(activity, msg);
            }
        });
    }
}
