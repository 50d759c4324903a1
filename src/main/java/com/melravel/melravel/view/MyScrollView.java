/*
 * Passes every scroll change to one listener and turns positions into top and bottom events for
 * another. Each event fires only when the view moves into that edge from elsewhere, so repeated
 * changes at an edge report once. The flags that track this are updated on every change, whether
 * or not a listener is set.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, and reports reaching the top or the bottom of its
 * content once per arrival.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void scrollSomething(MyScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public interface IScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private OnScrollChangedListener onScrollChangedListener;
    private IScrollChangedListener scrollViewListener;
    /**
     * The view starts at its top, so no top event fires until it has first scrolled away.
     */
    private boolean atTop = true;
    /**
     * Starts false, so if the content is no taller than the view, the first scroll change reports
     * the bottom.
     */
    private boolean atBottom = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public void setScrollViewListener(IScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.scrollSomething(this, l, t, oldl, oldt);
        }
        // Edges are measured against the first child only, as a ScrollView holds one child; with
        // no child the raw listener has already run and nothing more happens.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        boolean top = t <= 0;
        // With a child 1000 px tall and the view 400 px tall, a scroll offset of 600 gives 1000 >=
        // 1000, which counts as the bottom.
        boolean bottom = t + getHeight() >= child.getMeasuredHeight();
        if (scrollViewListener != null) {
            if (top && !atTop) {
                scrollViewListener.onScrolledToTop();
            }
            if (bottom && !atBottom) {
                scrollViewListener.onScrolledToBottom();
            }
        }
        // Updated even without a listener, so one added later does not fire for the edge the view
        // is already at.
        atTop = top;
        atBottom = bottom;
    }
}
