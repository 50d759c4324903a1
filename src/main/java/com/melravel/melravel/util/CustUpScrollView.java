package com.melravel.melravel.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view of a DragLayout's lower page. It keeps the gesture while it can still scroll;
 * once it is at its top and the finger moves down, it lets the DragLayout take over and bring
 * back the upper page. The listener hears when the view reaches its bottom.
 */
public class CustUpScrollView extends ScrollView {

    public interface ScrollListener {
        void scrollToButtom();
    }

    private ScrollListener scrollListener;
    private float downY;

    public CustUpScrollView(Context context) {
        super(context);
    }

    public CustUpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustUpScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getRawY() - downY > 0 && !canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t > oldt && !canScrollVertically(1) && scrollListener != null) {
            scrollListener.scrollToButtom();
        }
    }
}
