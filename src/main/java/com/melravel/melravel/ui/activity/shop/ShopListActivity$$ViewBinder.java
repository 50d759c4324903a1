/*
 * Looks up the shop list view in the given source, casts it to the activity's field type and
 * assigns it; unbind clears that field again.
 */
package com.melravel.melravel.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class ShopListActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.shop.ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override
  public void unbind(T target) {
    target.lvList = null;
  }
}
