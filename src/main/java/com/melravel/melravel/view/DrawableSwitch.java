/*
 * A custom on/off switch view. The switchOn flag drives onDraw, which paints a pill-shaped track,
 * orange when on and light grey when off, with a white thumb at the right or left end. A click
 * toggles the state, redraws, and notifies the listener. setSwitchOn changes the state and redraws
 * without notifying, so setting an initial state doesn't fire the listener. The default size is 48
 * by 28 dp plus padding.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * listener; setSwitchOn only changes the state.
 */
public class DrawableSwitch extends View {

    public interface MySwitchStateChangeListener {
        void mySwitchStateChanged(boolean isSwitchOn);
    }

    /**
     * Starts off, and only the click handler and setSwitchOn change it.
     */
    private boolean switchOn = false;
    private MySwitchStateChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public DrawableSwitch(Context context) {
        this(context, null);
    }

    public DrawableSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener runs, so the listener receives the new
                // state.
                switchOn = !switchOn;
                invalidate();
                if (listener != null) {
                    listener.mySwitchStateChanged(switchOn);
                }
            }
        });
    }

    public void setListener(MySwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
        invalidate();
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize honours an exact or at-most size from the parent and otherwise uses the
        // desired size. Example: density 2 gives 96 by 56 px before padding.
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The radius is half the inner height, so the track's ends are semicircles, and a view
        // wider than tall gives a pill shape.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        paint.setColor(switchOn ? Color.parseColor("#ff5a00") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb is inset by an eighth of the radius. Example: radius 28 gives a 24.5 px thumb,
        // leaving a 3.5 px ring of track colour.
        float border = radius / 8;
        // The thumb's centre sits one radius in from an end, so the thumb touches the right end
        // when on and the left end when off.
        float cx = switchOn ? right - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - border, paint);
    }
}
