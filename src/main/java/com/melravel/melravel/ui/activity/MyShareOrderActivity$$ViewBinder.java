/*
 * Fills MyShareOrderActivity's title bar, tab bar and pager fields from its layout by id in bind,
 * and unbind clears the same three fields. The activity's ButterKnife.bind and ButterKnife.unbind
 * calls reach these methods.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class MyShareOrderActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.MyShareOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent and quotes the description string, so a layout
    // without any one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.tabs_order, "field 'tabsOrder'");
    target.tabsOrder = finder.castView(view, R.id.tabs_order, "field 'tabsOrder'");
    view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpagerOrder'");
    target.viewpagerOrder = finder.castView(view, R.id.viewpager_order, "field 'viewpagerOrder'");
  }

  /**
   * Nulling the fields drops the activity's references to its views after unbind.
   */
  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.tabsOrder = null;
    target.viewpagerOrder = null;
  }
}
