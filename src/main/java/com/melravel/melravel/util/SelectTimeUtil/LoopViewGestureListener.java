/*
 * Forwards each fling to the wheel, passing only the vertical velocity to WheelView.scrollBy and
 * always reporting the gesture as consumed.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * WheelView gesture listener
 * 
 */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView loopView;

	LoopViewGestureListener(WheelView loopview) {
		loopView = loopview;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		loopView.scrollBy(velocityY);
		return true;
	}
}
