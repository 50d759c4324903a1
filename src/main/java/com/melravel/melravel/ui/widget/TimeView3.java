package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down for shop orders already delivered; posts "yifahuo" when the time is up.
 */
public class TimeView3 extends TimeView {

    public TimeView3(Context context) {
        this(context, null);
    }

    public TimeView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "yifahuo", false);
    }
}
