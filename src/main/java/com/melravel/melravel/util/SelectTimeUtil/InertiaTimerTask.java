/*
 * Performs one fling step of a WheelView on each run. The starting velocity is clamped to ±2000,
 * each run moves totalScrollY by velocity/100, and then the speed drops by 20. Once the speed is
 * within 20 of zero, the task cancels and the wheel's handler is asked to smooth-scroll; otherwise
 * it is asked to redraw.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import java.util.TimerTask;

/**
 * Inertia timer task
 * 
 */
final class InertiaTimerTask extends TimerTask {

	/**
	 * MAX_VALUE marks that the first run has not yet set the starting velocity.
	 */
	float currentVelocity = Integer.MAX_VALUE;
	final float velocityY;
	final WheelView loopView;

	InertiaTimerTask(WheelView loopView, float velocityY) {
		super();
		this.loopView = loopView;
		this.velocityY = velocityY;
	}

	@Override
	public final void run() {
		if (currentVelocity == Integer.MAX_VALUE) {
			if (Math.abs(velocityY) > 2000F)
				if (velocityY > 0.0F)
					currentVelocity = 2000F;
				else
					currentVelocity = -2000F;
			else
				currentVelocity = velocityY;
		}
		if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
			loopView.cancelFuture();
			loopView.handler.sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
			return;
		}
		// For example, a velocity of 2000 gives a dy of 20, and a positive velocity lowers
		// totalScrollY.
		int dy = (int) (currentVelocity * 10F / 1000F);
		loopView.totalScrollY = loopView.totalScrollY - dy;
		if (!loopView.isLoop) {
			float itemHeight = loopView.itemHeight;
			float top = -loopView.initPosition * itemHeight;
			float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
			double margin = itemHeight * 0.3;
			// close to an end, the bound becomes the previous scroll position
			if (loopView.totalScrollY - margin < top) {
				top = loopView.totalScrollY + dy;
			} else if (loopView.totalScrollY + margin > bottom) {
				bottom = loopView.totalScrollY + dy;
			}
			// At a bound the position is clamped and the velocity set to 40 pointing inward; the
			// step below cuts it to 20, so the next run stops the fling.
			if (loopView.totalScrollY <= top) {
				currentVelocity = 40F;
				loopView.totalScrollY = (int) top;
			} else if (loopView.totalScrollY >= bottom) {
				loopView.totalScrollY = (int) bottom;
				currentVelocity = -40F;
			}
		}

		if (currentVelocity < 0.0F)
			currentVelocity = currentVelocity + 20F;
		else
			currentVelocity = currentVelocity - 20F;
		loopView.handler.sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
	}
}
