package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down written as dd:hh:mm:ss; posts "huochongdingdan" when the time is up, like
 * AuctionListTimeGone.
 */
public class TimeViewGone extends TimeView {

    public TimeViewGone(Context context) {
        this(context, null);
    }

    public TimeViewGone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeViewGone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "huochongdingdan", true);
    }
}
