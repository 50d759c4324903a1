package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down of the buyer's guarantee time, written as dd:hh:mm:ss; posts "huochongdingdan" when
 * the time is up.
 */
public class TimeView2Gone extends TimeView {

    public TimeView2Gone(Context context) {
        this(context, null);
    }

    public TimeView2Gone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView2Gone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "huochongdingdan", true);
    }
}
