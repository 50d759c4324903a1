/*
 * Binds the pull-to-refresh list and the empty-state image of NewHuoOrderFragment1 to their layout
 * ids. A missing required view fails during bind. The unbind method nulls both fields so the
 * fragment no longer references the destroyed views.
 */
package com.melravel.melravel.ui.newhuobag;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewHuoOrderFragment1$$ViewBinder<T extends NewHuoOrderFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  @Override public void unbind(T target) {
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
