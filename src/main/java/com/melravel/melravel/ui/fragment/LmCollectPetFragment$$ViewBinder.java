/*
 * Binds the two views of a LmCollectPetFragment, the pull-to-refresh list pl_collect and the
 * empty-state image iv_nodata, each looked up as required and cast to its field's type. unbind
 * sets both back to null, and the fragment's load callbacks check for that before touching
 * pl_collect.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class LmCollectPetFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.LmCollectPetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pl_collect, "field 'pl_collect'");
    target.pl_collect = finder.castView(view, R.id.pl_collect, "field 'pl_collect'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.pl_collect = null;
    target.iv_nodata = null;
  }
}
