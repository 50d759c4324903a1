/*
 * Connects the share popup's views to its fields. Each of the six platform labels is looked up,
 * cast, stored and given a click listener that forwards to the popup's onClick. The animated
 * container and the dismiss area are stored without listeners. bind runs when the popup calls
 * ButterKnife.bind on its inflated view, and unbind clears all eight fields.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class PaySucShareFromBottomPopup$$ViewBinder<T extends PaySucShareFromBottomPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent
    // from the inflated layout, so every id bound here must exist in the share layout.
    view = finder.findRequiredView(source, R.id.tv_WeChat, "field 'tvWeChat' and method 'onClick'");
    target.tvWeChat = finder.castView(view, R.id.tv_WeChat, "field 'tvWeChat'");
    // The debouncing listener keeps a rapid second tap from running onClick again. All six labels
    // share the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Moments, "field 'tvMoments' and method 'onClick'");
    target.tvMoments = finder.castView(view, R.id.tv_Moments, "field 'tvMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tv_Copy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_QQ, "field 'tvQQ' and method 'onClick'");
    target.tvQQ = finder.castView(view, R.id.tv_QQ, "field 'tvQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_QQzone, "field 'tvQQzone' and method 'onClick'");
    target.tvQQzone = finder.castView(view, R.id.tv_QQzone, "field 'tvQQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Sina, "field 'tvSina' and method 'onClick'");
    target.tvSina = finder.castView(view, R.id.tv_Sina, "field 'tvSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only stored; the popup itself looks them up again by id for its
    // animation and its dismiss area.
    view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
    target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
    view = finder.findRequiredView(source, R.id.click_to_dismiss, "field 'clickToDismiss'");
    target.clickToDismiss = finder.castView(view, R.id.click_to_dismiss, "field 'clickToDismiss'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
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
