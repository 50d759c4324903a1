/*
 * A vertical two-page pager: both children are measured to the full size of this layout, with the
 * second laid out directly under the first. A drag only starts when onInterceptTouchEvent sees a
 * vertical move towards the other page; from then on ViewDragHelper moves the page that is
 * showing, and onViewPositionChanged moves the other page by the same amount so the two stay
 * joined. On release the page settles either on the other page or back where it was, and
 * computeScroll drives that animation frame by frame. Once motion stops, onSettled updates page,
 * which then decides which view can be captured, which drag direction counts and where onLayout
 * puts the children.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-size pages stacked vertically: the first child shows, the second waits below it.
 * Dragging up at the end of the first page pulls the second one in; dragging down at the top of
 * the second page brings the first one back. The scroll views inside the pages
 * (CustDownScrollView, CustUpScrollView) decide when the drag may start.
 */
public class DragLayout extends ViewGroup {

    /**
     * Called from onSettled each time the second page comes to rest after the first was showing.
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    /** Release speed, in dp per second, that turns the page whatever the distance. */
    private static final int VEL_THRESHOLD = 100;
    /** Drag distance, in dp, past which a slow release turns the page. */
    private static final int DISTANCE_THRESHOLD = 100;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private final float velThreshold;
    private final float distanceThreshold;
    private View frameView1;
    private View frameView2;
    /**
     * Either 1 or 2, the page at rest on screen; only onSettled changes it.
     */
    private int page = 1;
    /**
     * Pointer position at ACTION_DOWN, which ACTION_MOVE measures the drag distance against.
     */
    private float downX;
    private float downY;
    private ShowNextPageNotifier nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp limits become pixels here; at density 3 both are 300 (px/s and px).
        float density = context.getResources().getDisplayMetrics().density;
        velThreshold = VEL_THRESHOLD * density;
        distanceThreshold = DISTANCE_THRESHOLD * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A sensitivity above 1 makes the helper's own touch slop smaller, so the drag follows the
        // finger right after capture.
        dragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pages are read once, here, so they must be the first two children at inflation time;
        // if either is null, layout, interception and onSettled do nothing.
        frameView1 = getChildAt(0);
        frameView2 = getChildAt(1);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the page on screen can be captured, so a touch cannot start dragging the hidden
            // page.
            return child == (page == 1 ? frameView1 : frameView2);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range is what lets the helper treat the child as vertically draggable.
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == frameView1) {
                // Keeps the first page's top between -height and 0; with height 1000, a drag to 50
                // stays at 0 and one to -1200 stops at -1000.
                return Math.max(-getHeight(), Math.min(0, top));
            }
            // The second page moves only between 0 (on screen) and height (fully below).
            return Math.max(0, Math.min(getHeight(), top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // the other page follows
            if (changedView == frameView1) {
                // Moving the other page by the same dy keeps frameView2's top equal to
                // frameView1's top plus the height at all times.
                frameView2.offsetTopAndBottom(dy);
            } else {
                frameView1.offsetTopAndBottom(dy);
            }
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int finalTop;
            if (releasedChild == frameView1) {
                // With density 2 the distance limit is 200 px: top -250 released at rest turns the
                // page, while top -250 released moving down at 50 px/s springs back to 0.
                boolean next = yvel < -velThreshold || (yvel <= 0 && frameView1.getTop() < -distanceThreshold);
                finalTop = next ? -getHeight() : 0;
            } else {
                // Mirror of the first page's rule, for a downward fling or drag.
                boolean back = yvel > velThreshold || (yvel >= 0 && frameView2.getTop() > distanceThreshold);
                finalTop = back ? getHeight() : 0;
            }
            // A false return means the view already sits at finalTop, so no frames will follow and
            // the page is settled at once.
            if (dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            } else {
                onSettled();
            }
        }
    }

    @Override
    public void computeScroll() {
        // While the slide is running this asks for another frame; once it stops, onSettled runs on
        // every later draw, which is harmless because it only acts when the page has actually
        // changed.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            onSettled();
        }
    }

    /**
     * Records which page is showing once the pages stop; reaching the second page tells the
     * listener.
     */
    private void onSettled() {
        // Nothing to record before both pages exist and the layout has been measured.
        if (frameView1 == null || frameView2 == null || getHeight() == 0) {
            return;
        }
        // The page only changes when the other page sits exactly at top 0; a slide back to the
        // start leaves it as it was.
        if (page == 1 && frameView2.getTop() == 0) {
            page = 2;
            if (nextPageListener != null) {
                nextPageListener.onDragNext();
            }
        } else if (page == 2 && frameView1.getTop() == 0) {
            page = 1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (frameView1 == null || frameView2 == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The helper needs the down event to know the pointer later; returning false still
                // lets the children get the tap.
                dragHelper.shouldInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // With a touch slop of 24, dx 10 and dy -30 counts as vertical and upward, so on
                // page 1 it starts the drag.
                boolean vertical = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
                // only towards the other page: up on the first, down on the second
                if (vertical && (page == 1 ? dy < 0 : dy > 0)) {
                    // Capturing here and returning true sends the rest of the gesture to
                    // onTouchEvent, where the helper moves the page.
                    dragHelper.captureChildView(page == 1 ? frameView1 : frameView2, ev.getPointerId(0));
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that ends without capture resets the helper for the next one.
                dragHelper.cancel();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, even when no child took the
        // down event.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is measured to exactly this layout's size, so each page fills the screen.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (frameView1 == null || frameView2 == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // With height 1000 and page 2, the first page sits at -1000..0 and the second at 0..1000.
        int top1 = page == 1 ? 0 : -height;
        // a layout pass during a drag keeps the pages where the finger has them
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            top1 = frameView1.getTop();
        }
        frameView1.layout(0, top1, width, top1 + height);
        // The second page always sits directly under the first one.
        frameView2.layout(0, top1 + height, width, top1 + 2 * height);
    }
}
