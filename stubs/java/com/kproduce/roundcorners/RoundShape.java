/*
 * Part of the stand-in for RoundCorners (com.kproduce.roundcorners): the rounded clip and border
 * shared by RoundImageView and RoundTextView.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

final class RoundShape {

    private final float radius;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    RoundShape(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1 * density);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    void setStrokeColor(int color) {
        strokePaint.setColor(color);
    }

    /** Draws content (the view's own drawing) clipped to the rounded rectangle, then the border. */
    void draw(Canvas canvas, int width, int height, Runnable content) {
        int save = canvas.save();
        rect.set(0, 0, width, height);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        content.run();
        canvas.restoreToCount(save);
        float half = strokePaint.getStrokeWidth() / 2;
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
    }
}
