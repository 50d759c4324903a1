/*
 * Wires the ShareCodePopup layout to its popup. ButterKnife calls bind with the inflated popup
 * view as source. Bind stores the animated container in popupAnima and routes taps on the three
 * share views and the dismiss view to the one target.onClick, which tells them apart by view id.
 * unbind clears only that field; the click listeners stay on the views.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareCodePopup$$ViewBinder<T extends ShareCodePopup> implements ButterKnife.ViewBinder<T> {
	@Override
  	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    	View view;
    	// findRequiredView fails with the quoted description if the layout lacks this id, so a
    	// renamed id shows up when bind runs rather than as a later null field.
    	view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
		target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
		view = finder.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
		// DebouncingOnClickListener is ButterKnife's wrapper that drops a tap arriving too soon
		// after the previous one and otherwise calls doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_pyq, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wb, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
			target.onClick(p0);
			}
		});
  	}

	@Override
	public void unbind(T target) {
		target.popupAnima = null;
	}
}
