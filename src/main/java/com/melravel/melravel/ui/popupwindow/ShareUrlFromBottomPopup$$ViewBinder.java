/*
 * Binds the URL share popup's eight views from its inflated layout into the popup's fields and
 * sends taps on the six share buttons to the popup's single onClick, which picks the platform by
 * view id. bind has to run before the popup uses any field or gets a click, and unbind clears the
 * same eight fields. Each view is looked up with findRequiredView, so a layout that lacks one of
 * these ids fails during bind with the quoted field description.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareUrlFromBottomPopup$$ViewBinder<T extends ShareUrlFromBottomPopup> implements ButterKnife.ViewBinder<T> {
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

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same local holds each found view in turn, and every listener attaches to the view looked
    // up immediately before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_WeChat, "field 'tvWeChat' and method 'onClick'");
    target.tvWeChat = finder.castView(view, R.id.tv_WeChat, "field 'tvWeChat'");
    // The debouncing wrapper filters quick repeat taps before the popup's onClick is called.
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
    view = finder.findRequiredView(source, R.id.tv_Copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tv_Copy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The animated container and the dismiss area are bound as fields only, with no click listener
    // to onClick.
    view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
    target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
    view = finder.findRequiredView(source, R.id.click_to_dismiss, "field 'clickToDismiss'");
    target.clickToDismiss = finder.castView(view, R.id.click_to_dismiss, "field 'clickToDismiss'");
  }
}
