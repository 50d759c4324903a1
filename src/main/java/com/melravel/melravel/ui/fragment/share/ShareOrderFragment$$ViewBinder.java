/*
 * Connects the two views of a ShareOrderFragment layout to its fields. bind looks up each required
 * view by id and casts it into place. unbind clears both fields.
 */
package com.melravel.melravel.ui.fragment.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class ShareOrderFragment$$ViewBinder<T extends ShareOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = (PullToRefreshListView) finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = (ImageView) finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment code test listOrderf for null once its view has been
    // unbound.
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
