/*
 * Draws a pill-shaped track across the whole view and, over it, a pill-shaped fill whose width
 * follows progress; the height defaults to 10 dp.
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
 * Horizontal progress bar drawn as a rounded grey track with a rounded orange fill, 0 to 100.
 */
public class RoundedRectProgressBar extends View {

    private int progress = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        // Values are clamped into 0 to 100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 10 dp height is used unless the parent fixes the height or allows less; the width
        // follows the usual default rules.
        int height = resolveSize((int) (10 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as the corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            // The fill is never narrower than the view's height, so small progress still draws a
            // whole round end. At width 300 and height 20, progress 5 gives 15, raised to 20,
            // while progress 50 gives 150.
            float right = Math.max(getHeight(), getWidth() * progress / 100f);
            rect.set(0, 0, right, getHeight());
            paint.setColor(Color.parseColor("#ff5a00"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
