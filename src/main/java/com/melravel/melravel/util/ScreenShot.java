/*
 * Renders on-screen views to bitmaps and writes them as PNG files. takeScreenShot reads the
 * window's drawing cache and crops off the status bar. The get…Bitmap methods draw a view onto a
 * new ARGB_8888 canvas, sized from its children or from the view itself, and write the PNG to the
 * path themselves; savePic writes any bitmap. The shoot methods pair a capture with savePic, so
 * for ScrollView and ListView the same path is written once by the capture and again by savePic.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** 
 * @ClassName: ScreenShot 
 * @Description: 以文件形式截屏
 * android Activity Window Decor View Canvas bitmap
 *
 */
public class ScreenShot {

	private static String TAG = "ListviewandScrollView:";
	private View zoomView;


	/**
	 * 截取当前屏幕
	 *
	 * @param a
	 * @return
	 */
	public static Bitmap takeScreenShot(Activity a) {
		// 获取当前Activity的View
		View view = a.getWindow().getDecorView();
		// 设置缓存状态为开启
		view.setDrawingCacheEnabled(true);
		// 开启之后，调用buildDrawingCache 获取图片数据
		view.buildDrawingCache();
		// 获取图片数据
		Bitmap globalCache = view.getDrawingCache();

		// frame.top is the height the status bar takes, and the bitmap is cropped from there down
		// to the display height. For example, a 1080x1920 display with frame.top 72 yields a
		// 1080x1848 bitmap starting at y=72. The crop is made before destroyDrawingCache releases
		// the cache.
		Rect frame = new Rect();
		a.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		System.out.println(statusBarHeight);

		// 计算高宽并且创建Bitmap
		Bitmap bitmap = Bitmap.createBitmap(globalCache, 0, statusBarHeight,
				a.getWindowManager().getDefaultDisplay().getWidth(),
				a.getWindowManager().getDefaultDisplay().getHeight()
						- statusBarHeight);
		// 释放内存
		view.destroyDrawingCache();
		// 返回Bitmap
		return bitmap;
	}

	/**
	 * 保存图片
	 *
	 * @param bitmap
	 * @param path 保存位置
	 */
	public static void savePic(Bitmap bitmap, String path) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 is ignored by the encoder; any exception
			// is printed and the method returns without throwing.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实现ScrollView截屏
	 *
	 * @param scrollView
	 * @param path 保存位置
	 */
	public static Bitmap getScrollViewBitmap(ScrollView scrollView, String path) {
		// Sums the children's heights, which for a ScrollView is its content height, so content
		// scrolled out of view is captured too. A 3000 px child in a 1600 px tall view gives a
		// bitmap 3000 px high. Bitmap.createBitmap rejects a zero height, so a view with no
		// laid-out children throws.
		int h = 0;
		Bitmap bitmap = null;
		// 获取ScrollView实际高度
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
		}
		Log.d(TAG, "实际高度:" + h);
		Log.d(TAG, " 高度:" + scrollView.getHeight());
		// 创建对应大小的bitmap
		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// If the file could not be opened, the bitmap is still returned, just not written.
		if (fos != null) {
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}


	public static Bitmap getScrollViewBitmapa(ViewGroup scrollView, String path) {
		// Uses the view's own height, so only the visible area is captured, not content scrolled
		// off screen.
		int h = 0;
		Bitmap bitmap = null;
		// 获取ScrollView实际高度
		h = scrollView.getHeight();
		Log.d(TAG, "实际高度:" + h);
		Log.d(TAG, " 高度:" + scrollView.getHeight());
		// 创建对应大小的bitmap
		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fos != null) {
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

	/**
	 * 实现ListView截屏
	 *
	 * @param listview
	 * @param path 保存位置
	 */
	public static Bitmap getListViewBitmap(ListView listview, String path) {
		// A ListView has child views only for the rows currently shown, so this sum covers only
		// the visible rows.
		int h = 0;
		Bitmap bitmap = null;
		// 获取ListView实际高度
		for (int i = 0; i < listview.getChildCount(); i++) {
			h += listview.getChildAt(i).getHeight();
		}
		Log.d(TAG, "实际高度:" + h);
		Log.d(TAG, "list 高度:" + listview.getHeight());
		// No visible rows gives h=0; returning null avoids createBitmap's zero-height error, and
		// callers must handle the null.
		if (h == 0) {
			return null;
		}
		// 创建对应大小的bitmap
		bitmap = Bitmap.createBitmap(listview.getWidth(), h, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		listview.draw(canvas);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fos != null) {
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

	/* 保存文件，设置文件名 */
	public static void shootScrollView(ScrollView scrollView,String path) {
		Bitmap bitmap = ScreenShot.getScrollViewBitmap(scrollView,path);
		savePic(bitmap, path);
	}


	/* 保存文件，设置文件名 */
	public static void shootListView(ListView listview, String path) {
		Bitmap bitmap = ScreenShot.getListViewBitmap(listview,path);
		// Skips saving when the list had no rows to draw.
		if (bitmap != null) {
			savePic(bitmap, path);
		}
	}

	/**
	 * 获取本地布局截屏
	 * @param a
	 * @param path
	 */
	public static void shootLoacleView(Activity a,String path) {
		Bitmap bitmap = takeScreenShot(a);
		savePic(bitmap, path);
	}
}
