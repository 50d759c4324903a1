package com.melravel.melravel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress drawable: a circle cut into four quarters, three of them coloured. In
 * each step the quarter next to the empty one folds over into it, so the gap runs round the circle
 * and the four colours take turns.
 */
public class FoldingCirclesDrawable extends Drawable implements Animatable {

    private static final long STEP_DURATION = 400;

    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator;
    private int alpha = 255;
    /**
     * Steps done so far plus the fraction of the current one.
     */
    private float progress;

    private FoldingCirclesDrawable(int[] colors) {
        this.colors = colors;
        animator = ValueAnimator.ofFloat(0f, 4f);
        animator.setDuration(STEP_DURATION * 4);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        int step = (int) progress;
        float fraction = progress - step;
        // Quarter k spans -90 + 90k to 90k degrees. One quarter is empty; the quarter before it
        // folds over onto it, so the empty place moves back by one quarter each step.
        int empty = (4 - step % 4) % 4;
        drawQuarter(canvas, (empty + 1) % 4, colors[step % colors.length]);
        drawQuarter(canvas, (empty + 2) % 4, colors[(step + 3) % colors.length]);
        // The folding quarter is squeezed towards the fold line and then mirrored past it; its
        // back shows the next colour.
        float foldAngle = -90 + 90 * empty;
        canvas.save();
        canvas.rotate(foldAngle, cx, cy);
        canvas.scale(1f, (float) Math.cos(Math.PI * fraction), cx, cy);
        canvas.rotate(-foldAngle, cx, cy);
        int color = fraction < 0.5f ? colors[(step + 2) % colors.length] : colors[(step + 1) % colors.length];
        drawQuarter(canvas, (empty + 3) % 4, color);
        canvas.restore();
    }

    private void drawQuarter(Canvas canvas, int quarter, int color) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawArc(oval, -90 + 90 * quarter, 90, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    public static class Builder {

        private int[] colors;

        public Builder(Context context) {
        }

        /**
         * Four colours, one per quarter.
         */
        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public FoldingCirclesDrawable build() {
            return new FoldingCirclesDrawable(colors);
        }
    }
}
