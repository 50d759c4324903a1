/*
 * Wires a ShareZanFromBottomPopup to its inflated layout. bind looks up the animated container and
 * the four button views in the source view and stores the container in the popup's field. It
 * routes every button click to the popup's single onClick, which tells the buttons apart by view
 * id, and unbind clears the stored field.
 */
package com.melravel.melravel.ui.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShareZanFromBottomPopup$$ViewBinder<T extends ShareZanFromBottomPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description string in the message, if the id is absent
    // from the layout, so a layout without popup_anima cannot bind at all.
    view = finder.findRequiredView(source, R.id.popup_anima, "field 'popupAnima'");
    target.popupAnima = finder.castView(view, R.id.popup_anima, "field 'popupAnima'");
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself, so a
    // quick double tap does not start two share actions; tv_pyq, tv_wb and tv_dismiss are wired
    // the same way below.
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
   * Only the field reference is released; the click listeners stay attached to the views and keep
   * referring to the target.
   */
  @Override public void unbind(T target) {
    target.popupAnima = null;
  }
}
