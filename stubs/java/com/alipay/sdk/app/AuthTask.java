// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask. No Alipay service is reachable, so
// nothing is ever authorised: authV2 answers the "user cancelled" status 6001 in the SDK's result
// map (resultStatus, result, memo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Blocking in the real SDK; called off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled("授权未完成");
    }
}
