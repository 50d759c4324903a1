/*
 * Runs the Alipay SDK auth flow on a background thread and hands the outcome back on the UI
 * thread. authV2 builds the request string from APPID, PID and a time-based target_id. It then
 * calls AuthTask.authV2 and extracts the code with getAuthCode. With a code it posts a ZmEvent on
 * the default EventBus; otherwise it shows a short toast.
 */
package com.melravel.melravel.util.zhima;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.melravel.melravel.ui.myevents.ZmEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Asks Alipay for the user's consent to read the Zhima credit score. On consent the auth code
 * is posted as a ZmEvent, with which the profile screen fetches the score.
 */
public class ZmScoreUtil {
    /**
     * Both ids are inserted into the auth request string exactly as they stand.
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String PID = "YOUR_ALIPAY_PID";

    public static void authV2(final Activity activity) {
        // target_id is the current time in milliseconds, so calls made in different milliseconds
        // get different ids.
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + APPID
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + PID + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id="
                + System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until Alipay answers
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                final String authCode = getAuthCode(result);
                // The event and the toast are both issued on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (authCode != null) {
                            EventBus.getDefault().post(new ZmEvent(authCode));
                        } else {
                            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The auth_code of a successful answer (resultStatus 9000 and result_code 200 in result),
     * else null.
     */
    private static String getAuthCode(Map<String, String> rawResult) {
        // Anything other than resultStatus 9000, including a null map, counts as failure.
        if (rawResult == null || !TextUtils.equals(rawResult.get("resultStatus"), "9000")) {
            return null;
        }
        String result = rawResult.get("result");
        if (result == null) {
            return null;
        }
        String resultCode = null;
        String authCode = null;
        // result is split like a query string. Example: result_code=200&auth_code=abc gives
        // result_code 200 and auth_code abc. Parts without '=' are skipped, and a later duplicate
        // key overwrites an earlier one.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // Quote marks are stripped, so a quoted "200" still compares equal to 200.
            String value = pair.substring(eq + 1).replace("\"", "");
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
        // Both conditions must hold: result code 200 and a non-empty auth code.
        return TextUtils.equals(resultCode, "200") && !TextUtils.isEmpty(authCode) ? authCode : null;
    }
}
