/*
 * Looks up the pull-to-refresh order list and the no-data image by resource id and stores them in
 * the fragment's fields; unbind sets both fields back to null so the fragment no longer holds the
 * views.
 */
package com.melravel.melravel.ui.newhuobag;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class NewHuoOrderFragment2$$ViewBinder<T extends NewHuoOrderFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when an id is missing from the layout.
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  @Override
  public void unbind(T target) {
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
