package com.melravel.melravel.ui.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 回调界面  微博
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
