// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat app to
// talk to: the IWXAPI it makes records the app id and refuses every request, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChatApi(appId);
    }

    private static class NoWeChatApi implements IWXAPI {
        private String appId;

        NoWeChatApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return false;
        }

        @Override
        public boolean sendReq(PayReq req) {
            return false;
        }
    }
}
