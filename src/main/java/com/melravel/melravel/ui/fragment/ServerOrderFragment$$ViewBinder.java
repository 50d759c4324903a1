/*
 * Copies the order list and the no-data image from an inflated layout into a ServerOrderFragment's
 * listOrderf and ivNodata fields, and sets both fields to null on unbind.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class ServerOrderFragment$$ViewBinder<T extends ServerOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name appears in the exception findRequiredView throws when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.list_orderf, "field 'listOrderf'");
    target.listOrderf = finder.castView(view, R.id.list_orderf, "field 'listOrderf'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
  }

  @Override
  public void unbind(T target) {
    // Clearing listOrderf lets processData's null check see that the view has been torn down.
    target.listOrderf = null;
    target.ivNodata = null;
  }
}
