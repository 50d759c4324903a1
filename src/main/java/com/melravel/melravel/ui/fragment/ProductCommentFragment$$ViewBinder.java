/*
 * Copies the pull-to-refresh comment list and the empty-state image from an inflated layout into a
 * ProductCommentFragment's fields by resource id, and clears both fields again on unbind.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;

public class ProductCommentFragment$$ViewBinder<T extends ProductCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout lacking either view fails at bind
    // time; the quoted field name is used in that error message.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
    target.zanwuxiaoxi = finder.castView(view, R.id.zanwuxiaoxi, "field 'zanwuxiaoxi'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment's network callbacks detect, by their null checks, that
    // the views are gone.
    target.list = null;
    target.zanwuxiaoxi = null;
  }
}
