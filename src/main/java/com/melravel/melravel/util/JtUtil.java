/*
 * Builds a share image from top and bottom background resources and bitmaps captured from two view
 * groups. Each part is scaled to the screen width before ComplinePic.mergeBitmapa combines them,
 * and the result is shrunk if its JPEG encoding exceeds 400 KB. imageZoom is the entry point: it
 * calls cipeAndcopPic, and zoomImage does the final resize.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melravel.melravel.R;
import com.umeng.socialize.utils.Log;

import java.io.ByteArrayOutputStream;

public class JtUtil {
    //拼接分享图片
    private static Bitmap cipeAndcopPic(Context context,ViewGroup share_linlayl,ViewGroup share_linlaya) {
        Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_top_bg);
        // Parts are passed in the order top background, first group, second group, bottom
        // background.
        return ComplinePic.mergeBitmapa(myzoomImage(context,bg),
                myzoomImage(context,ScreenShot.getScrollViewBitmapa(share_linlayl,"Screenpic")),
                myzoomImage(context,ScreenShot.getScrollViewBitmapa(share_linlaya, "Screenpica")),
                myzoomImage(context,BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.share_bottom_bg)));
    }
    //压缩图片
    public static Bitmap imageZoom(Context context,ViewGroup share_linlayl,ViewGroup share_linlaya) {
        Bitmap a = cipeAndcopPic(context,share_linlayl,share_linlaya);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The JPEG bytes only measure size; the method still returns a Bitmap, not these bytes.
        a.compress(Bitmap.CompressFormat.JPEG, 100, output);
        double max = 400;  //400KB限制
        // length / 1024 is integer division, so the size is floored to whole KB before becoming a
        // double.
        double sizes = output.toByteArray().length / 1024;
        double scale = 1.0F;
        if (sizes > max) {  //图片大于400KB
            scale = sizes / max;
            Log.d("---", "---" + scale);
            // Dividing each side by sqrt(scale) cuts the pixel count by scale; for example, 1600
            // KB gives scale 4, so 1080x3000 becomes 540x1500.
            a = JtUtil.zoomImage(a, a.getWidth() / Math.sqrt(scale), a.getHeight() / Math.sqrt(scale));//尺寸压缩倍数,kb压缩倍数
        }
        return a;
    }
    public static Bitmap myzoomImage(Context context,Bitmap a) {
        float width = a.getWidth();
        float height = a.getHeight();
        Matrix matrix = new Matrix();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Both axes use one factor, screen width over bitmap width, so aspect ratio is kept: a
        // 540x300 bitmap on a 1080-pixel-wide screen becomes 1080x600.
        matrix.postScale((float) wm.getDefaultDisplay().getWidth() / a.getWidth(), (float) wm.getDefaultDisplay().getWidth() / a.getWidth());
        return Bitmap.createBitmap(a, 0, 0, (int) width, (int) height, matrix, true);
    }
    public static Bitmap zoomImage(Bitmap a, double newWidth, double newHeight) {
        // 图片源
        Bitmap bm = a;
        // 获得图片的宽高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 设置想要的大小
        double newWidths = newWidth;
        double newHeights = newHeight;
        // 计算缩放比例
        float scaleWidth = ((float) newWidths) / width;
        float scaleHeight = ((float) newHeights) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
    }
}
