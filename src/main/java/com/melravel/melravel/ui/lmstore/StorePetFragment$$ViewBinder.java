/*
 * Connects StorePetFragment's nine fields to its layout. Each of the four tab rows gets a field
 * and a debouncing click listener, and every listener passes its tap to the fragment's single
 * onClick, which tells the rows apart by view id. The content frame and the four icons are bound
 * as fields only, and unbind nulls all nine fields.
 */
package com.melravel.melravel.ui.lmstore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class StorePetFragment$$ViewBinder<T extends StorePetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onClick'");
    target.rl_status = finder.castView(view, R.id.rl_status, "field 'rl_status'");
    // A separate listener is created for each row, but all of them call the same onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pet, "field 'rl_pet' and method 'onClick'");
    target.rl_pet = finder.castView(view, R.id.rl_pet, "field 'rl_pet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'onClick'");
    target.rl_record = finder.castView(view, R.id.rl_record, "field 'rl_record'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the container into which StorePetFragment replaces its child fragments.
    view = finder.findRequiredView(source, R.id.fl_petContent, "field 'fl_petContent'");
    target.fl_petContent = finder.castView(view, R.id.fl_petContent, "field 'fl_petContent'");
    view = finder.findRequiredView(source, R.id.iv_pet, "field 'iv_pet'");
    target.iv_pet = finder.castView(view, R.id.iv_pet, "field 'iv_pet'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'iv_order'");
    target.iv_order = finder.castView(view, R.id.iv_order, "field 'iv_order'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'iv_record'");
    target.iv_record = finder.castView(view, R.id.iv_record, "field 'iv_record'");
  }

  /**
   * Clears the fields only; the row listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rl_status = null;
    target.rl_pet = null;
    target.rl_order = null;
    target.rl_record = null;
    target.fl_petContent = null;
    target.iv_pet = null;
    target.iv_status = null;
    target.iv_order = null;
    target.iv_record = null;
  }
}
