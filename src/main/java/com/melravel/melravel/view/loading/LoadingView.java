/*
 * Draws a loading spinner whose arc angles come from the uptime clock on each frame, not from
 * stored state. Because of this no animator or timer is kept: every onDraw works out its angles
 * from the time and asks for the next frame. Frames are only asked for while the view is VISIBLE.
 */
package com.melravel.melravel.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: three arcs on nested circles turning at different speeds, redrawn on every
 * frame while the view is shown.
 */
public class LoadingView extends View {

    private static final int[] COLORS = {
            Color.parseColor("#ff5a00"), Color.parseColor("#ffa200"), Color.parseColor("#ffd200")};
    /**
     * Degrees per second of each arc, outermost first; the middle one turns backwards.
     */
    private static final float[] SPEEDS = {360f, -270f, 180f};
    private static final float SWEEP = 120f;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float strokeWidth;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3 dp in pixels, for example 6 px at density 2. It is the stroke width and also the unit
        // for the gap between rings.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp is the preferred size. resolveSize lets an EXACTLY spec win and caps the size at
        // an AT_MOST limit.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A full stroke width is kept back so the outer stroke, which extends half its width past
        // the radius, stays inside the view.
        float radius = Math.min(cx, cy) - strokeWidth;
        double seconds = SystemClock.uptimeMillis() / 1000.0;
        for (int i = 0; i < COLORS.length; i++) {
            // Each ring sits two stroke widths inside the last. At density 2 in a 96 px view:
            // stroke 6, radius 48 - 6 = 42, so the rings are 42, 30 and 18. A ring that would
            // reach 0 or less ends the loop, and all inner rings with it.
            float r = radius - i * strokeWidth * 2;
            if (r <= 0) {
                break;
            }
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(COLORS[i]);
            // Start angle = seconds × speed, kept within ±360 by the remainder. At 1.5 s the
            // middle ring starts at -405 % 360 = -45 degrees.
            canvas.drawArc(oval, (float) ((seconds * SPEEDS[i]) % 360.0), SWEEP, false, paint);
        }
        // A hidden view stops asking for frames, so the loop ends.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
