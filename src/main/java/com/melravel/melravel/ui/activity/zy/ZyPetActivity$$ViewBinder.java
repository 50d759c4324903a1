/*
 * Connects ZyPetActivity's views to its fields and its click handler. bind looks up each required
 * view in source by id, stores the list and the refresh view in the target's fields, and sends
 * clicks on img_left and iv_zy_bt through debouncing listeners to target.onClick. unbind sets both
 * fields back to null.
 */
package com.melravel.melravel.ui.activity.zy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ZyPetActivity$$ViewBinder<T extends ZyPetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvMelravelList'");
    target.lvMelravelList = finder.castView(view, R.id.lv_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.iv_zy_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvMelravelList = null;
    target.fresh = null;
  }
}
