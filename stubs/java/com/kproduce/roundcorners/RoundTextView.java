/*
 * Stand-in for RoundCorners' com.kproduce.roundcorners.RoundTextView: a small working
 * replacement, a TextView (background included) clipped to rounded corners with a coloured border.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final RoundShape shape;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
