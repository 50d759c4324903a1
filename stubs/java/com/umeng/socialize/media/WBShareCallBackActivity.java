// Stand-in for Umeng share's com.umeng.socialize.media.WBShareCallBackActivity: the screen that the
// Weibo app returns to after a share. No Weibo share is ever started here, so it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
