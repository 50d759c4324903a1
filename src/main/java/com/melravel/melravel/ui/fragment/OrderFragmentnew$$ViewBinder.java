package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

/**
 * Binds the order list and the no-data image by id. findRequiredView throws if the layout lacks
 * either one.
 */
public class OrderFragmentnew$$ViewBinder<T extends OrderFragmentnew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = (PullToRefreshListView) finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = (ImageView) finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  /**
   * Clears both view references so the fragment does not keep destroyed views after
   * ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
