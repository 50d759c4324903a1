/*
 * Wires ShareFromBottomPopupThree's layout the same way as the other share sheets, except that
 * tv_Copy is bound as a field only and gets no listener. The five remaining text views forward
 * debounced taps to target.onClick, which tells them apart by id. unbind nulls all eight fields
 * that bind filled.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareFromBottomPopupThree$$ViewBinder<T extends ShareFromBottomPopupThree> implements ButterKnife.ViewBinder<T> {
	@Override
  	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    	View view;
    	// Each lookup fails bind with the quoted description if the layout lacks the id, so the
    	// layout must hold all eight ids.
    	view = finder.findRequiredView(source, R.id.tv_WeChat, "field 'tvWeChat' and method 'onClick'");
		target.tvWeChat = finder.castView(view, R.id.tv_WeChat, "field 'tvWeChat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_Moments, "field 'tvMoments' and method 'onClick'");
		target.tvMoments = finder.castView(view, R.id.tv_Moments, "field 'tvMoments'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		// tv_Copy gets no listener because the target's @OnClick list leaves out its id, yet it
		// must still exist in the layout or bind fails.
		view = finder.findRequiredView(source, R.id.tv_Copy, "field 'tvCopy'");
		target.tvCopy = finder.castView(view, R.id.tv_Copy, "field 'tvCopy'");
		view = finder.findRequiredView(source, R.id.tv_QQ, "field 'tvQQ' and method 'onClick'");
		target.tvQQ = finder.castView(view, R.id.tv_QQ, "field 'tvQQ'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_QQzone, "field 'tvQQzone' and method 'onClick'");
		target.tvQQzone = finder.castView(view, R.id.tv_QQzone, "field 'tvQQzone'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_Sina, "field 'tvSina' and method 'onClick'");
		target.tvSina = finder.castView(view, R.id.tv_Sina, "field 'tvSina'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
		target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
		// click_to_dismiss is held as a field only; closing the popup when it is tapped comes from
		// BasePopupWindow via getClickToDismissView.
		view = finder.findRequiredView(source, R.id.click_to_dismiss, "field 'clickToDismiss'");
		target.clickToDismiss = finder.castView(view, R.id.click_to_dismiss, "field 'clickToDismiss'");
  	}

	/**
	 * Clearing the fields drops the popup's references to the views; the listeners stay attached
	 * to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.tvWeChat = null;
		target.tvMoments = null;
		target.tvCopy = null;
		target.tvQQ = null;
		target.tvQQzone = null;
		target.tvSina = null;
		target.popupAnima = null;
		target.clickToDismiss = null;
	}
}
