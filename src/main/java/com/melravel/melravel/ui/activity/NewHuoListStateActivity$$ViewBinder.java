/*
 * Binds three views of NewHuoListStateActivity by id in bind and clears the same three fields in
 * unbind; no click listeners are attached.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class NewHuoListStateActivity$$ViewBinder<T extends NewHuoListStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_melravel_list, "field 'lvMelravelList'");
    target.lvMelravelList = finder.castView(view, R.id.lv_melravel_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
    // The id mytitlebar feeds the field myTitleBar, so the quoted name in any error message is the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.lvMelravelList = null;
    target.zanwushuju = null;
    target.myTitleBar = null;
  }
}
