package com.melravel.melravel.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view of a DragLayout's upper page. It keeps the gesture while it can still scroll;
 * once it is at its bottom and the finger moves up, it lets the DragLayout take over and pull up
 * the lower page.
 */
public class CustDownScrollView extends ScrollView {
    private float downY;

    public CustDownScrollView(Context context) {
        super(context);
    }

    public CustDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustDownScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getRawY() - downY < 0 && !canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
