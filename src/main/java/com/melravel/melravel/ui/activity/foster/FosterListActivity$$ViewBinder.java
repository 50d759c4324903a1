/*
 * Binds FosterListActivity's city label, pull-to-refresh list, empty-state image, search field and
 * search button to views found in the source. Taps on the search button and on the back image are
 * routed to the activity's onClick.
 */
package com.melravel.melravel.ui.activity.foster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class FosterListActivity$$ViewBinder<T extends FosterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_city = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
    target.auction_lv = finder.castView((View) finder.findRequiredView(source, R.id.auction_lv, "field 'auction_lv'"), R.id.auction_lv, "field 'auction_lv'");
    target.no_data_iv = finder.castView((View) finder.findRequiredView(source, R.id.no_data_iv, "field 'no_data_iv'"), R.id.no_data_iv, "field 'no_data_iv'");
    target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    View view;
    // One lookup serves both the btSearch field and its click listener. back_iv gets only a
    // listener, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the five fields but leaves the click listeners attached to the views.
    target.tv_city = null;
    target.auction_lv = null;
    target.no_data_iv = null;
    target.etSearch = null;
    target.btSearch = null;
  }
}
