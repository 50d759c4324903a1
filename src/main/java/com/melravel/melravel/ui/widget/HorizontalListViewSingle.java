/*
 * Horizontal adapter view that creates a child for every adapter item at once and lays them out
 * left to right in one row, reusing only the previous child at the same index. onMeasure sums the
 * children's widths into contentWidth, which maxScroll uses to bound horizontal scrolling. Drags
 * move the scroll position directly through clampScroll, while flings run a Scroller that
 * computeScroll follows frame by frame. All touches are intercepted and fed to one
 * GestureDetector, which also turns a tap into performItemClick for the child under it. Any
 * adapter change rebuilds every child.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A single row of adapter items side by side. When the items are wider than the view the row can
 * be dragged and flung sideways; a tap on an item reaches the OnItemClickListener.
 */
public class HorizontalListViewSingle extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Width of all items side by side.
     */
    private int contentWidth;

    /**
     * Both a change and an invalidation rebuild all children from the current adapter.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HorizontalListViewSingle(Context context) {
        this(context, null);
    }

    public HorizontalListViewSingle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListViewSingle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the row halts under the finger; returning
                // true is what lets the detector go on to report scroll, fling and tap.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When the drag is mostly horizontal the parent is told not to intercept, so a
                // vertically scrolling parent does not take the gesture; a mostly vertical drag
                // still scrolls this row by its x part.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x, so moving the finger left gives
                // a positive value and raises scrollX. Example: scrollX 40 and a 15 px move to the
                // left give 55, then clamped to 0..maxScroll.
                scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because scrollX grows as content moves left; the fling is
                // bounded to 0..maxScroll, and postInvalidateOnAnimation starts the computeScroll
                // frames.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding scrollX turns the tap into content coordinates, since child bounds are in
                // unscrolled layout positions. Child index i equals the adapter position because
                // fillChildren adds one child per item in order.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // A tap on padding or past the last child is not consumed.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // The scroll is reset and the old children dropped first, so fillChildren offers the new
        // adapter no views made by the old one as convertView.
        scrollTo(0, 0);
        removeAllViewsInLayout();
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        // No selection is tracked, so there is never a selected view.
        return null;
    }

    /**
     * Scrolls so that the item at position starts at the left edge, as far as the row allows.
     */
    @Override
    public void setSelection(int position) {
        // Positions outside the children are ignored. Subtracting the left padding puts the item
        // at the inner left edge: an item whose left is 300 with padding 10 gives scroll 290, then
        // clamped.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clampScroll(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    /**
     * Builds one child per item, handing the old child at the same place back to the adapter.
     */
    private void fillChildren() {
        int count = adapter == null ? 0 : adapter.getCount();
        // Old children are saved before removal so getView can get index i's old view back as its
        // convertView.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Children without layout params get wrap_content in both directions.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout with true adds each child without a layout request of its own; one
            // requestLayout follows the loop.
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int innerHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Children get unlimited width so each reports its natural width; height is capped at the
        // inner height unless the parent leaves height unspecified.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(innerHeight, 0), MeasureSpec.AT_MOST);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize fits the summed width into the parent's spec: contentWidth 800 in an exact
        // width of 360 makes the view 360 wide and leaves the rest to scrolling.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // The scroll is clamped again after layout because size or content may have shrunk:
        // scrollX 500 with a new maxScroll of 200 becomes 200.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int maxScroll() {
        // Example: contentWidth 800, width 360 and padding 10 on each side give 800 − 340 = 460;
        // the result is 0 whenever the content fits.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling has finished, which ends the frame
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(clampScroll(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Every touch goes to the row itself, which sorts drags from taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned; because onDown returns true, the rest of each gesture
        // keeps coming to this view.
        return gestureDetector.onTouchEvent(event);
    }
}
