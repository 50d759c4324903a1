/*
 * Lets a ViewPager sit inside a vertically scrolling parent. dispatchTouchEvent decides, move by
 * move, whether the parent may take the gesture. onMeasure replaces a height that is not exact
 * with the tallest of the pages currently added as children.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager for use inside a vertical ScrollView: it keeps horizontal drags from the parent, and
 * when its height is not fixed it takes the height of its tallest page.
 */
public class MyViewPager extends ViewPager {

    private float downX;
    private float downY;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The parent is blocked from the start, so it cannot take the gesture before any
                // movement is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Mostly horizontal drags, ties included, stay with the pager; for example dx 30
                // and dy 10 keep it. A mostly vertical drag hands the gesture back to the parent.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Pages are measured with unlimited height so each reports its full natural
                // height. Only pages currently attached count, so pages not yet created do not
                // affect the result.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Padding is added and the mode made EXACTLY so the ViewPager's own measuring uses
            // this height. With no pages the height is just the padding.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
