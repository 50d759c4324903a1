/*
 * Wires the bill-record screen's title bar, list view and empty-state image into its fields by id,
 * each required and cast to the field's type. unbind sets all three fields to null. After that,
 * the activity's changeData finds null views and returns before touching them.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewFuMoneyRecordActivity$$ViewBinder<T extends NewFuMoneyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
