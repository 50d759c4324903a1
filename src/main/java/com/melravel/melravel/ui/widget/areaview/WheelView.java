/*
 * Shows a bounded, non-looping vertical list from an ArrayWheelAdapter, with the current item
 * centred between two divider lines. The measured height is itemHeight times visibleItems, plus
 * padding. During a drag, onTouchEvent adds the finger's movement to offset. Once offset passes
 * half a row it calls moveBy, which changes currentItem through setCurrentItem and so tells every
 * listener, and then restores the leftover offset. The first and last items stop the wheel. On
 * release settle animates offset back to zero without calling any listener.
 */
package com.melravel.melravel.ui.widget.areaview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melravel.melravel.ui.widget.areaview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows of an ArrayWheelAdapter, the current item in the middle
 * between two lines. Dragging moves the current item row by row, telling the listeners at each
 * change; on release the wheel settles on its current row.
 */
public class WheelView extends View {

    /**
     * Null until setViewAdapter. itemsCount treats null as no items, so drawing skips every row
     * and touches are declined.
     */
    private ArrayWheelAdapter<?> viewAdapter;
    /**
     * Sets both the measured height and how many rows onDraw considers.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /**
     * Each listener is called in the order it was added, from setCurrentItem, and this includes
     * every row change during a drag.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    /**
     * A fixed 36dp, set in the constructor.
     */
    private float itemHeight;
    /**
     * How far the rows are dragged from their resting place, in px; positive is downwards.
     */
    private float offset = 0;
    private float lastY;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(density);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Example: with currentItem 7 and a new adapter of 3 items, the current item becomes 2;
        // with 0 items it becomes 0. No listener is told here.
        offset = 0;
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on visibleItems, so a new layout pass is needed.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (itemsCount() == 0) {
            return;
        }
        // Example: index 10 with 4 items becomes 3. Listeners are called only when the clamped
        // index differs from the current one.
        index = Math.max(0, Math.min(index, itemsCount() - 1));
        // offset is reset so that the new item comes to rest at once; moveBy depends on this and
        // restores the offset afterwards.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2, itemHeight is 72, so 5 rows give 360px plus padding.
        int height = (int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The two lines sit half a row above and below the centre, framing the current row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // With 5 visible rows, half is 3, so indexes current - 3 through current + 3 are tried.
        // The extra row on each side covers partly dragged rows, and indexes outside the adapter
        // are skipped.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= itemsCount()) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(i);
            float distance = (i - currentItem) * itemHeight + offset;
            // fade goes from 1 at the centre to 0 at centreY + itemHeight.
            float fade = Math.max(0f, 1f - Math.abs(distance) / (centerY + itemHeight));
            // setColor also sets the alpha, so setAlpha has to come after it.
            textPaint.setColor(i == currentItem ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * fade));
            // Subtracting half of descent plus ascent centres the glyphs on the row rather than
            // its baseline.
            float y = centerY + distance - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    // Stops a settle that is still running, so the new drag starts from the
                    // current offset.
                    settleAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Past half a row the next item becomes current; the ends stop the wheel.
                while (offset > itemHeight / 2 && currentItem > 0) {
                    moveBy(-1);
                }
                while (offset < -itemHeight / 2 && currentItem < itemsCount() - 1) {
                    moveBy(1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBy(int step) {
        // keep is computed first because setCurrentItem resets offset to 0. Example: offset 50,
        // step -1 and itemHeight 72 give -22.
        float keep = offset + step * itemHeight;
        setCurrentItem(currentItem + step);
        offset = keep;
    }

    private void settle() {
        // No listener is called at the end, because changes were already reported during the drag.
        settleAnimator = ValueAnimator.ofFloat(offset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
    }
}
