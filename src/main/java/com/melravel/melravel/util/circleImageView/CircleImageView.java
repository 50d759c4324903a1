/*
 * Draws the view's drawable as a disc. onDraw gets a bitmap from getBitmap, then paints a circle
 * with a clamped BitmapShader. The shader's matrix scales and centres the bitmap so that it covers
 * the circle's square. The circle uses the smaller side of the padded area and is centred in it.
 * onDraw never calls the base ImageView drawing, so nothing at all is drawn when there is no
 * bitmap or no room.
 */
package com.melravel.melravel.util.circleImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cropped to the largest centred circle, scaled to fill it.
 */
public class CircleImageView extends ImageView {
    /**
     * Reused on every draw, and only its shader is replaced each time. Anti-aliasing keeps the
     * circle's edge smooth.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null result leaves the view blank. That happens when there is no drawable, or when a
        // drawable without intrinsic size has no view size to draw into.
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        // Padding as large as the view leaves no room, and returning here keeps the radius
        // positive.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: a 200 by 120 content area gives radius 60, centred at (left + 100, top + 60).
        float radius = Math.min(width, height) / 2f;
        float cx = left + width / 2f;
        float cy = top + height / 2f;

        // centre-crop the picture onto the circle's square
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        // The larger ratio makes the bitmap's shorter side match the diameter, and the longer side
        // overflows and is cropped. Example: radius 60 with a 300 by 200 bitmap gives max(0.4,
        // 0.6) = 0.6, an image of 180 by 120.
        shaderMatrix.setScale(scale, scale);
        // Shifting by half the scaled size puts the bitmap's centre on the circle's centre. With
        // the numbers above, the image starts 90 left of the centre and 60 above it.
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    /**
     * The drawable as a bitmap; other drawables than bitmaps are drawn into one first.
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's bitmap is used directly, with no rendering step.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain colours, are rendered at the view's
        // current size. Before layout that size is 0, so null is returned below.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, because a drawable paints only within its bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
