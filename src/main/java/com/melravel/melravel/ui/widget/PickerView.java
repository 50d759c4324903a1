/*
 * Draws a looping vertical list of strings in which the row at the centre is the selected one, and
 * lets the user drag it. onSizeChanged derives the text sizes and row height from the view height,
 * and onDraw paints enough rows on each side of the centre, wrapping indexes with modulo.
 * onTouchEvent adds the drag distance to moveLen and moves currentSelected by one each time the
 * drag passes half a row. On release settle animates moveLen back to zero and then reports the
 * centred string. While the list is empty nothing is drawn and touches are declined.
 */
package com.melravel.melravel.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings that runs round in a loop. The middle row is the selected one; it is
 * drawn largest, and rows further out get smaller and paler. After a drag the wheel settles on the
 * nearest row and tells the listener. A new list starts on its middle entry.
 */
public class PickerView extends View {

    /**
     * Receives the centred string each time a settle animation ends.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> data = new ArrayList<>();
    /**
     * Index into data of the centred row, kept in 0..size-1 by the modulo steps in onTouchEvent.
     */
    private int currentSelected;
    private onSelectListener selectListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize;
    private float minTextSize;
    /**
     * Zero until the first onSizeChanged, which is why onDraw checks it before drawing.
     */
    private float itemHeight;
    /**
     * How far the rows are dragged from their resting place, in px; positive is downwards.
     */
    private float moveLen = 0;
    /**
     * Y of the last event handled, so each move adds only the distance since the previous event.
     */
    private float lastDownY;
    /**
     * Kept so that a new touch can cancel a settle that is still running.
     */
    private ValueAnimator settleAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
        // Five entries start on index 2. Four entries also start on index 2, the lower of the two
        // middle rows.
        currentSelected = data.size() / 2;
        moveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200dp of height unless the parent's spec fixes or caps it. The width simply
        // follows the spec.
        int defaultHeight = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: h = 400 gives maxTextSize 50, minTextSize 25 and itemHeight 80.
        maxTextSize = h / 8f;
        minTextSize = maxTextSize / 2f;
        itemHeight = maxTextSize * 1.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty() || itemHeight == 0) {
            return;
        }
        int size = data.size();
        // One extra row on each side covers rows that are partly dragged in. With h = 400 and
        // itemHeight 80, 200 / 80 = 2.5 becomes 2, plus 1 gives 3, so seven rows are drawn.
        int rowsEachSide = (int) (getHeight() / 2f / itemHeight) + 1;
        for (int offset = -rowsEachSide; offset <= rowsEachSide; offset++) {
            // The second modulo brings negative sums back into range: currentSelected 0, offset -2
            // and size 5 give (-2 % 5 + 5) % 5 = 3.
            int index = ((currentSelected + offset) % size + size) % size;
            drawRow(canvas, data.get(index), offset * itemHeight + moveLen);
        }
    }

    /**
     * distance is how far the row's centre is from the view's centre.
     */
    private void drawRow(Canvas canvas, String text, float distance) {
        // scale falls linearly from 1 at the centre to 0 at half the height, and is clamped there.
        // It drives both the text size and the alpha, which runs from 80 to 255.
        float scale = Math.max(0f, 1f - Math.abs(distance) / (getHeight() / 2f));
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        paint.setAlpha((int) (80 + 175 * scale));
        // Subtracting half of descent plus ascent centres the glyphs on the row centre rather than
        // putting the baseline there.
        float y = getHeight() / 2f + distance - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    // Cancelling an Animator also fires onAnimationEnd, so the listener still
                    // hears the row that is centred at that moment.
                    settleAnimator.cancel();
                }
                // Stops a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // A row dragged past half a row becomes the selected one.
                while (moveLen > itemHeight / 2) {
                    moveLen -= itemHeight;
                    currentSelected = (currentSelected - 1 + data.size()) % data.size();
                }
                while (moveLen < -itemHeight / 2) {
                    moveLen += itemHeight;
                    currentSelected = (currentSelected + 1) % data.size();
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

    private void settle() {
        // The leftover offset lies within half a row, and it eases back to 0 over 150ms.
        settleAnimator = ValueAnimator.ofFloat(moveLen, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveLen = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (selectListener != null) {
                    // Reads currentSelected when the animation ends, so the reported string is the
                    // one at rest.
                    selectListener.onSelect(data.get(currentSelected));
                }
            }
        });
        settleAnimator.start();
    }
}
