/*
 * A ScrollView that stretches a header when the user drags down while scrolled to the top.
 * onFinishInflate picks the header as the first child of the content child. On moves at scroll 0,
 * onTouchEvent records a start point and the header's resting height, then sets the header's
 * layout height to rest plus half the drag. On release or cancel, springBack animates the header
 * back over 200 ms. The fields pulling, startY, zoomViewHeight and springAnimator carry this state
 * between touch events.
 */
package com.melravel.melravel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose header, the first child of its content, grows when the page is pulled down at
 * the top and springs back on release.
 */
public class DropZoomScrollView extends ScrollView {

    /**
     * Null when there is no ViewGroup content child with children, and then all touches go
     * straight to ScrollView.
     */
    private View zoomView;
    /**
     * The header's height at rest, recorded when a pull starts with no spring running.
     */
    private int zoomViewHeight;
    private boolean pulling = false;
    private float startY;
    private ValueAnimator springAnimator;

    public DropZoomScrollView(Context context) {
        super(context);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    if (getScrollY() == 0) {
                        pulling = true;
                        startY = ev.getY();
                        if (springAnimator != null && springAnimator.isRunning()) {
                            springAnimator.cancel();
                            // Cancelling a spring mid-way leaves the header taller than rest. Drag
                            // counts at half, so moving startY back by twice the extra height lets
                            // the pull continue from the current height. Example: 40 px extra
                            // moves startY up by 80 px.
                            startY -= (zoomView.getHeight() - zoomViewHeight) * 2;
                        } else {
                            zoomViewHeight = zoomView.getHeight();
                        }
                    }
                    break;
                }
                // Half the finger travel, so a 100 px drag grows the header by 50 px.
                int distance = (int) ((ev.getY() - startY) * 0.5f);
                // Dragging back above the start point ends the pull, restores the resting height,
                // and lets ScrollView scroll normally.
                if (distance < 0) {
                    pulling = false;
                    setZoomHeight(zoomViewHeight);
                    break;
                }
                setZoomHeight(zoomViewHeight + distance);
                // Consuming the move stops ScrollView from scrolling while the header grows.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only an actual pull springs back, and every release still reaches ScrollView
                    // below.
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Changing the layout height makes the header, and the content below it, lay out again.
     */
    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomViewHeight);
        // Kept so that a new pull can cancel it mid-way.
        springAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
