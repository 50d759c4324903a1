// Stand-in for Umeng's com.umeng.socialize.UMShareAPI. No platform app or account service is
// reachable here: isInstall answers false, and sign-in and user-info requests start and then end
// with onError; no user is ever made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_GET_PROFILE, listener);
    }

    /** Results of platform apps would arrive here; none are started, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the shared instance; the next get() makes a new one. */
    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }

    private void fail(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, action, new IllegalStateException(platform + " sign-in service is not available"));
    }
}
