/*
 * Draws a rounded 1 dp border over the normal text drawing, with its colour taken from the text
 * colour at construction until setBorderColor replaces it.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView framed by a rounded border whose colour is set by setBorderColor.
 */
public class MyTextview extends TextView {

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public MyTextview(Context context) {
        this(context, null);
    }

    public MyTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is one density unit, 1 dp; at density 2 it is 2 px.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Read once here, so a later change of text colour does not change the border.
        borderPaint.setColor(getCurrentTextColor());
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the whole line falls inside the view instead of half of it
        // being clipped at the edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The corner radius is 3 dp, 6 px at density 2.
        float radius = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
