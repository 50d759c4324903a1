/*
 * Finds the list view and the placeholder image by id in the given source and casts each to the
 * type of the matching fragment field; both views must exist. unbind sets both fields back to
 * null.
 */
package com.melravel.melravel.ui.lmstore;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class PetMoneyRecordFragment$$ViewBinder<T extends PetMoneyRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_melravel_list, "field 'lvMelravelList'");
    target.lvMelravelList = finder.castView(view, R.id.lv_melravel_list, "field 'lvMelravelList'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override public void unbind(T target) {
    target.lvMelravelList = null;
    target.zanwushuju = null;
  }
}
