/*
 * Fills CollectShareFragment's list and no-data image fields from the inflated source, failing if
 * either id is missing. unbind nulls both fields.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class CollectShareFragment$$ViewBinder<T extends CollectShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pl_collect, "field 'pl_collect'");
    target.pl_collect = finder.castView(view, R.id.pl_collect, "field 'pl_collect'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
  }

  /**
   * Clearing pl_collect here is what getdata's null checks detect.
   */
  @Override public void unbind(T target) {
    target.pl_collect = null;
    target.iv_nodata = null;
  }
}
