/*
 * Binds and releases the three views of the bill record screen on its activity: bind looks each id
 * up in the source and casts it into the matching field, and unbind sets the same fields back to
 * null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import com.melravel.melravel.R;

public class NewHuoMoneyRecordActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.NewHuoMoneyRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids makes bind fail instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.lv_melravel_list, "field 'lvMelravelList'");
    target.lvMelravelList = finder.castView(view, R.id.lv_melravel_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.lvMelravelList = null;
    target.zanwushuju = null;
  }
}
