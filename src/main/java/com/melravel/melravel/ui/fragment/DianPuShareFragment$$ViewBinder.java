/*
 * Looks up the exListView and zanwushuju views of a DianPuShareFragment by id, casts each to its
 * field type and assigns it; unbind sets both fields back to null.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class DianPuShareFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.DianPuShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must provide both views.
    view = finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.exListView, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.zanwushuju, "field 'zanwushuju'");
    target.zanwushuju = finder.castView(view, R.id.zanwushuju, "field 'zanwushuju'");
  }

  @Override
  public void unbind(T target) {
    target.exListView = null;
    target.zanwushuju = null;
  }
}
