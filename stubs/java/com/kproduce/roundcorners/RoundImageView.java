/*
 * Stand-in for RoundCorners' com.kproduce.roundcorners.RoundImageView: a small working
 * replacement, an ImageView clipped to rounded corners with a coloured border.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private final RoundShape shape;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new RoundShape(context);
    }

    public void setStrokeColor(int color) {
        shape.setStrokeColor(color);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        shape.draw(canvas, getWidth(), getHeight(), () -> super.draw(canvas));
    }
}
