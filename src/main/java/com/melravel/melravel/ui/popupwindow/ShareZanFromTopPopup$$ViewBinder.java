/*
 * Connects a ShareZanFromTopPopup to its layout. bind finds the animated container and stores it
 * in the popup. It also attaches debounced click listeners to the four button views, and each
 * listener forwards to the popup's onClick. unbind only drops the container reference.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareZanFromTopPopup$$ViewBinder<T extends ShareZanFromTopPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing popup_anima id makes findRequiredView throw, with the "field 'popupAnima'"
    // description in its message, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
    target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    // Debouncing swallows a second tap that comes before the listener re-enables itself, so one
    // quick double tap triggers onClick once; the next three blocks repeat this for tv_pyq, tv_wb
    // and tv_dismiss.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pyq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wb, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Click listeners are not removed here; only popupAnima is set back to null.
   */
  @Override public void unbind(T target) {
    target.popupAnima = null;
  }
}
