package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down for shop orders awaiting delivery; posts "daifahuo" when the time is up.
 */
public class TimeView2 extends TimeView {

    public TimeView2(Context context) {
        this(context, null);
    }

    public TimeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "daifahuo", false);
    }
}
