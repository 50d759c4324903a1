/*
 * Connects the shop detail screen's views to its fields and routes the confirm button to its click
 * handler. bind looks up each view by id in the given source and casts it to the field's type,
 * naming the field in the message if the lookup or cast fails. unbind clears the same eight
 * fields, so the activity stops holding the views.
 */
package com.melravel.melravel.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class ShopDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.shop.ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_openTime, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_openTime, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
    view = finder.findRequiredView(source, R.id.rv_day, "field 'rvDay'");
    target.rvDay = finder.castView(view, R.id.rv_day, "field 'rvDay'");
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'");
    // The confirm button gets no field; this lookup only serves to attach the click handler, and
    // the description names the method it feeds.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    // The debouncing listener drops further taps until the current one has been handled, so a
    // rapid double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the button; only the field references are cleared.
    target.mytitlebar = null;
    target.tvName = null;
    target.tvOpenTime = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.rvService = null;
    target.rvDay = null;
    target.rvTime = null;
  }
}
