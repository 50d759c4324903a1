// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. No payment service is reachable, so
// nothing is ever paid: payV2 answers the "user cancelled" status 6001 in the SDK's result map
// (resultStatus, result, memo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking in the real SDK; called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return cancelled("支付未完成");
    }

    /** The result map of a task the user did not finish (status 6001), with this memo. */
    static Map<String, String> cancelled(String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
