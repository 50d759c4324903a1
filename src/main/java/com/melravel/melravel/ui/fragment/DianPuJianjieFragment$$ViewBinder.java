/*
 * Fills DianPuJianjieFragment's single list field from the inflated source and nulls it again on
 * unbind.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class DianPuJianjieFragment$$ViewBinder<T extends DianPuJianjieFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the layout has no ml_listView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ml_listView, "field 'ml_listView'");
    target.ml_listView = finder.castView(view, R.id.ml_listView, "field 'ml_listView'");
  }

  @Override public void unbind(T target) {
    target.ml_listView = null;
  }
}
