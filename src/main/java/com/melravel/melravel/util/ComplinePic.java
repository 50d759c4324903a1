/*
 * Stacks three or four bitmaps vertically into one new bitmap. Its width and pixel config come
 * from the first image, and its height is the sum of all input heights. Each later image is drawn
 * at x 0, with its top at the running total of the heights above it.
 */
package com.melravel.melravel.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class ComplinePic {

	    /**
         * 合成三张图片，自上而下排列
	     */

	    public static Bitmap mergeBitmap(Bitmap topBitmap, Bitmap centerBitmap,Bitmap downBitmap) {
	        Bitmap bitmap = Bitmap.createBitmap(topBitmap.getWidth(),
	                topBitmap.getHeight() + centerBitmap.getHeight() + downBitmap.getHeight(), topBitmap.getConfig());
	        Canvas canvas = new Canvas(bitmap);
	        Matrix matrix = new Matrix();
	        canvas.drawBitmap(topBitmap, matrix, null);
	        canvas.drawBitmap(centerBitmap, 0f, topBitmap.getHeight(), null);
	        canvas.drawBitmap(downBitmap, 0f, topBitmap.getHeight()+centerBitmap.getHeight(), null);
	        return bitmap;
	    }
	    
	    /**
	     * 合成四张图片，自上而下排列
	     */

	    public static Bitmap mergeBitmapa(Bitmap topBitmap, Bitmap upbmp,Bitmap centerBitmap,Bitmap downBitmap) {
	        Bitmap bitmap = Bitmap.createBitmap(topBitmap.getWidth(),
	                topBitmap.getHeight() + centerBitmap.getHeight() + downBitmap.getHeight()+upbmp.getHeight(), topBitmap.getConfig());
	        Canvas canvas = new Canvas(bitmap);
	        Matrix matrix = new Matrix();
	        canvas.drawBitmap(topBitmap, matrix, null);
	        canvas.drawBitmap(upbmp,	0f, topBitmap.getHeight(), null);
	        // For heights of 100, 50, 80 and 40 (top, upbmp, center, down), the images start at y
	        // 0, 100, 150 and 230 on a canvas 270 pixels tall.
	        canvas.drawBitmap(centerBitmap, 0f, topBitmap.getHeight()+upbmp.getHeight(), null);
	        canvas.drawBitmap(downBitmap, 0f, topBitmap.getHeight()+centerBitmap.getHeight()+upbmp.getHeight(), null);
	        return bitmap;
	    }
	}
