/*
 * Connects PingTaiActivity's annotated view fields to the inflated layout and wires up its click
 * handling. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target. unbind clears those same fields so the views are no longer held. The
 * target's onClick is the one entry point for both clickable views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class PingTaiActivity$$ViewBinder<T extends PingTaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.et_editText, "field 'etEditText'");
    target.etEditText = finder.castView(view, R.id.et_editText, "field 'etEditText'");
    view = finder.findRequiredView(source, R.id.ll_addiamge, "field 'llAddiamge'");
    target.llAddiamge = finder.castView(view, R.id.ll_addiamge, "field 'llAddiamge'");
    // The add-photo and confirm views both route into target.onClick, which switches on the view
    // id. The debouncing listener drops taps that arrive too close together, so one quick double
    // tap does not open two dialogs or send two requests.
    view = finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_photo, "field 'lvPhoto'");
    target.lvPhoto = finder.castView(view, R.id.lv_photo, "field 'lvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onClick'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Runs from ButterKnife.unbind in the activity's onDestroy. Every field assigned in bind is
   * nulled here, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.etEditText = null;
    target.llAddiamge = null;
    target.ivAddPhoto = null;
    target.lvPhoto = null;
    target.tvConfim = null;
  }
}
